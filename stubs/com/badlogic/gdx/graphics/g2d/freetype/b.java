package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;

/** Stand-in for libGDX's FreeTypeFontGenerator: the font file must be there, but no glyphs are rasterised. */
public class b {
  public b(FileHandle font) {
    if (font.h().length == 0) throw new IllegalArgumentException("Empty font file");
  }

  public com.badlogic.gdx.graphics.g2d.b a(d parameter) {
    return new com.badlogic.gdx.graphics.g2d.b(parameter.a);
  }

  public void b() {}
}
