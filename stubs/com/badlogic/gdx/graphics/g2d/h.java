package com.badlogic.gdx.graphics.g2d;

/** Stand-in for libGDX's NinePatch; the renderer is not rebuilt, so it only holds its region and scale. */
public class h {
  public final v region;
  public float scaleX = 1f, scaleY = 1f;

  public h(v region) {
    this.region = region;
  }

  public void a(float scaleX, float scaleY) {
    // This replaces the stored scale; libGDX's scale() multiplies the patch's sizes.
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }
}
