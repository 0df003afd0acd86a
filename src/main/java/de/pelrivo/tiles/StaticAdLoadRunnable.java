/*
 * Makes the same load check as LoadAdCheckRunnable, but reaches the launcher through the static
 * AndroidLauncher.instance rather than a stored reference.
 */
package de.pelrivo.tiles;

final class StaticAdLoadRunnable implements Runnable {

@Override
public final void run () {
    if (!AndroidLauncher.instance.interstitial.a_3.a() && !AndroidLauncher.instance.interstitial.a_3.b())
            AndroidLauncher.instance.interstitial.a(AndroidLauncher.instance.adRequest);
    }
}
