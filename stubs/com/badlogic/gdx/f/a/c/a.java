package com.badlogic.gdx.f.a.c;

/** Stand-in for libGDX's BaseDrawable: edges a to d (left, right, top, bottom), minimum size e by f. */
public class a {
  public float a, b, c, d, e, f;
}
