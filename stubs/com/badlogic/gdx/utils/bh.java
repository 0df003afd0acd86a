package com.badlogic.gdx.utils;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for libGDX's Timer: tasks run on the main Looper, the thread that renders the frames. */
public class bh {
  public static bi a(bi task) {
    return a(task, 0f);
  }

  public static bi a(bi task, float delaySeconds) {
    return scheduleTask(task, delaySeconds, 0f, 0);
  }

  /** Runs the task after the delay, then repeatCount more times (-1: until cancelled) at the interval. */
  public static bi scheduleTask(bi task, float delaySeconds, float intervalSeconds, int repeatCount) {
    // Here a task that is already scheduled is cancelled and rescheduled; libGDX's Timer throws
    // IllegalArgumentException instead.
    task.a();
    task.handler = new Handler(Looper.getMainLooper());
    task.repeats = repeatCount;
    task.intervalMillis = (long) (intervalSeconds * 1000);
    task.handler.postDelayed(task.tick, (long) (delaySeconds * 1000));
    return task;
  }
}
