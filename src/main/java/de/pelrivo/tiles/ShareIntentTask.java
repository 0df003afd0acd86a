/*
 * Opens a system chooser, titled with the translated "share", for a plain-text ACTION_SEND. The
 * text sent is the translated "share_message" followed by the store page address. The launcher is
 * reached through shareTask.
 */
package de.pelrivo.tiles;

import android.content.Intent;

import com.badlogic.gdx.utils.bi;

final class ShareIntentTask extends bi {

    final ShareDelayTask shareTask;

    ShareIntentTask (ShareDelayTask sharetask) {
        super();
        shareTask = sharetask;
    }

    @Override
    public final void run () {
        // A request code of -1 means Android returns no result to onActivityResult.
        shareTask.launcher.startActivityForResult(
                Intent.createChooser(
                new Intent(android.content.Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(android.content.Intent.EXTRA_TEXT, TilesGame.translate("share_message")
                                + " https://play.google.com/store/apps/details?id=de.pelrivo.tiles"),
                    TilesGame.translate("share")), -1);
    }
}
