package com.badlogic.gdx;

/** Stand-in for libGDX's InputMultiplexer: hands an event to each processor until one takes it. */
public class o implements InputProcessor {
  private final InputProcessor[] processors;

  public o(InputProcessor... processors) {
    // The processors are fixed at construction; libGDX's multiplexer can add and remove them.
    this.processors = processors;
  }

  public boolean keyDown(int keycode) {
    for (InputProcessor p : processors) if (p.keyDown(keycode)) return true;
    return false;
  }

  public boolean touchDown(int x, int y, int pointer, int button) {
    for (InputProcessor p : processors) if (p.touchDown(x, y, pointer, button)) return true;
    return false;
  }

  public boolean touchUp(int x, int y, int pointer, int button) {
    for (InputProcessor p : processors) if (p.touchUp(x, y, pointer, button)) return true;
    return false;
  }

  public boolean touchDragged(int x, int y, int pointer) {
    for (InputProcessor p : processors) if (p.touchDragged(x, y, pointer)) return true;
    return false;
  }
}
