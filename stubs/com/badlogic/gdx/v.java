package com.badlogic.gdx;

import android.content.SharedPreferences;

/** Stand-in for libGDX's Preferences, handed on to Android's SharedPreferences. */
public class v {
  private final SharedPreferences preferences;
  private SharedPreferences.Editor editor;

  public v(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  private SharedPreferences.Editor edit() {
    if (editor == null) editor = preferences.edit();
    return editor;
  }

  public String b(String key) {
    // A missing key gives null here; libGDX's getString returns an empty string.
    return preferences.getString(key, null);
  }

  public boolean a(String key) {
    return preferences.getBoolean(key, false);
  }

  public v a(String key, String value) {
    edit().putString(key, value);
    return this;
  }

  public v a(String key, long value) {
    edit().putLong(key, value);
    return this;
  }

  public v a(String key, boolean value) {
    edit().putBoolean(key, value);
    return this;
  }

  public void a() {
    if (editor != null) editor.commit();
    editor = null;
  }
}
