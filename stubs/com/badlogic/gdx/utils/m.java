package com.badlogic.gdx.utils;

import org.json.JSONException;
import org.json.JSONTokener;

/** Stand-in for libGDX's JsonReader, handed on to org.json. */
public class m {
  public n a(char[] data, int length) {
    try {
      return new n(new JSONTokener(new String(data, 0, length)).nextValue());
    } catch (JSONException e) {
      // Throws RuntimeException, not libGDX's SerializationException.
      throw new RuntimeException("Error parsing JSON", e);
    }
  }
}
