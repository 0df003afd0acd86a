package com.badlogic.gdx.f.a.c;

/** Stand-in for libGDX's SpriteDrawable. */
public class l extends a {
  public final com.badlogic.gdx.graphics.g2d.m sprite;

  public l(com.badlogic.gdx.graphics.g2d.m sprite) {
    // The minimum size e by f stays 0 here, while libGDX takes it from the sprite's size.
    this.sprite = sprite;
  }
}
