/*
 * Plays the first levels through taps. It covers asset loading, flipping tiles, undo and restart
 * from toolbar slots 5 and 6, the restart when the move limit is reached, and the stars and unlock
 * after a solve. Board strings taken before and after taps are compared to count flipped tiles.
 */
package de.pelrivo.tiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.pelrivo.tiles.board.Cell;
import de.pelrivo.tiles.board.TileBoard;

import org.junit.Test;

public class LevelPlayTest extends GameTest {
  @Test
  public void startsWithAssetsFontsAndLevelOne() {
    launch();
    assertNotNull(TilesGame.squareRegion);
    assertNotNull(TilesGame.cursorBlinkRegion);
    assertNotNull(TilesGame.rightActionIcon);
    assertNotNull(game().titleFont);
    assertNotNull(DialogHelper.font);
    assertTrue(game().introFinished);
    // Level 1 is one cell to tap: two bytes, and the tiles around the cell raised.
    assertEquals(2, TileBoard.getMoveLimit());
    assertTrue(board().contains("#"));
  }

  @Test
  public void tapsFlipTilesAndUndoAndRestartPutThemBack() {
    start();
    String level = board();
    tapCell(3, 3);
    assertEquals(1, TileBoard.getMoveCount());
    int flipped = 0;
    for (int i = 0; i < 49; i++) if (level.charAt(i) != board().charAt(i)) flipped++;
    // Eight of the 49 tiles change for a middle cell, against three for a corner cell.
    assertEquals(8, flipped);
    tapToolbar(5);
    assertEquals(level, board());
    assertEquals(0, TileBoard.getMoveCount());
    tapCell(0, 0);
    tapToolbar(6);
    assertEquals(level, board());
  }

  @Test
  public void reachingTheMoveLimitRestarts() {
    start();
    String level = board();
    tapCell(3, 3);
    // Level 1 allows two moves, so the second tap reaches the limit; a second later the level is
    // back at its start with no moves.
    tapCell(5, 1);
    frames(1000);
    assertEquals(level, board());
    assertEquals(0, TileBoard.getMoveCount());
  }

  @Test
  public void solvingGivesStarsAndUnlocksTheNextLevel() {
    start();
    // One tap on this cell clears level 1, which needs a single move.
    Cell cell = TileBoard.buildPath().c();
    tapCell(cell.row, cell.col);
    assertEquals(board(), ".................................................");
    frames(1000);
    // Pausing writes progress, so the unlock count and stars can be read back from storage.
    controller.pause();
    assertEquals(1, EncryptedPrefs.getUnlockedLevels());
    // 205 slots, one per level; clearing level 1 in one move earned all 3 stars.
    byte[] stars = new byte[205];
    EncryptedPrefs.loadStars(stars);
    assertEquals(3, stars[0]);
    controller.resume();
    // Play, in the middle of the lower half, loads level 2.
    tap(GameScreen.screenWidth / 2f, GameScreen.screenHeight - GameScreen.screenWidth / 4f);
    assertNotEquals(".................................................", board());
  }
}
