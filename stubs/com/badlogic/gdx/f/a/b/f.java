package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.c.a;

/** Stand-in for libGDX's Image: an actor showing a drawable or a region. */
public class f extends b_2 {
  public final Object image;

  public f(a drawable) {
    image = drawable;
  }

  public f(com.badlogic.gdx.graphics.g2d.v region) {
    image = region;
  }
}
