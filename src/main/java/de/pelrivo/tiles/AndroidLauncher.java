/*
 * Bridges the game to Android. onCreate builds the interstitial with its listener and sets the
 * Chartboost delegate. It then hands initialize a TilesGame whose platform is this activity. The
 * game calls back through PlatformServices: links and sharing are posted as tasks, interstitial
 * showing and loading run on the UI thread, and rewarded videos are retried by a repeating task
 * kept in videoTask. The static instance is set before the game starts.
 */
package de.pelrivo.tiles;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.utils.bh;
import com.badlogic.gdx.utils.bi;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** The Android activity: starts the game and serves its platform calls (links, share, ads) */
public class AndroidLauncher extends AndroidApplication implements PlatformServices {
	static AndroidLauncher instance;

	/** Opened by action code: 0 rate, 1 terms, 2 privacy, 3 imprint, 4 feedback, 5 to 7 the social pages */
	static final String[] urls = {
			"https://play.google.com/store/apps/details?id=de.pelrivo.tiles",
			"https://www.pelrivo.de/terms", "https://www.pelrivo.de/privacy", "https://www.pelrivo.de/imprint",
			"https://www.pelrivo.de/feedback", "https://www.facebook.com/pelrivo", "https://plus.google.com/+pelrivo",
			"https://twitter.com/pelrivo" };

	InterstitialAd interstitial;
	AdRequest adRequest;
	/**
	 * Read by showInterstitial and isInterstitialReady; nothing in this class sets it.
	 */
	boolean adReady;
	/** Rewarded video attempts made since the last showVideo() */
	int videoAttempts;
	/** The pending rewarded video attempts */
	bi videoTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		interstitial = new InterstitialAd(this);
		interstitial.setAdListener(new InterstitialListener(this));
		adRequest = new AdRequest();
		Chartboost.setDelegate(new ChartboostListener(this));
		TilesGame game = new TilesGame();
		// The platform must be set before initialize, because create() calls
		// platform.onWelcomeAccepted on launches after the first.
		game.platform = this;
		initialize(game);
	}

	@Override
	public void openUrl(byte code) {
		bh.a(new OpenUrlDelayTask(this, code));
	}

	@Override
	public boolean showInterstitial() {
		// With no ad loaded nothing is posted and false comes back, so the caller can go on at
		// once.
		if (!adReady)
			return false;
		runOnUiThread(new InterstitialShowTask(this));
		return true;
	}

	@Override
	public boolean isInterstitialReady() {
		return adReady;
	}

	@Override
	public void loadInterstitial() {
		runOnUiThread(new StaticAdLoadRunnable());
	}

	/** The game has no banner */
	@Override
	public void showBanner() {
	}

	@Override
	public void hideBanner() {
	}

	/** Tries for a rewarded video about once a second, 20 times at most */
	@Override
	public void showVideo() {
		// The count is reset and the earlier task goes through onDialogHidden before videoTask is
		// replaced by the new one.
		videoAttempts = 0;
		onDialogHidden();
		// A first delay of 0, an interval of 1 and 19 repeats after the first run give 20 tries,
		// at 0 to 19 seconds.
		videoTask = bh.scheduleTask(new RewardedVideoTask(this), 0f, 1f, 19);
	}

	@Override
	public void share() {
		bh.a(new ShareDelayTask(this));
	}

	@Override
	public void onWelcomeAccepted() {
		// On launches after the welcome was shown, TilesGame.create calls this, so the first
		// interstitial is requested then.
		loadInterstitial();
	}

	@Override
	public void onDialogHidden() {
		// videoTask stays null until the first showVideo, so a dialog closing before any video
		// skips the call.
		if (videoTask != null)
			videoTask.a();
	}
}
