package com.badlogic.gdx;

/** Stand-in for libGDX's Gdx: the backend's globals, set by AndroidApplication.initialize(). */
public final class g {
  public static Application a;
  public static Graphics b;
  public static Input d;
  public static Files e;
  public static Net f;
}
