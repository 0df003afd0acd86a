package com.badlogic.gdx.graphics.g2d;

/** Stand-in for libGDX's TextureAtlas.AtlasRegion: a region of t.atlas with its name and index. */
public class q extends v {
  public final String name;
  public final int index;

  public q(String name, int index) {
    this.name = name;
    this.index = index;
  }
}
