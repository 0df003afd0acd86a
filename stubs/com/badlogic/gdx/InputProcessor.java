package com.badlogic.gdx;

/** Stand-in for libGDX's InputProcessor (y down, in screen pixels). */
public interface InputProcessor {
  /**
   * Only four of libGDX's InputProcessor callbacks are here.
   */
  boolean keyDown(int keycode);

  boolean touchDown(int x, int y, int pointer, int button);

  boolean touchUp(int x, int y, int pointer, int button);

  boolean touchDragged(int x, int y, int pointer);
}
