package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError;

/** Stand-in for the Chartboost SDK's ChartboostDelegate: callbacks that do nothing until overridden. */
public abstract class ChartboostDelegate {
  public void didCacheInPlay(String location) {}

  public void didCacheRewardedVideo(String location) {}

  public void didClickRewardedVideo(String location) {}

  public void didCloseRewardedVideo(String location) {}

  public void didCompleteRewardedVideo(String location, int reward) {}

  public void didDismissRewardedVideo(String location) {}

  public void didDisplayRewardedVideo(String location) {}

  public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {}

  public void didFailToRecordClick(String uri, CBError.CBClickError error) {}

  public void didPauseClickForConfirmation(Activity activity) {}

  public boolean shouldDisplayRewardedVideo(String location) {
    return true;
  }

  public void willDisplayVideo(String location) {}
}
