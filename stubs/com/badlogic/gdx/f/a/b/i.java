package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.utils.be;

/** Stand-in for libGDX's Label: its text r, font scale and wrap; nothing is laid out, so g() has nothing to redo. */
public class i extends b_2 {
  public final be r;
  public final j style;
  public float fontScale = 1f;
  public boolean wrap;

  public i(CharSequence text, j style) {
    r = new be(text);
    this.style = style;
  }

  public void b(float scale) {
    fontScale = scale;
  }

  public void e() {
    wrap = true;
  }

  public void g() {}
}
