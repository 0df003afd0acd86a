package com.badlogic.gdx;

/** Stand-in for libGDX's Graphics: the screen size; frames run continuously, so a render request has nothing to do. */
public class Graphics {
  private final android.util.DisplayMetrics metrics;
  private long lastFrame = android.os.SystemClock.uptimeMillis();
  private float deltaTime;

  public Graphics(android.util.DisplayMetrics metrics) {
    this.metrics = metrics;
  }

  public void e() {}

  /** Called by the backend as a frame starts, and on resume so that the pause is not counted. */
  public void frameStart() {
    long now = android.os.SystemClock.uptimeMillis();
    // Frame time has millisecond resolution from uptimeMillis, while libGDX measures it with
    // System.nanoTime().
    deltaTime = (now - lastFrame) / 1000f;
    lastFrame = now;
  }

  public float getDeltaTime() {
    return deltaTime;
  }

  public int getWidth() {
    return metrics.widthPixels;
  }

  public int getHeight() {
    return metrics.heightPixels;
  }
}
