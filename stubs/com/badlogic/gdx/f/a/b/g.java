/*
 * ImageButton only stores the drawable here, while libGDX builds a button style from it.
 */
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.c.a;

/** Stand-in for libGDX's ImageButton. */
public class g extends b_2 {
  public final a image;

  public g(a image) {
    this.image = image;
  }
}
