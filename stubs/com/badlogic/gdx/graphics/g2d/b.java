package com.badlogic.gdx.graphics.g2d;

/** Stand-in for libGDX's BitmapFont: the renderer is not rebuilt, so it keeps its size and colour and draws nothing. */
public class b {
  public final BitmapFontData a;
  public final BitmapFontCache c = new BitmapFontCache();

  public b(int size) {
    a = new BitmapFontData(size);
  }

  public void a(float r, float g, float b, float alpha) {
    c.g.I = r;
    c.g.J = g;
    c.g.K = b;
    c.g.L = alpha;
  }

  public void a(n batch, f layout, float x, float y) {}

  /** Stand-in for libGDX's BitmapFont.BitmapFontData: field i is the line height at the current scale. */
  public static class BitmapFontData {
    final int size;
    public float i;
    float scaleX = 1f, scaleY = 1f;

    BitmapFontData(int size) {
      this.size = size;
      // The line height starts at the pixel size, not the generated font's line height.
      i = size;
    }

    public void a(float scaleX, float scaleY) {
      // A zero scale is accepted here; libGDX throws IllegalArgumentException.
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      i = size * scaleY;
    }
  }

  /** Stand-in for libGDX's BitmapFontCache: field g is the colour. */
  public static class BitmapFontCache {
    public final com.badlogic.gdx.graphics.b g = new com.badlogic.gdx.graphics.b(com.badlogic.gdx.graphics.b.c);
  }
}
