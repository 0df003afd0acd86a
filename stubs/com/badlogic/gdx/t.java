package com.badlogic.gdx;

/** Stand-in for libGDX's Net.HttpResponse: a() is the body as text, null when the request failed. */
public interface t {
  String a();
}
