/*
 * Covers the screen's jobs beyond play: the welcome and its links, the rate dialog, the level list
 * with its scrolling and links, and hints. It also covers the tutorial, sharing after a level, the
 * colour tap, saving on pause and dialog layout. Each test starts from start() or launch() and
 * checks results through the board, dialog texts, stored preferences and the activities the game
 * opens.
 */
package de.pelrivo.tiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import de.pelrivo.tiles.board.Cell;
import de.pelrivo.tiles.board.TileBoard;

import org.junit.Test;

public class ScreenJobsTest extends GameTest {
  @Test
  public void welcomeOnFirstLaunchOnly() {
    launch();
    assertTrue(dialog().contains(TilesGame.translate("welcome_message")));
    click(TilesGame.translate("privacy_policy"));
    // The privacy link opens urls[2] and leaves the welcome up, so ok can still be clicked.
    assertEquals(AndroidLauncher.urls[2], opened());
    assertTrue(dialog().contains(TilesGame.translate("welcome_message")));
    click(TilesGame.translate("ok"));
    assertTrue(EncryptedPrefs.isWelcomeShown());
    assertTrue(activity.adReady);
    close();
    launch();
    // The next launch skips the welcome because isWelcomeShown was stored on ok.
    assertFalse(dialog().contains(TilesGame.translate("welcome_message")));
  }

  @Test
  public void welcomeCancelAndBackLeaveTheApp() {
    launch();
    // Tapping the first g actor, which GameRunner lists as "x, cancel", leaves the app, as back
    // does on the next launch.
    tapActor(actor(com.badlogic.gdx.f.a.b.g.class, null));
    assertTrue(activity.isFinishing());
    launch();
    back();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void rateDialogWhenTheStageAdvancesToSix() {
    start();
    close();
    EncryptedPrefs.saveUnlockedLevels(8);
    // Eight unlocked levels and five advances make the advance in the next create return true and
    // show the rate dialog.
    for (int i = 0; i < 5; i++) EncryptedPrefs.advanceStage();
    launch();
    assertTrue(dialog().contains(TilesGame.translate("rate_message")));
    click(TilesGame.translate("rate"));
    assertEquals(AndroidLauncher.urls[0], opened());
    assertFalse(DialogHelper.dialogShowing);
  }

  @Test
  public void levelListLoadsUnlockedLevelsAndBackReturns() {
    start();
    tapCell(3, 3);
    tapToolbar(0);
    // Index 1 is still locked, so this tap changes nothing and the earlier move stays counted;
    // index 0 then reloads level 1 with no moves.
    tapLevel(1);
    assertEquals(1, TileBoard.getMoveCount());
    tapLevel(0);
    assertEquals(0, TileBoard.getMoveCount());
    tapToolbar(0);
    // back from the list returns to the board, where a tap counts as a move again.
    back();
    tapCell(3, 3);
    assertEquals(1, TileBoard.getMoveCount());
  }

  @Test
  public void dragScrollsTheLevelList() {
    start();
    close();
    // 100 unlocked levels make the rows reached by scrolling playable.
    EncryptedPrefs.saveUnlockedLevels(100);
    launch();
    tapToolbar(0);
    tapLevel(0);
    int before = TileBoard.getMoveLimit();
    tapToolbar(0);
    // A 250-pixel drag in ten steps from the top of the square moves the list; the same slot then
    // loads a level with a lower move limit than level 1.
    touch(MotionEvent.ACTION_DOWN, w() / 2, GameScreen.screenHeight - w());
    for (int i = 1; i <= 10; i++) {
      touch(MotionEvent.ACTION_MOVE, w() / 2, GameScreen.screenHeight - w() + 25 * i);
      frames(16);
    }
    touch(MotionEvent.ACTION_UP, w() / 2, GameScreen.screenHeight - w() + 250);
    frames(2000);
    tapLevel(0);
    assertTrue(TileBoard.getMoveLimit() < before);
  }

  @Test
  public void aboutDialogAndSocialPagesOpenTheirLinks() {
    start();
    tapToolbar(0);
    String[] buttons = {"terms_and_conditions", "privacy_policy", "imprint", "give_feedback"};
    for (int i = 0; i < 4; i++) {
      tapListIcon(0);
      assertTrue(dialog().contains(TilesGame.translate("about_message")));
      click(TilesGame.translate(buttons[i]));
      assertFalse(DialogHelper.dialogShowing);
      // The about buttons open urls 1 to 4 in order and close the dialog; list icons 1 to 3 open
      // urls 5 to 7 with no dialog.
      assertEquals(AndroidLauncher.urls[i + 1], opened());
    }
    for (int i = 1; i <= 3; i++) {
      tapListIcon(i);
      assertEquals(AndroidLauncher.urls[i + 4], opened());
    }
  }

  @Test
  public void hintsSelectTheNextCellUntilNoneAreLeft() {
    start();
    Cell levelCell = TileBoard.buildPath().c();
    tapToolbar(1);
    // One hint leaves 19 and marks the first cell of the path.
    assertEquals(19, TileGameScreen.hints);
    assertEquals(levelCell, TileBoard.selected);
    // A tapped cell leaves the path.
    tapCell(levelCell.row, levelCell.col);
    assertEquals(0, TileBoard.buildPath().b);
    frames(1000);
    // Play loads the next level; a hint with none left then opens the hints dialog instead.
    tap(w() / 2, GameScreen.screenHeight - w() / 4);
    TileGameScreen.hints = 0;
    tapToolbar(1);
    assertTrue(dialog().contains(TilesGame.translate("hints_message")));
  }

  @Test
  public void tutorialAfterALevelLoadsAndATapClosesIt() {
    start();
    assertTrue(dialog().contains(TilesGame.translate("tutorial_1")));
    tapCell(3, 3);
    // A board tap closes the tutorial; restart loads the level again, and the tutorial comes back
    // with it.
    assertEquals("", dialog());
    tapToolbar(6);
    assertTrue(dialog().contains(TilesGame.translate("tutorial_1")));
  }

  @Test
  public void levelCompleteSharesAndRestarts() {
    start();
    String level = board();
    Cell cell = TileBoard.buildPath().c();
    tapCell(cell.row, cell.col);
    frames(1000);
    // 0.15 and 0.85 of the width at a quarter up hit Share and Restart, close to the 71/448 ≈
    // 0.158 of w that GameRunner prints.
    tap(w() * 0.15f, GameScreen.screenHeight - w() / 4);
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The shared text comes inside a chooser; it starts with the share message and ends with the
    // store link, urls[0].
    String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    assertTrue(text.startsWith(TilesGame.translate("share_message")));
    assertTrue(text.endsWith(AndroidLauncher.urls[0]));
    tap(w() * 0.85f, GameScreen.screenHeight - w() / 4);
    assertEquals(level, board());
  }

  @Test
  public void tapAboveTheToolbarCyclesTheColour() {
    start();
    TilesGame.colorIndex = TilesGame.palette.length - 1;
    // y 5 from the top lies above the toolbar; from the last colour the index wraps to 0, then
    // steps to 1.
    tap(w() / 2, 5);
    assertEquals(0, TilesGame.colorIndex);
    tap(w() / 2, 5);
    assertEquals(1, TilesGame.colorIndex);
  }

  @Test
  public void progressIsSavedOnPauseAndRestored() {
    start();
    tapToolbar(1);
    Cell cell = TileBoard.buildPath().c();
    tapCell(cell.row, cell.col);
    frames(1000);
    // Key z is taken while the game runs and must read the same after a relaunch.
    String key = activity.getSharedPreferences("de.pelrivo.tiles", 0).getString("z", null);
    close();
    // The hints are saved on pause, but not as the plain text "19" under a.
    assertNotEquals("19", activity.getSharedPreferences("de.pelrivo.tiles", 0).getString("a", null));
    TileGameScreen.hints = 0;
    launch();
    assertEquals(key, activity.getSharedPreferences("de.pelrivo.tiles", 0).getString("z", null));
    assertEquals(19, TileGameScreen.hints);
    // Level 2 is unlocked and loads.
    assertNotEquals(".................................................", board());
  }

  @Test
  public void dialogsLayOutFromTheScreenSize() {
    start();
    game().resize(720, 1280);
    // After resize(720, 1280) the stage is 720 wide and the watch-video button fills it less 64.
    assertEquals(720, DialogHelper.stage.b.width);
    TileGameScreen.hints = 0;
    tapToolbar(1);
    assertEquals(720 - 64, actor(com.badlogic.gdx.f.a.b.t.class, TilesGame.translate("watch_video")).width, 0.01f);
  }
}
