/*
 * Drives the game on the platform's loop. create reads the screen size, prepares the stored key
 * and ad interval, loads the assets and builds the screen. It then shows the welcome or, once that
 * was accepted, asks for an ad, fetches the remote config and may show the rate dialog. render,
 * tap and keyDown wait on introFinished and on which processor holds the input, moving between the
 * game screen and DialogHelper's stage. Platform work goes out through platform, which
 * AndroidLauncher sets before create runs.
 */
package de.pelrivo.tiles;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** The game: loads the assets, runs the screen and the dialogs, and turns taps and the back key into their actions */
public final class TilesGame implements com.badlogic.gdx.ApplicationListener, com.badlogic.gdx.InputProcessor,
		com.badlogic.gdx.d.a.GestureListener {

	/** Colour of the background, and of text and icons drawn on a palette colour */
	public static final com.badlogic.gdx.graphics.b background = new com.badlogic.gdx.graphics.b(0.96f, 0.96f, 0.94f, 1f);
	/** The colours a tap above the toolbar cycles through */
	public static final com.badlogic.gdx.graphics.b[] palette = {
			new com.badlogic.gdx.graphics.b(0.13f, 0.42f, 0.55f, 1f), new com.badlogic.gdx.graphics.b(0.75f, 0.29f, 0.18f, 1f),
			new com.badlogic.gdx.graphics.b(0.24f, 0.5f, 0.25f, 1f), new com.badlogic.gdx.graphics.b(0.45f, 0.25f, 0.55f, 1f),
			new com.badlogic.gdx.graphics.b(0.2f, 0.2f, 0.22f, 1f) };
	/**
	 * Index into palette; from the last entry the next tap above the toolbar wraps it back to 0,
	 * then 1.
	 */
	public static int colorIndex;

	public static com.badlogic.gdx.graphics.g2d.v squareRegion, restartIcon, levelsIcon, hintIcon, undoIcon, playIcon,
			shareIcon, cursorRegion, cursorBlinkRegion, menuIcon, starIcon, hintArrowBackRegion, hintArrowRegion,
			leftActionIcon, middleActionIcon, rightActionIcon;

	/** English texts by key, read from the asset "strings" on first use */
	private static Properties strings;

	public com.badlogic.gdx.graphics.g2d.o atlas;
	public com.badlogic.gdx.graphics.g2d.b smallFont, titleFont;
	public PlatformServices platform;
	public com.badlogic.gdx.InputProcessor inputProcessor;
	public boolean introFinished;
	/** Milliseconds that must pass after an interstitial before the next one */
	public long adsTime;
	/** When the last interstitial was shown */
	public long lastAdTime;

	private GameScreen screen;
	private final com.badlogic.gdx.graphics.g2d.n batch = new com.badlogic.gdx.graphics.g2d.n();

	public static String translate(String key) {
		// Loaded on the first call and kept for all later ones; the bytes are decoded as UTF-8
		// into a StringReader, because Properties.load of an InputStream would read them as
		// ISO-8859-1.
		if (strings == null) {
			strings = new Properties();
			try {
				strings.load(new StringReader(new String(com.badlogic.gdx.g.e.b("strings").h(), StandardCharsets.UTF_8)));
			} catch (IOException e) {
				// Wraps the checked error, so translate can be called without a throws clause.
				throw new RuntimeException(e);
			}
		}
		// A key the asset lacks comes back as itself, e.g. translate("ok") gives "ok" when there
		// is no such entry.
		return strings.getProperty(key, key);
	}

	@Override
	public void create() {
		GameScreen.screenWidth = com.badlogic.gdx.g.b.getWidth();
		GameScreen.screenHeight = com.badlogic.gdx.g.b.getHeight();
		// Runs before any EncryptedPrefs read, getAdsTime on the next line being the first.
		EncryptedPrefs.initKey();
		adsTime = EncryptedPrefs.getAdsTime();
		// Called synchronously rather than posted, so what it sets up is in place before
		// TileGameScreen is created.
		new AssetLoadTask(this).run();
		screen = new TileGameScreen();
		screen.create();
		// On a first launch only the welcome, dialog 0, is shown; the ad request, config fetch and
		// stage advance wait for a later launch.
		if (!EncryptedPrefs.isWelcomeShown())
			DialogHelper.showDialog((byte) 0);
		else {
			platform.onWelcomeAccepted();
			fetchRemoteConfig();
			// advanceStage counts this launch and reports whether the rate dialog, dialog 1, is
			// due; with fewer than eight levels unlocked it stays false, and it is true only once.
			if (EncryptedPrefs.advanceStage())
				DialogHelper.showDialog((byte) 1);
		}
	}

	/** Hands the input back to the game, away from a dialog's stage */
	public void restoreInput() {
		com.badlogic.gdx.g.d.a(inputProcessor);
	}

	/** Opens the link for action code: 0 rate, 1 terms, 2 privacy, 3 imprint, 4 feedback, 5 to 7 the social pages */
	public void openUrl(byte code) {
		platform.openUrl(code);
	}

	/** Adds the hints a rewarded video gave and closes the dialog; -1 means no video came */
	public void addHints(int count) {
		// Any negative count, not just -1, shows dialog 3 and leaves hints unchanged; 0 or more is
		// added before the dialog closes.
		if (count < 0)
			DialogHelper.showDialog((byte) 3, true);
		else {
			TileGameScreen.hints += count;
			DialogHelper.hideDialog();
		}
	}

	/** Fetches the remote config from the address in the system property tiles.configUrl, when one is set */
	public void fetchRemoteConfig() {
		String url = System.getProperty("tiles.configUrl");
		// With no property set nothing is fetched and adsTime keeps its stored value; an answer
		// reaches ServerResponseHandler later, off this call.
		if (url != null) {
			com.badlogic.gdx.Net.HttpRequest request = new com.badlogic.gdx.Net.HttpRequest("GET");
			request.setUrl(url);
			com.badlogic.gdx.g.f.sendHttpRequest(request, new ServerResponseHandler(this));
		}
	}

	@Override
	public void render() {
		// Until introFinished is set nothing is drawn, the dialog stage included.
		if (!introFinished) return;
		float delta = com.badlogic.gdx.g.b.getDeltaTime();
		batch.a();
		// A dialog that holds the input keeps the game still behind it.
		if (com.badlogic.gdx.g.d.getInputProcessor() != DialogHelper.stage)
			screen.render(this, batch, titleFont, smallFont, delta);
		batch.c();
		// The stage acts and draws every frame after the batch is done, so dialogs lie on top and
		// keep moving even while the game behind them is still.
		DialogHelper.stage.act(delta);
		DialogHelper.stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// The new size is stored first, because DialogHelper and the screen lay out from these
		// static fields.
		GameScreen.screenWidth = width;
		GameScreen.screenHeight = height;
		DialogHelper.updateLayout();
		screen.resize();
	}

	@Override
	public void pause() {
		screen.pause();
	}

	@Override
	public void resume() {
		screen.show();
	}

	/** Back closes an open dialog, else goes back in the screen, else leaves the app */
	@Override
	public boolean keyDown(int keycode) {
		if (keycode != 4)
			return false;
		// hideDialog and handleBack each report whether they used the key; the short-circuit keeps
		// handleBack from running while a dialog is closed.
		if (!DialogHelper.hideDialog() && !screen.handleBack())
			com.badlogic.gdx.g.a.d();
		// Back is always consumed, even when it leads to leaving.
		return true;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		// Taps before the assets are in are ignored; the screen takes y upwards.
		if (!introFinished)
			return false;
		// E.g. on a 1280-high screen a tap 100 from the top reaches the screen as y 1180.
		screen.tap(this, (int) x, GameScreen.screenHeight - (int) y);
		return true;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}
}
