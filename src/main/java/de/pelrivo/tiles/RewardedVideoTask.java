/*
 * Logs launcher.videoAttempts and increments it before each rewarded video request, so
 * ChartboostListener stops tolerating empty-list failures after 20 attempts.
 */
package de.pelrivo.tiles;

import com.badlogic.gdx.utils.bi;
import com.chartboost.sdk.Chartboost;

final class RewardedVideoTask extends bi {

final AndroidLauncher launcher;

RewardedVideoTask (AndroidLauncher launcher) {
    super();
    this.launcher = launcher;
}

    @Override
    public final void run () {
        com.badlogic.gdx.g.a.b("a", "try " + launcher.videoAttempts);
        launcher.videoAttempts++;
        Chartboost.showRewardedVideo("Default");
    }
}
