package com.badlogic.gdx.graphics.g2d;

/** Stand-in for libGDX's TextureRegion; the renderer is not rebuilt, so it holds nothing to draw. */
public class v {
}
