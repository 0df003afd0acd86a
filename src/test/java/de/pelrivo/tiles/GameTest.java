/*
 * Base for the Robolectric tests and the runner. launch builds the activity, finds the game's view
 * and runs a second of frames; the helpers then turn board, toolbar and list positions into pixel
 * taps on that view. Game time moves only when frames idles the main looper, so each input helper
 * ends with frames to let the game react. The board is the bottom w-by-w square, 7 cells a side,
 * with the toolbar a cell-high strip above it. board, dialog and label read the game's static
 * state directly.
 */
package de.pelrivo.tiles;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.f.a.b_2;

import de.pelrivo.tiles.board.TileBoard;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Runs AndroidLauncher under Robolectric and plays it through touches and keys on its view. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
  ActivityController<AndroidLauncher> controller;
  AndroidLauncher activity;
  View view;

  AndroidLauncher launch() {
    controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
    activity = controller.get();
    // The content view's first child is the surface that touches and keys are sent to.
    view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    // A second of frames lets startup finish before a test taps.
    frames(1000);
    return activity;
  }

  /** A first launch with the welcome accepted. */
  AndroidLauncher start() {
    launch();
    click(TilesGame.translate("ok"));
    return activity;
  }

  float w() {
    return GameScreen.screenWidth;
  }

  /** A slot of the level list, as the list is drawn when not scrolled. */
  void tapLevel(int level) {
    float pitch = w() * 3 / 16;
    // Slots are 3/16 of w apart from a w/32 margin, five to a row from the top of the square; e.g.
    // with w 720 the pitch is 135, and index 5 starts the second row at x 22.5 + 67.5 = 90.
    tap(w() / 32 + (level % 5 + 0.5f) * pitch, GameScreen.screenHeight - w() + w() / 32 + (level / 5 + 0.5f) * pitch);
  }

  /** A slot of the level list's toolbar: 0 about, 1 to 3 the social pages. */
  void tapListIcon(int slot) {
    // Four slots w/7 wide, centred on the screen and half a slot above the board; slot 0 is at w/2
    // - 2w/7 + w/14.
    tap(w() / 2 - w() * 2 / 7 + (slot + 0.5f) * w() / 7, GameScreen.screenHeight - w() - w() / 14);
  }

  /** Leaves the game; the next launch() starts it anew. */
  void close() {
    // Pause comes first in the teardown, and the tests rely on progress being written then.
    controller.pause().stop().destroy();
  }

  TilesGame game() {
    return (TilesGame) activity.a();
  }

  void frames(long millis) {
    // Robolectric's paused looper runs only what falls due within this much simulated time, so
    // this drives both frames and scheduled tasks.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  void touch(int action, float x, float y) {
    // The down and up of a tap carry the same time, so the press takes no time at all.
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
  }

  /** A tap at x, y from the top left, then a second of frames. */
  void tap(float x, float y) {
    touch(MotionEvent.ACTION_DOWN, x, y);
    touch(MotionEvent.ACTION_UP, x, y);
    frames(1000);
  }

  float cell() {
    return GameScreen.screenWidth / 7f;
  }

  void tapCell(int row, int col) {
    // row is x and col is y from the bottom, so tapCell(3, 3) is the centre cell and tapCell(0, 6)
    // the top-left corner.
    tap((row + 0.5f) * cell(), GameScreen.screenHeight - (col + 0.5f) * cell());
  }

  /** Slot 0 to 6 of the toolbar strip above the board. */
  void tapToolbar(int slot) {
    tap((slot + 0.5f) * cell(), GameScreen.screenHeight - GameScreen.screenWidth - cell() / 2);
  }

  void back() {
    // Only the key-down is sent, which is the event keyDown acts on.
    view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    frames(1000);
  }

  b_2 actor(Class<?> type, String text) {
    // Returns the first match in stage order; a null text matches any actor of the type, and no
    // match fails with the dialog's texts in the message.
    for (b_2 actor : DialogHelper.stage.getActors())
      if (type.isInstance(actor) && (text == null || text.equals(label(actor)))) return actor;
    throw new AssertionError("no " + type.getSimpleName() + " " + text + " in: " + dialog());
  }

  static String label(b_2 actor) {
    // Only t and i actors give text; every other actor gives null, which dialog() and show skip.
    return actor instanceof com.badlogic.gdx.f.a.b.t ? ((com.badlogic.gdx.f.a.b.t) actor).M.r.toString()
        : actor instanceof com.badlogic.gdx.f.a.b.i ? ((com.badlogic.gdx.f.a.b.i) actor).r.toString() : null;
  }

  /** Taps the middle of an actor of the open dialog. */
  void tapActor(b_2 actor) {
    // Actor positions are from the bottom left, so y is flipped: an actor at y 100 with height 50
    // is tapped at H - 125 from the top.
    tap(actor.g_2 + actor.width / 2, GameScreen.screenHeight - actor.h_2 - actor.height / 2);
  }

  void click(String buttonText) {
    tapActor(actor(com.badlogic.gdx.f.a.b.t.class, buttonText));
  }

  /** The texts of the open dialog, or "" when none is open. */
  String dialog() {
    StringBuilder text = new StringBuilder();
    // Every text is followed by |, so "ok" and "cancel" read "ok|cancel|", and with no dialog the
    // result is "".
    if (DialogHelper.dialogShowing)
      for (b_2 actor : DialogHelper.stage.getActors())
        if (label(actor) != null) text.append(label(actor)).append('|');
    return text.toString();
  }

  /** The raised tiles, row by row. */
  static String board() {
    StringBuilder text = new StringBuilder();
    // 49 characters, row index outer and col inner, # for raised; an all-dot string is a cleared
    // board.
    for (int row = 0; row < 7; row++)
      for (int col = 0; col < 7; col++) text.append(TileBoard.tiles[row][col].raised ? '#' : '.');
    return text.toString();
  }

  /** The address of the next activity the game started. */
  String opened() {
    Intent intent = shadowOf(activity).getNextStartedActivity();
    // Each call consumes one started activity; it gives null when none is left and the text "null"
    // when the intent has no data.
    return intent == null ? null : String.valueOf(intent.getData());
  }
}
