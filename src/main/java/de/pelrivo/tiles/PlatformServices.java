package de.pelrivo.tiles;

/** Interface allowing methods to be called depending on platform used */
public interface PlatformServices {
	/**
	 * Implemented once per platform so shared game code can call these methods.
	 */
	public abstract void playSound(byte sound);
	
	public abstract void showInterstitial();

	public abstract boolean isInterstitialReady();

	public abstract void loadInterstitial();

	public abstract void showBanner();

	public abstract void hideBanner();
}
