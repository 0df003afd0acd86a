package com.badlogic.gdx;

/** Stand-in for libGDX's Application: preferences, log, application type and exit. */
public interface Application {
  v a(String name);

  void b(String tag, String message);

  b_2 c();

  void d();
}
