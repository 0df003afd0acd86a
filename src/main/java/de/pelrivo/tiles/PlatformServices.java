package de.pelrivo.tiles;

/** Interface allowing methods to be called depending on platform used */
public interface PlatformServices {
	/**
	 * Implemented once per platform so shared game code can call these methods.
	 */
	public abstract void openUrl(byte code);
	
	/**
	 * @return True only when an interstitial was ready and is shown
	 */
	public abstract boolean showInterstitial();

	public abstract boolean isInterstitialReady();

	public abstract void loadInterstitial();

	public abstract void showBanner();

	public abstract void hideBanner();

	public abstract void showVideo();

	public abstract void share();

	public abstract void onWelcomeAccepted();

	public abstract void onDialogHidden();
}
