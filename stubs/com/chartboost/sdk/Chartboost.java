package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/**
 * Stand-in for the Chartboost SDK; the ad service is not rebuilt. A rewarded video is there only
 * once a caller put one in place (putRewardedVideo); showing it plays it through at once.
 */
public class Chartboost {
  private static ChartboostDelegate delegate;
  private static Integer videoReward;

  public static void setDelegate(ChartboostDelegate chartboostDelegate) {
    delegate = chartboostDelegate;
  }

  /** Puts a rewarded video with this reward in place for the next showRewardedVideo. */
  public static void putRewardedVideo(int reward) {
    // Nothing here ever calls didCacheRewardedVideo, which Chartboost calls once a
    // cacheRewardedVideo request has a video ready.
    videoReward = reward;
  }

  public static void showRewardedVideo(String location) {
    if (videoReward == null) {
      delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.EMPTY_LOCAL_VIDEO_LIST);
      return;
    }
    if (!delegate.shouldDisplayRewardedVideo(location)) return;
    int reward = videoReward;
    videoReward = null;
    delegate.didDisplayRewardedVideo(location);
    delegate.didCompleteRewardedVideo(location, reward);
    delegate.didDismissRewardedVideo(location);
    delegate.didCloseRewardedVideo(location);
  }
}
