package com.badlogic.gdx.math;

/** Stand-in for the MathUtils clamps that the build inlined under these names. */
public class c {
  /** value clamped to 0..max */
  public static float a(float value, float max) {
    return Math.max(0f, Math.min(max, value));
  }

  /** a level list column clamped to 0..4 */
  public static int c(int column) {
    return Math.max(0, Math.min(4, column));
  }
}
