package de.pelrivo.tiles;

import com.badlogic.gdx.utils.bh;
import com.badlogic.gdx.utils.bi;

final class PlaySoundTask extends bi {

        final AndroidLauncher launcher;
        final byte soundIndex;

        PlaySoundTask (AndroidLauncher launcher, byte soundIndex) {
            super();
            this.launcher = launcher;
            this.soundIndex = soundIndex;
        }

        @Override
        public final void run () {
            // Reposts the sound as a new task, which reads soundIndex from this object.
            bh.a(new PlaySoundInnerTask(this));
        }
}
