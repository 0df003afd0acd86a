package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

/** Stand-in for libGDX's Files: internal files are the APK's assets. */
public class Files {
  private final android.content.res.AssetManager assets;

  public Files(android.content.res.AssetManager assets) {
    this.assets = assets;
  }

  public FileHandle b(String path) {
    return new FileHandle(assets, path);
  }
}
