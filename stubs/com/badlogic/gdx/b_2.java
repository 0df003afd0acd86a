package com.badlogic.gdx;

/** Stand-in for libGDX's Application.ApplicationType. */
public enum b_2 {
  Android, iOS
}
