package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd; the ad service is not rebuilt. A load fills (loaded
 * is posted) unless failNextLoad set an error code for it; show starts the SDK's ad activity over the
 * app, as the SDK does, and posts opened, then closed, as the stand-in ad is dismissed at once.
 * Field a_3 answers a() loaded, b() loading.
 */
public class InterstitialAd {
  public final State a_3 = new State();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private a_2 listener = new a_2() {};
  private int nextError = -1;
  private final Context context;

  public InterstitialAd(Context context) {
    this.context = context;
  }

  public void setAdListener(a_2 listener) {
    this.listener = listener;
  }

  /** For a test's own call: the next load fails with this error code. */
  public void failNextLoad(int errorCode) {
    nextError = errorCode;
  }

  /**
   * No ad unit ID is needed here; the SDK's loadAd throws IllegalStateException when none was set.
   */
  public void a(AdRequest request) {
    final int error = nextError;
    nextError = -1;
    a_3.loading = true;
    handler.post(() -> {
      a_3.loading = false;
      a_3.loaded = error == -1;
      if (error == -1) listener.a();
      else listener.a(error);
    });
  }

  public void a() {
    if (!a_3.loaded) return;
    a_3.loaded = false;
    context.startActivity(new Intent().setClassName(context, "com.google.android.gms.ads.AdActivity"));
    handler.post(() -> listener.b());
    handler.post(() -> listener.c());
  }

  /** The interstitial's load state. */
  public static class State {
    boolean loaded, loading;

    public boolean a() {
      return loaded;
    }

    public boolean b() {
      return loading;
    }
  }
}
