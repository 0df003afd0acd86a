package com.badlogic.gdx.f.a.b;

/** Stand-in for libGDX's Label.LabelStyle: font a and colour b. */
public class j {
  public com.badlogic.gdx.graphics.g2d.b a;
  public com.badlogic.gdx.graphics.b b;
}
