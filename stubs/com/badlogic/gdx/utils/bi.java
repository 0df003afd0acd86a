package com.badlogic.gdx.utils;

import android.os.Handler;

/** Stand-in for libGDX's Timer.Task; a() cancels it. */
public abstract class bi implements Runnable {
  Handler handler;
  int repeats;
  long intervalMillis;
  /**
   * The task runs on the handler's thread, while libGDX posts it to the render thread.
   */
  final Runnable tick = new Runnable() {
    public void run() {
      if (repeats != 0) {
        if (repeats > 0) repeats--;
        handler.postDelayed(this, intervalMillis);
      }
      bi.this.run();
    }
  };

  public void a() {
    repeats = 0;
    if (handler != null) handler.removeCallbacks(tick);
  }
}
