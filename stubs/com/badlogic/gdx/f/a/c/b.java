package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.f.a.EventListener;
import com.badlogic.gdx.f.a.b_2;

/** Stand-in for libGDX's ChangeListener: a(actor) runs when the actor is clicked. */
public abstract class b implements EventListener {
  public abstract void a(b_2 actor);
}
