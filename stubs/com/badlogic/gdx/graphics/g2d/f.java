package com.badlogic.gdx.graphics.g2d;

/** Stand-in for libGDX's GlyphLayout: no glyphs are laid out, width b_3 and height c_3 are estimated from the text and font size. */
public class f {
  public float b_3, c_3;

  public void a(b font, CharSequence text) {
    b_3 = text.length() * font.a.size * 0.6f * font.a.scaleX;
    c_3 = font.a.size * 0.7f * font.a.scaleY;
  }
}
