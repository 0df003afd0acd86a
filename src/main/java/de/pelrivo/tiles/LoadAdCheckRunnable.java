/*
 * Requests a new interstitial with launcher.adRequest only when interstitial.a_3.a() and a_3.b()
 * both return false; LoadAdRunnable and StaticAdLoadRunnable make the same check.
 */
package de.pelrivo.tiles;

final class LoadAdCheckRunnable implements Runnable {

    final InterstitialListener listener;

    LoadAdCheckRunnable (InterstitialListener interstitiallistener) {
        super();
        listener = interstitiallistener;
    }

    @Override
    public final void run () {
        if (!listener.launcher.interstitial.a_3.a() && !listener.launcher.interstitial.a_3.b())
                listener.launcher.interstitial.a(listener.launcher.adRequest);
    }
}
