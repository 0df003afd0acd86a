package com.badlogic.gdx.graphics;

/** Stand-in for libGDX's Color: fields I, J, K, L are red, green, blue and alpha. */
public class b {
  public static final b c = new b(1f, 1f, 1f, 1f);
  public float I, J, K, L;

  public b(float r, float g, float b, float a) {
    // Values are stored unclamped; libGDX's Color clamps each to 0..1.
    I = r;
    J = g;
    K = b;
    L = a;
  }

  public b(b color) {
    a(color);
  }

  public b a() {
    return new b(this);
  }

  public b a(b color) {
    I = color.I;
    J = color.J;
    K = color.K;
    L = color.L;
    return this;
  }
}
