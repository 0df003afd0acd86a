/*
 * Checks rules that cut across screens: the order in which back closes things, the three tiles
 * flipped by a corner cell, how EncryptedPrefs stores star counts, and how launches advance the
 * stage.
 */
package de.pelrivo.tiles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.pelrivo.tiles.board.TileBoard;

import org.junit.Test;

public class RulesTest extends GameTest {
  @Test
  public void backClosesEachKindOfDialogThenLeavesTheListThenTheGame() {
    start();
    back(); // the tutorial, which leaves the input with the game
    assertFalse(DialogHelper.dialogShowing);
    TileGameScreen.hints = 0;
    tapToolbar(1);
    back(); // the hints dialog, which holds the input
    assertFalse(DialogHelper.dialogShowing);
    tapToolbar(0);
    tapListIcon(0);
    back(); // the about dialog
    assertFalse(DialogHelper.dialogShowing);
    back(); // the level list
    assertFalse(activity.isFinishing());
    // A board move after back shows the list was closed and play resumed.
    tapCell(3, 3);
    assertEquals(1, TileBoard.getMoveCount());
    // With no dialog and nothing for the screen to go back to, back leaves the app.
    back();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void cornerCellFlipsThreeTiles() {
    start();
    String level = board();
    tapCell(0, 6);
    int flipped = 0;
    for (int i = 0; i < 49; i++) if (level.charAt(i) != board().charAt(i)) flipped++;
    assertEquals(3, flipped);
  }

  @Test
  public void countersPackFiveToAValueAndSkipEmptyGroups() {
    launch();
    byte[] stars = new byte[205];
    stars[0] = 1;
    stars[1] = 2;
    stars[2] = 3;
    stars[4] = 1;
    stars[204] = 3;
    EncryptedPrefs.saveStars(stars);
    // Stars 5 to 9 are all zero, so group b1 is never written, yet those slots load back as zeros.
    assertNull(activity.getSharedPreferences("de.pelrivo.tiles", 0).getString("b1", null));
    byte[] loaded = new byte[205];
    EncryptedPrefs.loadStars(loaded);
    assertArrayEquals(stars, loaded);
  }

  @Test
  public void stageStaysAtFiveUntilEightLevelsAreUnlocked() {
    launch();
    // Six calls with too few levels unlocked all return false; once eight are unlocked the next
    // call is true and the one after false again.
    for (int i = 0; i < 6; i++) assertFalse(EncryptedPrefs.advanceStage());
    EncryptedPrefs.saveUnlockedLevels(8);
    assertTrue(EncryptedPrefs.advanceStage());
    assertFalse(EncryptedPrefs.advanceStage());
  }
}
