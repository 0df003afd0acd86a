package de.pelrivo.tiles;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.badlogic.gdx.f.a.b_2;

import de.pelrivo.tiles.board.TileBoard;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;

/**
 * The start: runs AndroidLauncher under Robolectric, the Android host here, and prints what can be
 * seen of the game. Reads touches from standard input, one a line: "X Y" in screen pixels from the
 * top left, or "back". Not part of the test run.
 */
public class GameRunner extends GameTest {
  public static void main(String[] args) {
    org.junit.runner.Result result = new JUnitCore().run(GameRunner.class);
    result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void play() throws Exception {
    launch();
    System.out.println("screen " + GameScreen.screenWidth + " x " + GameScreen.screenHeight
        + "; touches: X Y from the top left, or back");
    show();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; !activity.isFinishing() && (line = in.readLine()) != null; ) {
      line = line.trim();
      if (line.isEmpty()) continue;
      System.out.println("> " + line);
      if (line.equals("back")) {
        back();
      } else {
        String[] xy = line.split("\\s+");
        touch(MotionEvent.ACTION_DOWN, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
        touch(MotionEvent.ACTION_UP, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
      }
      frames(2000);
      show();
    }
    if (activity.isFinishing()) System.out.println("The game has exited.");
  }

  private void show() {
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
        if (actor instanceof com.badlogic.gdx.f.a.b.t)
          out.append("\n  [").append(label(actor)).append("] at ").append(Math.round(actor.g_2 + actor.width / 2))
              .append(' ').append(Math.round(GameScreen.screenHeight - actor.h_2 - actor.height / 2));
        else if (label(actor) != null) out.append("\n  | ").append(label(actor));
    for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; )
      out.append("\n  opened: ").append(intent.getAction()).append(' ')
          .append(intent.getData() != null ? intent.getData() : intent.getParcelableExtra(Intent.EXTRA_INTENT));
    System.out.println(out);
  }
}
