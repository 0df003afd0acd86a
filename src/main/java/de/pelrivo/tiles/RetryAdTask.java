/*
 * Scheduled by InterstitialListener 120 seconds after a failed load; when it fires, it posts a
 * LoadAdRunnable to the launcher's UI thread.
 */
package de.pelrivo.tiles;

import com.badlogic.gdx.utils.bi;

final class RetryAdTask extends bi {

    final InterstitialListener listener;

    RetryAdTask (InterstitialListener interstitiallistener) {
        super();
        listener = interstitiallistener;
    }

    @Override
    public final void run () {
        listener.launcher.runOnUiThread(new LoadAdRunnable(this));
    }
}
