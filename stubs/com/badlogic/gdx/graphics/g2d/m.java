package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.b;

/** Stand-in for libGDX's Sprite: a region with a colour and a size. */
public class m extends v {
  public final b color = new b(b.c);

  public final v region;
  public float width, height;

  public m(v region) {
    // Width and height start at 0, not at the region's pixel size as in libGDX.
    this.region = region;
  }

  public void a(b tint) {
    color.a(tint);
  }

  public void a(float width, float height) {
    this.width = width;
    this.height = height;
  }
}
