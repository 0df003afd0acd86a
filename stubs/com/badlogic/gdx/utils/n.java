package com.badlogic.gdx.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/** Stand-in for libGDX's JsonValue over an org.json value; field b is the first child. */
public class n {
  private final Object value;
  public final n b;

  n(Object value) {
    this.value = value;
    Object first = null;
    if (value instanceof JSONArray && ((JSONArray) value).length() > 0) first = ((JSONArray) value).opt(0);
    if (value instanceof JSONObject && ((JSONObject) value).keys().hasNext())
      first = ((JSONObject) value).opt(((JSONObject) value).keys().next());
    b = first == null ? null : new n(first);
  }

  /** The named child, or null. */
  public n a(String name) {
    // Lookup is case-sensitive here; libGDX's get ignores case.
    Object child = value instanceof JSONObject ? ((JSONObject) value).opt(name) : null;
    return child == null ? null : new n(child);
  }

  /** The named child as a long, or -1 when there is none. */
  public long b(String name) {
    n child = a(name);
    // Fractional numbers make parseLong throw here; libGDX's asLong truncates them.
    return child == null ? -1 : Long.parseLong(child.a());
  }

  public boolean e() {
    return !(value instanceof JSONObject || value instanceof JSONArray);
  }

  public boolean d() {
    return value == JSONObject.NULL;
  }

  public String a() {
    return d() ? null : value.toString();
  }
}
