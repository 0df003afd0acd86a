package com.badlogic.gdx.utils.c;

/** Stand-in for libGDX's ScreenViewport: the world is the screen, in pixels. */
public class b {
  public int width, height;

  public void a(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
