package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.b;

/** Stand-in for libGDX's SpriteBatch: the renderer is not rebuilt, so it keeps the colour and draws nothing. */
public class n {
  private final b color = new b(b.c);

  public void a() {}

  public void c() {}

  public void a(float r, float g, float b, float a) {
    color.I = r;
    color.J = g;
    color.K = b;
    color.L = a;
  }

  public b d() {
    return color;
  }

  public void a(v region, float x, float y, float width, float height) {}

  public void a(v region, float x, float y, float originX, float originY, float width, float height,
      float scaleX, float scaleY, float rotation) {}
}
