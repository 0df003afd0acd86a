package com.badlogic.gdx.f.a;

import com.badlogic.gdx.utils.a_2;

/** Stand-in for libGDX's Actor: bounds (g_2, h_2 are x and y), colour, listeners, actions c_3 and stage a. */
public class b_2 {
  public j a;
  public final a_2<com.badlogic.gdx.f.a.a_2> c_3 = new a_2<>(4);
  public final a_2<EventListener> listeners = new a_2<>(4);
  public final com.badlogic.gdx.graphics.b color = new com.badlogic.gdx.graphics.b(com.badlogic.gdx.graphics.b.c);
  public float g_2, h_2, width, height;

  public void a(float x, float y, float width, float height) {
    g_2 = x;
    h_2 = y;
    this.width = width;
    this.height = height;
  }

  public void a(com.badlogic.gdx.graphics.b tint) {
    color.a(tint);
  }

  public boolean a(EventListener listener) {
    // A listener already present is added again and true is returned; libGDX's addListener skips
    // it and returns false.
    listeners.a(listener);
    return true;
  }

  /** Runs the actions, dropping those that are done. */
  public void act(float delta) {
    for (int i = 0; i < c_3.b; ) {
      com.badlogic.gdx.f.a.a_2 action = c_3.get(i);
      if (action.a(delta)) c_3.b(action, true);
      else i++;
    }
  }

  boolean hit(float x, float y) {
    return g_2 <= x && x < g_2 + width && h_2 <= y && y < h_2 + height;
  }
}
