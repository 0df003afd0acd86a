package com.badlogic.gdx;

/** Stand-in for libGDX's Input: the touch state that AndroidApplication's view feeds (y down). */
public class Input {
  InputProcessor processor;
  int y, deltaY;
  boolean touched;

  public void a(InputProcessor processor) {
    this.processor = processor;
  }

  public InputProcessor getInputProcessor() {
    return processor;
  }

  public int b() {
    return y;
  }

  public int c() {
    return deltaY;
  }

  public boolean d() {
    return touched;
  }

  /** Called by the backend's view for each touch: 0 down, 1 up, 2 move (MotionEvent actions). */
  public void touch(int action, int x, int y) {
    deltaY = action == 2 ? y - this.y : 0;
    this.y = y;
    touched = action != 1;
    if (processor == null) return;
    // Pointer and button are always 0, so only one touch is reported, where libGDX passes each
    // pointer's index.
    if (action == 0) processor.touchDown(x, y, 0, 0);
    else if (action == 1) processor.touchUp(x, y, 0, 0);
    else processor.touchDragged(x, y, 0);
  }

  public void key(int keycode) {
    if (processor != null) processor.keyDown(keycode);
  }

  /** A drag counts once: the backend clears the delta after each frame. */
  public void frameDone() {
    deltaY = 0;
  }
}
