package com.badlogic.gdx.f.a;

/** Stand-in for libGDX's scene2d Action: a(delta) acts on actor a and returns true when done. */
public abstract class a_2 {
  public b_2 a;

  public abstract boolean a(float delta);

  public void a(b_2 actor) {
    a = actor;
  }
}
