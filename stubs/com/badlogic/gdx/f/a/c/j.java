package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.graphics.g2d.h;

/** Stand-in for libGDX's NinePatchDrawable; a(colour) gives a tinted copy. */
public class j extends a {
  public final h patch;
  public final com.badlogic.gdx.graphics.b color = new com.badlogic.gdx.graphics.b(com.badlogic.gdx.graphics.b.c);

  public j(h patch) {
    this.patch = patch;
  }

  public j a(com.badlogic.gdx.graphics.b tint) {
    // Edge and minimum sizes are not copied to the tinted drawable, unlike libGDX's tint().
    j tinted = new j(patch);
    tinted.color.a(tint);
    return tinted;
  }
}
