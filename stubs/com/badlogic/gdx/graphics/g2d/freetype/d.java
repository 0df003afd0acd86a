package com.badlogic.gdx.graphics.g2d.freetype;

/** Stand-in for libGDX's FreeTypeFontGenerator.FreeTypeFontParameter. */
public class d {
  public int a;
  public String n;
  /**
   * Both filters start as null here, while libGDX defaults both to Nearest.
   */
  public com.badlogic.gdx.graphics.u t, s;
  public boolean o;
  public com.badlogic.gdx.graphics.b b_3;
}
