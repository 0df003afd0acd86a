/*
 * Calls launcher.interstitial.a() when run, using only the launcher it was built with.
 */
package de.pelrivo.tiles;

final class InterstitialShowTask implements Runnable {

final AndroidLauncher launcher;

InterstitialShowTask (AndroidLauncher launcher) {
    super();
    this.launcher = launcher;
}

@Override
public final void run () {
    launcher.interstitial.a();
}
}
