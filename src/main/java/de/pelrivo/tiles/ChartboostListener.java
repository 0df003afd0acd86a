/*
 * Receives Chartboost delegate callbacks for the launcher and logs each one under the "chart" tag.
 * Only three callbacks act. A completed rewarded video passes its reward to TilesGame.addHints. A
 * load failure that is not retried calls launcher.videoTask.a() and passes -1 to addHints.
 * shouldDisplayRewardedVideo calls launcher.videoTask.a() before returning the superclass's
 * answer. launcher.videoAttempts is shared with RewardedVideoTask, which raises it on each video
 * request.
 */
package de.pelrivo.tiles;

import android.app.Activity;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

/**
 * Keeps the launcher so callbacks can reach its videoTask, its videoAttempts and a(), whose result
 * is cast to TilesGame.
 */
final class ChartboostListener extends ChartboostDelegate {

final AndroidLauncher launcher;

ChartboostListener (AndroidLauncher launcher) {
    super();
    this.launcher = launcher;
}

    /**
     * The callbacks that only log leave the launcher and the game untouched.
     */
    @Override
    public final void didCacheInPlay (String location) {
        com.badlogic.gdx.g.a.b("chart", "didCacheInPlay");
    }
    @Override
    public final void didCacheRewardedVideo (String location) {
        com.badlogic.gdx.g.a.b("chart", "didCacheRewardedVideo");
    }
    @Override
    public final void didClickRewardedVideo (String location) {
        com.badlogic.gdx.g.a.b("chart", "didClickRewardedVideo");
    }
    @Override
    public final void didCloseRewardedVideo (String location) {
        com.badlogic.gdx.g.a.b("chart", "didCloseRewardedVideo");
    }
    @Override
    public final void didCompleteRewardedVideo (String location, int reward) {
        // The reported reward goes straight to addHints; launcher.a() must return the TilesGame
        // instance, or the cast fails.
        com.badlogic.gdx.g.a.b("chart", "didCompleteRewardedVideo");
        ((TilesGame) launcher.a()).addHints(reward);
    }
    @Override
    public final void didDismissRewardedVideo (String location) {
        com.badlogic.gdx.g.a.b("chart", "didDismissRewardedVideo");
    }
    @Override
    public final void didDisplayRewardedVideo (String location) {
        com.badlogic.gdx.g.a.b("chart", "didDisplayRewardedVideo");
    }
    @Override
    public final void didFailToLoadRewardedVideo (String location, CBError.CBImpressionError error) {
        com.badlogic.gdx.g.a.b("chart", "didFailToLoadRewardedVideo " + error.toString());
        // An empty local video list is tolerated while videoAttempts is below 20, and
        // RewardedVideoTask increments videoAttempts on each attempt. Any other error, or an empty
        // list once videoAttempts reaches 20, takes the cancel path and reports -1 to addHints.
        if (error != CBError.CBImpressionError.EMPTY_LOCAL_VIDEO_LIST || launcher.videoAttempts >= 20) {
            // videoTask.a() runs before addHints(-1), so the logged cancel happens before the game
            // receives the failure value.
            launcher.videoTask.a();
            com.badlogic.gdx.g.a.b("chart", "cancel");
            ((TilesGame) launcher.a()).addHints(-1);
        }
    }
    @Override
    public final void didFailToRecordClick (String uri, CBError.CBClickError error) {
        com.badlogic.gdx.g.a.b("chart", "didFailToRecordClick " + error.toString());
    }
    @Override
    public final void didPauseClickForConfirmation (Activity activity) {
        com.badlogic.gdx.g.a.b("chart", "didPauseClickForConfirmation");
    }
    @Override
    public final boolean shouldDisplayRewardedVideo (String location) {
        com.badlogic.gdx.g.a.b("chart", "shouldDisplayRewardedVideo");
            // Every display query calls videoTask.a() unconditionally, the same call the failure
            // path makes; the returned answer still comes from ChartboostDelegate.
            launcher.videoTask.a();
            com.badlogic.gdx.g.a.b("chart", "cancel");
        return super.shouldDisplayRewardedVideo(location);
    }
    @Override
    public final void willDisplayVideo (String location) {
        com.badlogic.gdx.g.a.b("chart", "willDisplayVideo");
    }
}
