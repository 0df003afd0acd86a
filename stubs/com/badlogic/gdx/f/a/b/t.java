package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;

/** Stand-in for libGDX's TextButton: field M is its label. */
public class t extends b_2 {
  public final i M;
  public final u style;

  public t(String text, u style) {
    this.style = style;
    j labelStyle = new j();
    labelStyle.a = style.m;
    labelStyle.b = style.n;
    M = new i(text, labelStyle);
  }
}
