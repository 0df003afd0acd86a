package com.badlogic.gdx.d;

import com.badlogic.gdx.InputProcessor;

/** Stand-in for libGDX's GestureDetector: a touch that comes up near where it went down is a tap. */
public class a implements InputProcessor {
  /** Stand-in for libGDX's GestureDetector.GestureListener. */
  public interface GestureListener {
    boolean tap(float x, float y, int count, int button);
  }

  private static final float TAP_SQUARE = 20f;
  private final GestureListener listener;
  private boolean inTapSquare;
  private int downX, downY;

  public a(GestureListener listener) {
    this.listener = listener;
  }

  public boolean keyDown(int keycode) {
    return false;
  }

  public boolean touchDown(int x, int y, int pointer, int button) {
    downX = x;
    downY = y;
    inTapSquare = true;
    return false;
  }

  public boolean touchDragged(int x, int y, int pointer) {
    if (Math.abs(x - downX) > TAP_SQUARE || Math.abs(y - downY) > TAP_SQUARE) inTapSquare = false;
    return false;
  }

  public boolean touchUp(int x, int y, int pointer, int button) {
    touchDragged(x, y, pointer);
    // The count is always 1, while libGDX raises it for taps that follow quickly in the same spot.
    return inTapSquare && listener.tap(x, y, 1, button);
  }
}
