/*
 * Second step of opening a link: it keeps the OpenUrlDelayTask that posted it and, when run,
 * passes on the matching entry of AndroidLauncher.urls.
 */
package de.pelrivo.tiles;

import com.badlogic.gdx.utils.bi;

final class OpenUrlTask extends bi {

	final OpenUrlDelayTask delayTask;

			OpenUrlTask (OpenUrlDelayTask delayTask) {
			super();
			this.delayTask = delayTask;
		}

		@Override
		public final void run () {
			// urlIndex must be a valid index into AndroidLauncher.urls.
			com.badlogic.gdx.g.f.a(AndroidLauncher.urls[delayTask.urlIndex]);
		}

}
