/*
 * Mutable grid coordinate that setPosition fills in for reuse, with equality decided only by row
 * and column.
 */
package de.pelrivo.tiles.board;

public final class Cell {
    public byte row;
    public byte col;

    public final void setPosition(byte row, byte col) {
        this.row = row;
        this.col = col;
    }

    @Override
    public final boolean equals(Object obj) {
        return ((Cell) obj).row == this.row && ((Cell) obj).col == this.col;
    }
}
