package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Iterator;

/** Stand-in for libGDX's Array: an ordered, growing list; field b is its size. */
@SuppressWarnings("unchecked")
public class a_2<T> implements Iterable<T> {
  T[] items;
  public int b;

  public a_2(int capacity) {
    items = (T[]) new Object[capacity];
  }

  public void a(T value) {
    if (b == items.length) items = Arrays.copyOf(items, Math.max(8, b * 2));
    items[b++] = value;
  }

  public void a(a_2<? extends T> array) {
    for (int i = 0; i < array.b; i++) a(array.items[i]);
  }

  /** Removes and returns the last item. */
  public T a() {
    // On an empty array this throws ArrayIndexOutOfBoundsException and leaves b at -1; libGDX's
    // pop throws IllegalStateException.
    T value = items[--b];
    items[b] = null;
    return value;
  }

  /** Removes the first item equal to value (identical to it when identity is set). */
  public boolean b(Object value, boolean identity) {
    for (int i = 0; i < b; i++)
      if (identity ? items[i] == value : value.equals(items[i])) {
        System.arraycopy(items, i + 1, items, i, --b - i);
        items[b] = null;
        return true;
      }
    return false;
  }

  public T c() {
    return items[b - 1];
  }

  public void d() {
    Arrays.fill(items, 0, b, null);
    b = 0;
  }

  public T get(int index) {
    return items[index];
  }

  public Iterator<T> iterator() {
    // Its remove() is unsupported, unlike the iterator of libGDX's Array.
    return Arrays.asList(items).subList(0, b).iterator();
  }
}
