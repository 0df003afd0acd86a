package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.math.h;

/** Stand-in for libGDX's ScissorStack: the renderer is not rebuilt, so there is nothing to clip. */
public class k {
  public static boolean a(h area) {
    // Always true; libGDX returns false when the area is empty.
    return true;
  }

  public static void a() {}
}
