/*
 * Posted to the UI thread by RetryAdTask; it reloads the interstitial with launcher.adRequest
 * unless a_3.a() or a_3.b() is true.
 */
package de.pelrivo.tiles;

final class LoadAdRunnable implements Runnable {

final RetryAdTask retryTask;

LoadAdRunnable (RetryAdTask retryTask) {
    super();
    this.retryTask = retryTask;
}

@Override
public final void run () {
    if (!retryTask.listener.launcher.interstitial.a_3.a() && !retryTask.listener.launcher.interstitial.a_3.b())
            retryTask.listener.launcher.interstitial.a(retryTask.listener.launcher.adRequest);
    }
}
