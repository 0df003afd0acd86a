package com.badlogic.gdx.utils;

import java.util.Base64;

/** Stand-in for libGDX's Base64Coder, handed on to java.util.Base64. */
public class d {
  public static char[] a(byte[] data) {
    return Base64.getEncoder().encodeToString(data).toCharArray();
  }

  public static byte[] a(String encoded) {
    return Base64.getDecoder().decode(encoded);
  }
}
