package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.graphics.g2d.v;

/** Stand-in for libGDX's TextureRegionDrawable: field g is the region. */
public class m extends a {
  public final v g;

  public m(v region) {
    g = region;
  }
}
