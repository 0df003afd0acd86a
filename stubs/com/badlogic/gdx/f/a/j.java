package com.badlogic.gdx.f.a;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.a_2;

/**
 * Stand-in for libGDX's Stage: holds actors, sends keys to the keyboard focus actor's InputListeners
 * and fires an actor's ChangeListeners on a click inside it. Field b is the viewport.
 */
public class j implements InputProcessor {
  public final com.badlogic.gdx.utils.c.b b;
  public boolean p = true;
  private final a_2<b_2> actors = new a_2<>(16);
  private b_2 focus, pressed;

  public j(com.badlogic.gdx.utils.c.b viewport) {
    b = viewport;
  }

  public void a(b_2 actor) {
    actors.a(actor);
    actor.a = this;
  }

  public void b(b_2 actor) {
    focus = actor;
  }

  public void a() {
    for (b_2 actor : actors) actor.a = null;
    actors.d();
    focus = pressed = null;
  }

  public a_2<b_2> getActors() {
    return actors;
  }

  public void act(float delta) {
    for (int i = 0; i < actors.b; i++) actors.get(i).act(delta);
  }

  public void draw() {}

  public boolean keyDown(int keycode) {
    // With no keyboard focus the key is dropped; libGDX's Stage sends it to the root group
    // instead.
    if (focus != null)
      for (EventListener listener : focus.listeners)
        if (listener instanceof h && ((h) listener).c(keycode)) return true;
    return false;
  }

  public boolean touchDown(int x, int y, int pointer, int button) {
    // Only y is flipped against b.height, with no scaling, where libGDX unprojects the point
    // through the viewport.
    pressed = hit(x, b.height - y);
    return pressed != null;
  }

  public boolean touchDragged(int x, int y, int pointer) {
    return pressed != null;
  }

  public boolean touchUp(int x, int y, int pointer, int button) {
    b_2 target = pressed;
    pressed = null;
    if (target == null || target != hit(x, b.height - y)) return target != null;
    for (EventListener listener : target.listeners)
      if (listener instanceof com.badlogic.gdx.f.a.c.b) ((com.badlogic.gdx.f.a.c.b) listener).a(target);
    return true;
  }

  /** The topmost actor under the point that has a ChangeListener. */
  private b_2 hit(float x, float y) {
    for (int i = actors.b - 1; i >= 0; i--) {
      b_2 actor = actors.get(i);
      if (actor.hit(x, y))
        for (EventListener listener : actor.listeners)
          if (listener instanceof com.badlogic.gdx.f.a.c.b) return actor;
    }
    return null;
  }
}
