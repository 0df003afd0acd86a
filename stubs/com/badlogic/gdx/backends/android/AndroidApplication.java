package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.b_2;
import com.badlogic.gdx.g;
import com.badlogic.gdx.v;

/**
 * Stand-in for libGDX's Android backend: an Activity whose view feeds touches (y down) and the back
 * key to Gdx.input, and which renders frames on the main Looper (about 60 a second) while resumed.
 * The renderer is not rebuilt: there is no GL surface.
 */
public class AndroidApplication extends Activity implements Application {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private ApplicationListener listener;
  private Input input;
  private boolean created, running;

  private final Runnable frame = new Runnable() {
    public void run() {
      if (!running) return;
      g.b.frameStart();
      // create and resize run on the first frame after resume, on the main thread; libGDX runs
      // them on its GL thread once the surface exists.
      if (!created) {
        created = true;
        listener.create();
        listener.resize(g.b.getWidth(), g.b.getHeight());
      } else listener.render();
      input.frameDone();
      handler.postDelayed(this, 16);
    }
  };

  public void initialize(ApplicationListener listener) {
    this.listener = listener;
    input = new Input();
    g.a = this;
    g.b = new Graphics(getResources().getDisplayMetrics());
    g.d = input;
    g.e = new Files(getAssets());
    g.f = new Net(this);
    View view = new View(this) {
      @Override
      public boolean onTouchEvent(MotionEvent event) {
        input.touch(event.getActionMasked(), (int) event.getX(), (int) event.getY());
        return true;
      }

      @Override
      public boolean onKeyDown(int keyCode, KeyEvent event) {
        input.key(keyCode);
        return true;
      }
    };
    view.setFocusable(true);
    view.setFocusableInTouchMode(true);
    setContentView(view);
    view.requestFocus();
  }

  public ApplicationListener a() {
    return listener;
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (created) listener.resume();
    running = true;
    g.b.frameStart();
    handler.post(frame);
  }

  @Override
  protected void onPause() {
    running = false;
    handler.removeCallbacks(frame);
    if (created) listener.pause();
    super.onPause();
  }

  public v a(String name) {
    return new v(getSharedPreferences(name, Context.MODE_PRIVATE));
  }

  public void b(String tag, String message) {
    // Every message is logged whatever the log level; libGDX drops log() output when its level is
    // below LOG_INFO.
    Log.i(tag, message);
  }

  public b_2 c() {
    return b_2.Android;
  }

  public void d() {
    finish();
  }
}
