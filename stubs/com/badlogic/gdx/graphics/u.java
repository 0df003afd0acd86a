package com.badlogic.gdx.graphics;

/** Stand-in for libGDX's Texture.TextureFilter. */
public enum u {
  Linear
}
