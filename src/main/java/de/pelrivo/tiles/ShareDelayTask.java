/*
 * When run, passes a new ShareIntentTask to bh.a; that task reaches the launcher through this
 * task's launcher field.
 */
package de.pelrivo.tiles;

import com.badlogic.gdx.utils.bh;
import com.badlogic.gdx.utils.bi;

final class ShareDelayTask extends bi {

        final AndroidLauncher launcher;

        ShareDelayTask (AndroidLauncher launcher) {
            super();
            this.launcher = launcher;
        }

        @Override
        public final void run () {
            bh.a(new ShareIntentTask(this));
        }
}
