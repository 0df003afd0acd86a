/*
 * Holds a single shared 7x7 board of tiles in static state. A tap toggles the raised flag of the
 * up to eight tiles around a cell and records that cell. Because a toggle is its own inverse, undo
 * and reset re-apply the same flips to restore earlier states. loadState lowers every tile, then
 * applies a list of seeded cells to scramble the board and sets the tap limit. animate moves each
 * tile's progress toward its flag and derives the settled, animating and won flags that the query
 * methods report.
 */
package de.pelrivo.tiles.board;

import com.badlogic.gdx.utils.a_2;

public final class TileBoard {
    public static Cell selected;
    private static byte moveLimit;

    private static boolean won;
    private static boolean settled;
    private static boolean animating;

    /**
     * Indexed [row][col], and the static block fills every entry, so the loops below never meet a
     * null tile.
     */
    public static final Tile[][] tiles = new Tile[7][7];

    private static final a_2<Cell> cellPool = new a_2<>(39);
    private static final a_2<Cell> pathBuffer = new a_2<>(39);

    private static final a_2<Cell> history = new a_2<>(26);
    private static final a_2<Cell> redoStack = new a_2<>(13);

    static {
        // The post-decrement test runs the body for 6 down to 0, covering all seven rows and
        // columns.
        for (byte r = 7, col; r-- != 0; ) {
            for (col = 7; col-- != 0; ) {
                tiles[r][col] = new Tile();
            }
        }
        for (byte i = 39; i-- != 0; ) {
            cellPool.a(new Cell());
        }
    }

    public static a_2<Cell> buildPath() {
        pathBuffer.d();
        pathBuffer.a(redoStack);
        for (Cell cell : history) {
            if (!pathBuffer.b(cell, false)) {
                pathBuffer.a(cell);
            }
        }
        // Every call returns the same static buffer, so a caller's earlier result reflects the
        // latest rebuild.
        return pathBuffer;
    }

    public static void tapCell(byte row, byte col) {
        // Coordinates outside 0..6 are rejected before any state changes.
        if (row < 0 || row >= 7 || col < 0 || col >= 7) return;
        if (history.b == moveLimit || settled) return;

        selected = null;
        Cell entry = cellPool.a();
        entry.setPosition(row, col);
        history.a(entry);
        flipNeighbors(entry);
    }

    public static void animate(float delta) {
        // settled starts true and is cleared by any raised tile, so it ends true only when no tile
        // is raised.
        settled = true;
        animating = false;
        for (Tile[] rows : tiles) {
            for (Tile tile : rows) {
                // Progress moves by delta toward 1 when raised or 0 when lowered, clamped, e.g.
                // raised 0.9 with delta 0.25 becomes 1.0.
                tile.progress = tile.raised
                        ? Math.min(1.0f, tile.progress + delta)
                        : Math.max(0.0f, tile.progress - delta);

                if (tile.raised ? (tile.progress != 1.0f) : (tile.progress != 0.0f)) {
                    animating = true;
                }
                if (tile.raised) {
                    settled = false;
                }
            }
        }
        // The puzzle counts as won only once all tiles are lowered and have finished animating
        // down to 0.
        won = !animating && settled;
    }

    // Toggles every tile within one step of the cell, leaving the cell itself unchanged.
    private static void flipNeighbors(Cell cell) {
        // The bounds clip to the grid, e.g. a cell at row 0 gives rMin -1 and a start of 2, so r
        // visits 1 then 0.
        byte rMin = (byte) Math.max(cell.row - 2, -1);
        byte cMax = (byte) Math.min(cell.col + 2, 7);
        byte cMin = (byte) Math.max(cell.col - 2, -1);
        for (byte r = (byte) Math.min(cell.row + 2, 7), c; --r != rMin; ) {
            for (c = cMax; --c != cMin; ) {
                // Skipping the centre keeps a tap from toggling its own tile.
                if (r != cell.row || c != cell.col) {
                    tiles[r][c].raised = !tiles[r][c].raised;
                }
            }
        }
    }

    public static void loadState(byte[] initial) {
        selected = null;
        cellPool.a(history);
        history.d();
        cellPool.a(redoStack);
        redoStack.d();

        for (Tile[] row : tiles) {
            for (Tile tile : row) {
                tile.raised = false;
            }
        }

        // The limit equals the byte length, e.g. three row/col pairs (six bytes) allow six taps.
        moveLimit = (byte) initial.length;
        // Pairs are read back to front, e.g. length 4 gives i = 2, then 0, then stops at -2.
        for (byte i = (byte) initial.length; (i -= 2) != -2; ) {
            Cell entry = cellPool.a();
            entry.setPosition(initial[i], initial[i + 1]);
            redoStack.a(entry);
            // Seeding uses the same toggle as a tap, so tapping these cells again lowers every
            // tile.
            flipNeighbors(entry);
        }
    }

    public static void selectLast() {
        selected = buildPath().c();
    }

    public static boolean canMove() {
        return selected == null && !settled && history.b != moveLimit;
    }

    public static void undo() {
        selected = null;
        Cell last = history.a();
        // Flipping the same neighbourhood a second time cancels the tap's toggles.
        flipNeighbors(last);
        cellPool.a(last);
    }

    public static boolean hasMoves() {
        return history.b != 0 && !settled;
    }

    public static void reset() {
        selected = null;
        // Toggles commute, so replaying every recorded tap in any order restores the board as it
        // was before those taps.
        for (Cell cell : history) {
            flipNeighbors(cell);
        }
        cellPool.a(history);
        history.d();
    }

    public static boolean canUndo() {
        // Undo is allowed under exactly the same condition as hasMoves.
        return hasMoves();
    }

    public static boolean isWon() {
        return won;
    }

    public static boolean isAnimating() {
        return animating;
    }

    public static byte getMoveCount() {
        return (byte) history.b;
    }

    public static byte getMoveLimit() {
        return moveLimit;
    }
}
