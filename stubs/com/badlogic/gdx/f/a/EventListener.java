package com.badlogic.gdx.f.a;

/** Stand-in for libGDX's scene2d EventListener: what an actor's a(listener) takes. */
public interface EventListener {
}
