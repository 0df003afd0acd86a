package com.badlogic.gdx;

/** Stand-in for libGDX's Net.HttpResponseListener. */
public interface u {
  /**
   * There is only one callback; libGDX's listener also has failed() and cancelled().
   */
  void a(t response);
}
