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

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs AndroidLauncher under Robolectric, the Android host here, and prints what can be
 * seen of the game. Reads touches from standard input, one a line: "X Y" in screen pixels from the
 * top left, or "back". Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRunner {
  public static void main(String[] args) {
    org.junit.runner.Result result = new JUnitCore().run(GameRunner.class);
    result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void play() throws Exception {
    AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    System.out.println("screen " + GameScreen.screenWidth + " x " + GameScreen.screenHeight
        + "; touches: X Y from the top left, or back");
    show(activity);
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; !activity.isFinishing() && (line = in.readLine()) != null; ) {
      line = line.trim();
      if (line.isEmpty()) continue;
      System.out.println("> " + line);
      if (line.equals("back")) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      } else {
        String[] xy = line.split("\\s+");
        touch(view, MotionEvent.ACTION_DOWN, xy);
        touch(view, MotionEvent.ACTION_UP, xy);
      }
      show(activity);
    }
    if (activity.isFinishing()) System.out.println("The game has exited.");
  }

  private static void touch(View view, int action, String[] xy) {
    long now = SystemClock.uptimeMillis();
    MotionEvent event = MotionEvent.obtain(now, now, action, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0);
    view.dispatchTouchEvent(event);
    event.recycle();
  }

  private static void show(AndroidLauncher activity) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    StringBuilder out = new StringBuilder();
    for (int col = 7; col-- != 0; ) {
      for (int row = 0; row < 7; row++) out.append(TileBoard.tiles[row][col].raised ? " #" : " .");
      out.append('\n');
    }
    out.append("moves ").append(TileBoard.getMoveCount()).append(" / ").append(TileBoard.getMoveLimit())
        .append(", hints ").append(TileGameScreen.hints).append(TileBoard.isWon() ? ", board cleared" : "");
    if (TileBoard.selected != null)
      out.append("\n  hint: tap the cell at column ").append(TileBoard.selected.row + 1).append(" from the left, row ")
          .append(7 - TileBoard.selected.col).append(" from the top");
    if (DialogHelper.dialogShowing)
      for (b_2 actor : DialogHelper.stage.getActors())
        if (actor instanceof com.badlogic.gdx.f.a.b.i)
          out.append("\n  | ").append(((com.badlogic.gdx.f.a.b.i) actor).r);
        else if (actor instanceof com.badlogic.gdx.f.a.b.t)
          out.append("\n  [").append(((com.badlogic.gdx.f.a.b.t) actor).M.r).append("] at ")
              .append(Math.round(actor.g_2 + actor.width / 2)).append(' ')
              .append(Math.round(GameScreen.screenHeight - actor.h_2 - actor.height / 2));
    for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; )
      out.append("\n  opened: ").append(intent.getAction()).append(' ')
          .append(intent.getData() != null ? intent.getData() : intent.getParcelableExtra(Intent.EXTRA_INTENT));
    System.out.println(out);
  }
}
