/*
 * Builds on GameTest's launch, tap, back and frames helpers. play loops over stdin lines; after
 * each input it runs two seconds of game time, drains every started activity with a pause and
 * resume, and prints a text view of the screen. show reads private fields of the game and its
 * screen by reflection and picks one of three layouts by the screen's state byte. Every point it
 * prints is turned from the game's bottom-left origin to top-left pixels by at, so a line can be
 * typed back as a tap.
 */
package de.pelrivo.tiles;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.badlogic.gdx.f.a.b_2;

import de.pelrivo.tiles.board.Cell;
import de.pelrivo.tiles.board.TileBoard;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.JUnitCore;

/**
 * The start: runs AndroidLauncher under Robolectric, the Android host here, and prints what the
 * screen shows, read from the game's state, with each tap target and the point to tap it. Reads
 * input lines: "X Y" a tap in screen pixels from the top left, "X1 Y1 X2 Y2" a drag, "back", or
 * "relaunch" (leaves the game and starts it anew). Activities that the game starts (links, share,
 * ads) are printed, and the game is paused and resumed as when the user comes back from them. Not
 * part of the test run.
 */
public class GameRunner extends GameTest {
  public static void main(String[] args) {
    // Running through JUnitCore lets GameTest's Robolectric runner set up the Android environment
    // that a plain main call would lack.
    org.junit.runner.Result result = new JUnitCore().run(GameRunner.class);
    result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
    // The exit code is 0 only when play ended without failure.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void play() throws Exception {
    launch();
    System.out.println("screen " + GameScreen.screenWidth + " x " + GameScreen.screenHeight
        + "; lines: X Y (a tap from the top left), X1 Y1 X2 Y2 (a drag), back, relaunch");
    show();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      line = line.trim();
      if (line.isEmpty()) continue;
      System.out.println("> " + line);
      String[] words = line.split("\\s+");
      // relaunch is checked before the destroyed test, so it works both after an exit and while
      // the game runs.
      if (line.equals("relaunch")) {
        if (!activity.isDestroyed()) close();
        launch();
      } else if (activity.isDestroyed()) {
        System.out.println("The game is closed; relaunch starts it.");
        continue;
      } else if (line.equals("back")) {
        back();
      } else if (words.length == 4) {
        drag(Float.parseFloat(words[0]), Float.parseFloat(words[1]), Float.parseFloat(words[2]),
            Float.parseFloat(words[3]));
      } else {
        tap(Float.parseFloat(words[0]), Float.parseFloat(words[1]));
      }
      frames(2000);
      // Each started activity is printed and consumed, then the pause, resume and two more seconds
      // let the game react, which may start another, so the loop runs until none is left.
      for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; frames(2000)) {
        System.out.println("  opened: " + (intent.getAction() != null ? intent.getAction() + " " : "")
            + (intent.getData() != null ? intent.getData() : intent.hasExtra(Intent.EXTRA_INTENT)
                ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent.getComponent().getClassName())
            + "; the game pauses and resumes as the user comes back");
        controller.pause().resume();
      }
      // The app finishes after back or the welcome's cancel; close then destroys it, so later
      // lines hit the destroyed branch.
      if (activity.isFinishing()) {
        close();
        System.out.println("The game has exited.");
      } else show();
    }
  }

  /** Goes down at the first point, moves to the second over ten frames, and lifts there. */
  void drag(float x1, float y1, float x2, float y2) {
    touch(MotionEvent.ACTION_DOWN, x1, y1);
    // Ten equal steps 16 ms apart, e.g. from y 1000 to 1250 each step adds 25, ending on the
    // target before the lift.
    for (int step = 1; step <= 10; step++) {
      frames(16);
      touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * step / 10, y1 + (y2 - y1) * step / 10);
    }
    frames(16);
    touch(MotionEvent.ACTION_UP, x2, y2);
  }

  /**
   * Finds only fields declared on the object's own class, not inherited ones; the names must match
   * the private fields being read.
   */
  static Object field(Object object, String name) throws ReflectiveOperationException {
    Field field = object.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(object);
  }

  /** " [name] at X Y" for a point given from the bottom left, as the game takes it. */
  static String at(String name, float x, float y) {
    // E.g. on a 1280-high screen a point 100 from the bottom prints as 1180 from the top, as tap
    // expects.
    return " [" + name + "] at " + Math.round(x) + " " + Math.round(GameScreen.screenHeight - y);
  }

  String cellAt(Cell cell) {
    // A Cell's row is the x index and col the y index from the bottom, so row 0, col 6 prints as
    // column 1, row 1, the top-left cell.
    return at("column " + (cell.row + 1) + ", row " + (7 - cell.col), (cell.row + 0.5f) * cell(),
        (cell.col + 0.5f) * cell());
  }

  private void show() throws ReflectiveOperationException {
    Object screen = field(game(), "screen");
    byte state = (byte) field(screen, "state");
    int level = (int) field(screen, "levelIndex");
    // The board is the bottom w-by-w square with cells of w/7, so the toolbar strip's centre lies
    // half a cell above it.
    float w = w(), c = cell(), toolbar = w + c / 2;
    StringBuilder out = new StringBuilder();
    // State 0 prints the board, 1 the level-complete screen, and any other value the level list.
    if (state == 0) {
      out.append("level ").append(level + 1).append(", moves ").append(TileBoard.getMoveCount()).append(" / ")
          .append(TileBoard.getMoveLimit()).append(", hints ").append(TileGameScreen.hints)
          .append(TileBoard.isWon() ? ", board cleared" : "").append('\n');
      // col runs from 6 down to 0, so the top row prints first; the post-decrement test stops
      // after 0.
      for (int col = 7; col-- != 0; ) {
        for (int row = 0; row < 7; row++) out.append(TileBoard.tiles[row][col].raised ? " #" : " .");
        out.append('\n');
      }
      if (TileBoard.selected != null) out.append("  marked by the hint:").append(cellAt(TileBoard.selected)).append('\n');
      // Arrows are listed only for level indexes 0 to 7.
      if (level < 8)
        for (Cell cell : TileBoard.buildPath()) out.append("  marked by an arrow:").append(cellAt(cell)).append('\n');
      // E.g. with w 720, c is about 102.9, so column 1 is at x 51 and each next column 103
      // further; on a 1280-high screen row 1 is at y 611.
      out.append("  cells: column C, row R from the top left at ").append(Math.round(c / 2)).append(" + ")
          .append(Math.round(c)).append(" (C - 1), ").append(Math.round(GameScreen.screenHeight - w + c / 2))
          .append(" + ").append(Math.round(c)).append(" (R - 1)\n ").append(at("levels", c / 2, toolbar))
          .append(at("hint", c * 1.5f, toolbar)).append(at("undo", c * 5.5f, toolbar))
          .append(at("restart", c * 6.5f, toolbar));
    } else if (state == 1) {
      // 71/448 of the width sets Share and Restart in from the edges; at w 448 they sit 71 from
      // each side, level with Play a quarter width up.
      float side = 71f * w / 448;
      out.append("level ").append((int) field(screen, "lastLevel") + 1).append(" complete: ")
          .append(field(screen, "starsEarned")).append(" of 3 stars\n ").append(at("Share", side, w / 4))
          .append(at("Play", w / 2, w / 4)).append(at("Restart", w - side, w / 4)).append(at("levels", c / 2, toolbar));
    } else {
      // Rows are 3/16 of w apart; the first row's centre is w/8 below the top of the square, moved
      // by scrollOffset.
      float pitch = w * 3 / 16, scroll = (float) field(screen, "scrollOffset");
      int unlocked = (int) field(screen, "unlockedLevels");
      byte[] stars = (byte[]) field(screen, "bestStars");
      out.append("level list, drag up or down in it to scroll:");
      // 41 rows of 5 cover 205 slots; a row whose centre falls outside the square is skipped.
      for (int row = 0; row < 41; row++) {
        float y = w + scroll - w / 8 - row * pitch;
        if (y < 0 || y >= w) continue;
        out.append("\n ");
        // Only slots past unlockedLevels print as locked, so the slot equal to it shows its stars
        // as playable.
        for (int slot = row * 5; slot < row * 5 + 5; slot++)
          out.append(at("level " + (slot + 1) + (slot > unlocked ? " locked" : ", " + stars[slot] + " stars"),
              w / 8 + slot % 5 * pitch, y));
      }
      out.append("\n ").append(at("about", w / 2 - c * 1.5f, toolbar)).append(at("facebook", w / 2 - c / 2, toolbar))
          .append(at("google+", w / 2 + c / 2, toolbar)).append(at("twitter", w / 2 + c * 1.5f, toolbar));
    }
    // The colour target is midway between the top of the toolbar strip (w + c) and the top of the
    // screen.
    out.append("\n ").append(at("colour " + (TilesGame.colorIndex + 1) + " of " + TilesGame.palette.length, w / 2,
        (w + c + GameScreen.screenHeight) / 2));
    if (com.badlogic.gdx.g.d.getInputProcessor() == DialogHelper.stage)
      out.append("\n  (a dialog holds the input)");
    if (DialogHelper.dialogShowing)
      for (b_2 actor : DialogHelper.stage.getActors()) {
        // Only t and g actors get a point to tap; other labelled actors print as indented text
        // with each of their lines prefixed by |, and unlabelled ones are skipped.
        String name = actor instanceof com.badlogic.gdx.f.a.b.g ? "x, cancel" : label(actor);
        if (actor instanceof com.badlogic.gdx.f.a.b.t || actor instanceof com.badlogic.gdx.f.a.b.g)
          out.append("\n ").append(at(name, actor.g_2 + actor.width / 2, actor.h_2 + actor.height / 2));
        else if (name != null) out.append("\n  | ").append(name.replace("\n", "\n  | "));
      }
    System.out.println(out);
  }
}
