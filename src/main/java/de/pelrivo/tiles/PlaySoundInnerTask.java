package de.pelrivo.tiles;

import com.badlogic.gdx.utils.bi;

final class PlaySoundInnerTask extends bi {

	final PlaySoundTask playTask;

			PlaySoundInnerTask (PlaySoundTask play) {
			super();
			playTask = play;
		}

		@Override
		public final void run () {
			// soundIndex must be a valid index into AndroidLauncher.urls.
			com.badlogic.gdx.g.f.a(AndroidLauncher.urls[playTask.soundIndex]);
		}

}
