package com.badlogic.gdx.math;

/** Stand-in for libGDX's Rectangle. */
public class h {
  public float x, y, width, height;

  public h a(float x, float y, float width, float height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    return this;
  }
}
