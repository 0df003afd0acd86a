package com.badlogic.gdx.graphics.g2d;

/** Stand-in for libGDX's AtlasSprite. */
public class r extends m {
  public r(q region) {
    super(region);
  }
}
