/*
 * Raised flag and animation progress, kept between 0 and 1, for one board tile.
 */
package de.pelrivo.tiles.board;

public final class Tile {
    public boolean raised;
    public float progress;
}
