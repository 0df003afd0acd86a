/*
 * Carries a launcher and a url index from AndroidLauncher.openUrl. When run, it posts an
 * OpenUrlTask, which reads the index back through this object.
 */
package de.pelrivo.tiles;

import com.badlogic.gdx.utils.bh;
import com.badlogic.gdx.utils.bi;

final class OpenUrlDelayTask extends bi {

        final AndroidLauncher launcher;
        final byte urlIndex;

        OpenUrlDelayTask (AndroidLauncher launcher, byte urlIndex) {
            super();
            this.launcher = launcher;
            this.urlIndex = urlIndex;
        }

        @Override
        public final void run () {
            // Reposts the link as a new task, which reads urlIndex from this object.
            bh.a(new OpenUrlTask(this));
        }
}
