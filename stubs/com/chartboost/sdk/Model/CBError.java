package com.chartboost.sdk.Model;

/** Stand-in for the Chartboost SDK's CBError: the error kinds its delegate is told of. */
public class CBError {
  public enum CBImpressionError {
    EMPTY_LOCAL_VIDEO_LIST
  }

  /**
   * Empty here; the SDK's enum has values.
   */
  public enum CBClickError {
  }
}
