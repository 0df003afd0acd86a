/*
 * Mirrors the interstitial load state in launcher.adReady: a() sets it, while a(int) and b() clear
 * it. a(int) also schedules a RetryAdTask for 120 seconds later. c() posts a LoadAdCheckRunnable
 * to the UI thread to request the next ad.
 */
package de.pelrivo.tiles;

import com.badlogic.gdx.utils.bh;

/**
 * Listener for the interstitial ad
 */
final class InterstitialListener extends com.google.android.gms.ads.a_2 {

final AndroidLauncher launcher;

InterstitialListener (AndroidLauncher launcher) {
    super();
    this.launcher = launcher;
}

@Override
	public final void a () {
            launcher.adReady = true;
        }
        @Override
        public final void a ( final int errorCode ) {
            launcher.adReady = false;
            // retry loading after 120 seconds
            bh.a(new RetryAdTask(this), 120f);
        }

	@Override
	public final void b () {
            launcher.adReady = false;
    }

	@Override
	public final void c () {
            launcher.runOnUiThread(new LoadAdCheckRunnable(this));
    }
}
