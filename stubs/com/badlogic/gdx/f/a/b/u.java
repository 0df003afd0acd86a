package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.c.a;

/** Stand-in for libGDX's TextButton.TextButtonStyle: up a, down b, font m, font colour n. */
public class u {
  public a a, b;
  public com.badlogic.gdx.graphics.g2d.b m;
  public com.badlogic.gdx.graphics.b n;
}
