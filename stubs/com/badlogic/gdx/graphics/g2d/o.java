package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for libGDX's TextureAtlas: reads the regions that the atlas file lists (no texture is loaded). */
public class o {
  private final List<q> regions = new ArrayList<>();

  public o(FileHandle file) {
    String name = null;
    int index = -1;
    for (String line : (new String(file.h(), StandardCharsets.UTF_8) + "\n\n").split("\n")) {
      String field = line.trim();
      if (!line.startsWith(" ") && !field.contains(":")) {
        // A blank line, a page's image or a region's name ends the region before it.
        if (name != null) regions.add(new q(name, index));
        // Only names ending in .png count as pages; libGDX takes any first line after a blank one
        // as a page.
        name = field.isEmpty() || field.endsWith(".png") ? null : field;
        index = -1;
      } else if (field.startsWith("index:")) index = Integer.parseInt(field.substring(6).trim());
    }
  }

  /** The first region with the name, or null. */
  public q a(String name) {
    for (q region : regions) if (region.name.equals(name)) return region;
    return null;
  }

  public q a(String name, int index) {
    for (q region : regions) if (region.name.equals(name) && region.index == index) return region;
    return null;
  }
}
