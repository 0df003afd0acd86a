package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener: a() loaded, a(code) failed to load, b() opened, c() closed. */
public abstract class a_2 {
  public void a() {}

  public void a(int errorCode) {}

  public void b() {}

  public void c() {}
}
