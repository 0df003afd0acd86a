package com.badlogic.gdx.utils;

/** Stand-in for libGDX's StringBuilder: field a holds the chars, b the length. */
public class be {
  public char[] a = new char[16];
  public int b;

  public be(CharSequence text) {
    a(text);
  }

  /**
   * Negative lengths are stored unchecked; libGDX's setLength throws
   * StringIndexOutOfBoundsException.
   */
  public void b(int length) {
    if (length > a.length) a = java.util.Arrays.copyOf(a, length);
    for (int i = b; i < length; i++) a[i] = 0;
    b = length;
  }

  public void a(char[] chars, int length) {
    int start = b;
    b(start + length);
    System.arraycopy(chars, 0, a, start, length);
  }

  public void a(CharSequence text) {
    a(text.toString().toCharArray(), text.length());
  }

  @Override
  public String toString() {
    return new String(a, 0, b);
  }
}
