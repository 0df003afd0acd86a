package com.badlogic.gdx;

/** Stand-in for libGDX's ApplicationListener: the calls the backend makes on the game. */
public interface ApplicationListener {
  /**
   * There is no dispose(), unlike libGDX's ApplicationListener.
   */
  void create();

  void resize(int width, int height);

  void render();

  void pause();

  void resume();
}
