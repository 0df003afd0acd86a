package com.badlogic.gdx.files;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for libGDX's FileHandle of an internal file, read from the APK's assets. */
public class FileHandle {
  private final android.content.res.AssetManager assets;
  private final String path;

  public FileHandle(android.content.res.AssetManager assets, String path) {
    this.assets = assets;
    this.path = path;
  }

  public byte[] h() {
    try (InputStream in = assets.open(path)) {
      return in.readAllBytes();
    } catch (IOException e) {
      // This throws a plain RuntimeException where libGDX throws GdxRuntimeException.
      throw new RuntimeException("Couldn't read file: " + path, e);
    }
  }
}
