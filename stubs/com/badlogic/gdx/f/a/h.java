package com.badlogic.gdx.f.a;

/** Stand-in for libGDX's InputListener: c(key) is keyDown, sent to the stage's keyboard focus. */
public class h implements EventListener {
  public boolean c(int keycode) {
    return false;
  }
}
