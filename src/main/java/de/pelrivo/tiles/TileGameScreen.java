/*
 * Runs a seven-by-seven tile puzzle screen with three states: 0 plays the board held by TileBoard,
 * 1 shows the star result of a solved level with share, play and restart buttons, and 2 shows a
 * scrolling grid of all 205 levels. setState switches state, keeps the old one in prevState and
 * restarts fadeProgress. render then cross-fades by calling drawPhase for prevState at 1 -
 * fadeProgress and for state at fadeProgress. tap maps touches to the board square, to the toolbar
 * row just above it, or to the title area above that. loadLevel decodes one level's bytes into
 * TileBoard, possibly after advanceOrDefer defers it to show(), and pause writes hints, unlocked
 * levels and stars to EncryptedPrefs.
 */
package de.pelrivo.tiles;

import com.badlogic.gdx.b_2;

import de.pelrivo.tiles.board.Cell;
import de.pelrivo.tiles.board.Tile;
import de.pelrivo.tiles.board.TileBoard;

import java.util.Arrays;

public final class TileGameScreen extends GameScreen {

  /**
   * Static, so every instance shares it. Loaded in create, lowered by one for each hint used in
   * tap and saved in pause; at zero a hint tap opens dialog 3 instead.
   */
  public static int hints;

  /**
   * Seven tiles plus eight one-pixel lines fill screenWidth, so for screenWidth 400 a tile is (400
   * - 8) / 7 = 56.
   */
  private float tileSize;

  /**
   * Runs from 0 to 1 during a restart; it turns the restart icon one full turn and counts the move
   * display down.
   */
  private float resetProgress;
  /**
   * Runs from 0 to 1 after loadLevel and counts the move display down the same way.
   */
  private float moveProgress;
  /**
   * Runs from 0 to 1 after each state change and during the intro; board and toolbar taps wait
   * until it reaches 0.75.
   */
  private float fadeProgress;

  /**
   * While resetting or moving is set, taps are ignored, render skips its win and limit checks, and
   * the hint, undo and restart icons are drawn half transparent.
   */
  private boolean resetting;
  private boolean moving;
  /**
   * Set when showInterstitial ran instead of loading the chosen level; show() clears it and loads
   * the level then.
   */
  private boolean pendingReturn;

  /**
   * Wraps within 0..1: the first half draws cursorRegion and the second half cursorBlinkRegion.
   */
  private float pulseOffset;
  /**
   * Wraps within 0..2 and is folded into a triangle wave, so the hint arrows rise and then fall
   * back.
   */
  private float pulsePhase;
  /**
   * Equals TileBoard.getMoveCount while idle on the board; during a load or reset it is scaled
   * down from startMoves to 0.
   */
  private int moves;
  private int startMoves;
  /**
   * 1 to 3 for the level just won; it decides which result stars are dimmed.
   */
  private byte starsEarned;

  private int levelIndex;
  /**
   * Highest level index the player may open. create starts levelIndex here, and winning this very
   * level raises it by one.
   */
  private int unlockedLevels;
  /**
   * Index of the level just won, shown as its number on the result screen.
   */
  private int lastLevel;

  /**
   * How far the level list is scrolled, starting at 0 for the top row.
   */
  private float scrollOffset;
  private float scrollSpeed;

  /**
   * The state shown before the last change; drawn fading out and restored by handleBack.
   */
  private byte prevState;
  /**
   * 0 for the board, 1 for the result screen and 2 for the level list.
   */
  private byte state;

  /**
   * Square from 0,0 to screenWidth, reset in resize and passed in just before the level grid is
   * drawn.
   */
  private final com.badlogic.gdx.math.h bounds = new com.badlogic.gdx.math.h();
  private final com.badlogic.gdx.graphics.g2d.f layout =
      new com.badlogic.gdx.graphics.g2d.f();

  /**
   * True until the first fade ends: only the title and the current state fade in, and no load,
   * reset or win logic runs until then.
   */
  private boolean introPending = true;

  /**
   * Best star count, 0 to 3, for each of the 205 levels; loaded in create, raised on wins and
   * saved in pause.
   */
  public final byte[] bestStars = new byte[205];

  /**
   * Does nothing when the state is unchanged, so at the moment of each change prevState differs
   * from state. Hiding the dialog and zeroing fadeProgress make every switch start a fresh
   * cross-fade.
   */
  private void setState(byte state) {
    if (this.state != state) {
      DialogHelper.hideDialog();
      prevState = this.state;
      this.state = state;
      fadeProgress = 0f;
      if (this.state == 2) {
        // The list rows have a pitch of 3 * screenWidth / 16, with five levels per row, so the
        // current row lands two rows below the top: level 37 is in row 7, which gives an offset of
        // 5 pitches. The next call passes the list height, one margin plus 41 rows, minus one
        // screen, which is the same value used while scrolling.
        scrollOffset = (levelIndex / 5 - 2) * ((screenWidth / 16f) * 3);
        scrollOffset = com.badlogic.gdx.math.c.a(
            scrollOffset, screenWidth / 16f + 41 * (screenWidth / 8f + screenWidth / 16f) - screenWidth);
        scrollSpeed = 0f;
      }
    }
  }

  /**
   * Draws one state at the given alpha and draws nothing at alpha 0. The toolbar row is centred at
   * screenWidth + screenWidth / 14, and icons are screenWidth / 12 wide, so each minus screenWidth
   * / 24 centres an icon on its slot. delta is the scaled time from render.
   */
  private void drawPhase(
      com.badlogic.gdx.graphics.g2d.n batch,
      com.badlogic.gdx.graphics.g2d.b font,
      float delta,
      int state, float alpha) {
    if (alpha != 0f) {
      if (state == 2) {
        batch.a(
            TilesGame.palette[TilesGame.colorIndex].I,
            TilesGame.palette[TilesGame.colorIndex].J,
            TilesGame.palette[TilesGame.colorIndex].K,
            alpha);
        // On iOS the list toolbar shows only the menu icon, centred. Elsewhere four icons are
        // centred at 4, 6, 8 and 10 fourteenths of screenWidth, the same centres as the four tap
        // ranges in tap.
        if (com.badlogic.gdx.g.a.c().equals(b_2.iOS))
          batch.a(
              TilesGame.menuIcon,
              screenWidth / 2f - screenWidth / 24f,
              screenWidth + screenWidth / 14f - screenWidth / 24f,
              screenWidth / 12f,
              screenWidth / 12f);
        else {
          batch.a(
              TilesGame.menuIcon,
              screenWidth / 2f - screenWidth / 14f * 3 - screenWidth / 24f,
              screenWidth + screenWidth / 14f - screenWidth / 24f,
              screenWidth / 12f,
              screenWidth / 12f);
          batch.a(
              TilesGame.leftActionIcon,
              screenWidth / 2f - screenWidth / 14f - screenWidth / 24f,
              screenWidth + screenWidth / 14f - screenWidth / 24f,
              screenWidth / 12f,
              screenWidth / 12f);
          batch.a(
              TilesGame.middleActionIcon,
              screenWidth / 2f + screenWidth / 14f - screenWidth / 24f,
              screenWidth + screenWidth / 14f - screenWidth / 24f,
              screenWidth / 12f,
              screenWidth / 12f);
          batch.a(
              TilesGame.rightActionIcon,
              screenWidth / 2f + screenWidth / 14f * 3 - screenWidth / 24f,
              screenWidth + screenWidth / 14f - screenWidth / 24f,
              screenWidth / 12f,
              screenWidth / 12f);
        }
      } else {
        // Draws moves / limit centred on the screen: the width of " / " is measured first, moves
        // is drawn ending at its left edge and the limit is drawn starting at its right edge.
        font.a(
            TilesGame.palette[TilesGame.colorIndex].I,
            TilesGame.palette[TilesGame.colorIndex].J,
            TilesGame.palette[TilesGame.colorIndex].K,
            alpha);
        font.a.a(1f, 1f);
        this.layout.a(font, " / ");
        float width = this.layout.b_3;
        font.a(batch, this.layout, (screenWidth - width) / 2f, screenWidth
            + screenWidth / 14f + font.a.i / 2f);
        this.layout.a(font, "" + moves);
        font.a(batch, this.layout, (screenWidth - width) / 2f - this.layout.b_3, screenWidth
            + screenWidth / 14f + font.a.i / 2f);
        this.layout.a(font, "" + (int) TileBoard.getMoveLimit());
        font.a(batch, this.layout, (width + screenWidth) / 2f, screenWidth
            + screenWidth / 14f + font.a.i / 2f);
        batch.a(
            TilesGame.palette[TilesGame.colorIndex].I,
            TilesGame.palette[TilesGame.colorIndex].J,
            TilesGame.palette[TilesGame.colorIndex].K,
            alpha);
        batch.a(
            TilesGame.levelsIcon,
            screenWidth / 14f - screenWidth / 24f,
            screenWidth + screenWidth / 14f - screenWidth / 24f,
            screenWidth / 12f,
            screenWidth / 12f);
        // The hint icon in slot 1 stays at full alpha only while TileBoard.canMove holds and no
        // load or reset is running, which is the same test tap uses.
        batch.a(
            TilesGame.palette[TilesGame.colorIndex].I,
            TilesGame.palette[TilesGame.colorIndex].J,
            TilesGame.palette[TilesGame.colorIndex].K,
            alpha * ((TileBoard.canMove() && !(resetting || moving)) ? 1f : 0.5f));
        batch.a(
            TilesGame.hintIcon,
            screenWidth / 14f * 3 - screenWidth / 24f,
            screenWidth + screenWidth / 14f - screenWidth / 24f,
            screenWidth / 12f,
            screenWidth / 12f);
        // The remaining hints are drawn in the batch's current colour at 0.4 scale, near the top
        // right of the hint icon.
        com.badlogic.gdx.graphics.b color = batch.d();
        font.c.g.a(color);
        font.a.a(0.4f, 0.4f);
        this.layout.a(font, "" + hints);
        font.a(batch, this.layout, screenWidth / 7f * 2 - this.layout.b_3 - this.layout.c_3 / 2, screenWidth
            + this.layout.c_3 * 1.5f);
        // The icons in slots 5 and 6 dim according to hasMoves and canUndo, matching cases 5 and 6
        // in tap.
        batch.a(
            TilesGame.palette[TilesGame.colorIndex].I,
            TilesGame.palette[TilesGame.colorIndex].J,
            TilesGame.palette[TilesGame.colorIndex].K,
            alpha * ((TileBoard.hasMoves() && !(resetting || moving)) ? 1f : 0.5f));
        batch.a(
            TilesGame.undoIcon,
            screenWidth - screenWidth / 14f * 3 - screenWidth / 24f,
            screenWidth + screenWidth / 14f - screenWidth / 24f,
            screenWidth / 12f,
            screenWidth / 12f);
        batch.a(
            TilesGame.palette[TilesGame.colorIndex].I,
            TilesGame.palette[TilesGame.colorIndex].J,
            TilesGame.palette[TilesGame.colorIndex].K,
            alpha * ((TileBoard.canUndo() && !(resetting || moving)) ? 1f : 0.5f));
        // Rotated about its centre, half the icon size, by one full turn as resetProgress goes
        // from 0 to 1.
        batch.a(
            TilesGame.restartIcon,
            screenWidth - screenWidth / 14f - screenWidth / 24f,
            screenWidth + screenWidth / 14f - screenWidth / 24f,
            screenWidth / 24f,
            screenWidth / 24f,
            screenWidth / 12f,
            screenWidth / 12f,
            1f, 1f,
            -360f * resetProgress);
      }
      switch (state) {
        case 0:
          batch.a(
              TilesGame.palette[TilesGame.colorIndex].I,
              TilesGame.palette[TilesGame.colorIndex].J,
              TilesGame.palette[TilesGame.colorIndex].K,
              0.5f * alpha);
          // The loops pre-decrement: starting at 8 they run x from 7 down to 0, eight lines at a
          // pitch of tileSize + 1; starting at 7 they run 6 down to 0 for the seven tiles.
          int x, y;
          // Grid lines: one vertical and one horizontal per step
          for (x = 8; 0 <= --x; ) {
            batch.a(
                TilesGame.squareRegion, (tileSize + 1) * x, 0f, 1f, screenWidth);
            batch.a(
                TilesGame.squareRegion, 0f, (tileSize + 1) * x, screenWidth, 1f);
          }
          batch.a(
              TilesGame.palette[TilesGame.colorIndex].I,
              TilesGame.palette[TilesGame.colorIndex].J,
              TilesGame.palette[TilesGame.colorIndex].K,
              alpha);
          for (x = 7; 0 <= --x; )
            for (y = 7; 0 <= --y; ) {
              Tile tile = TileBoard.tiles[x][y];
              // Each tile shrinks around its cell centre according to its progress: at progress
              // 0.5 with tileSize 56 it is drawn 28 wide and offset by 14.
              batch.a(
                  TilesGame.squareRegion,
                  1f + x * (tileSize + 1) + tileSize * (1f - tile.progress) / 2,
                  1f + y * (tileSize + 1) + tileSize * (1f - tile.progress) / 2,
                  tileSize * tile.progress,
                  tileSize * tile.progress);
            }
          if (TileBoard.selected != null) {
            pulseOffset = (pulseOffset + delta) % 1;
            // The cursor uses the background colour over a raised tile and the palette colour
            // otherwise.
            if (TileBoard.tiles[TileBoard.selected.row][TileBoard.selected.col].raised)
              batch.a(
                  TilesGame.background.I,
                  TilesGame.background.J,
                  TilesGame.background.K,
                  alpha);
            else batch.a(
                TilesGame.palette[TilesGame.colorIndex].I,
                TilesGame.palette[TilesGame.colorIndex].J,
                TilesGame.palette[TilesGame.colorIndex].K,
                alpha);
            // selected.row sets the x position and selected.col the y position, the same order in
            // which tap passes x and y to tapCell.
            batch.a(
                pulseOffset < 0.5f ? TilesGame.cursorRegion:TilesGame.cursorBlinkRegion,
                1 + TileBoard.selected.row * (tileSize + 1),
                1 + TileBoard.selected.col * (tileSize + 1),
                tileSize,
                tileSize);
          }
          // Levels 0 to 7 show TileBoard.buildPath as arrows. Each arrow is drawn twice, a
          // background-coloured back shape and then the palette arrow over it. Its y moves by up
          // to screenWidth / 28: pulsePhase 0.5 gives half of that, and 1.5 folds back to 0.5.
          if (levelIndex < 8) {
            pulsePhase = (pulsePhase + delta) % 2;
            for (Cell cell:TileBoard.buildPath()) {
              batch.a(
                  TilesGame.background.I,
                  TilesGame.background.J,
                  TilesGame.background.K,
                  alpha);
              batch.a(
                  TilesGame.hintArrowBackRegion,
                  1 + cell.row * (tileSize + 1) + screenWidth / 28f,
                  1 + (cell.col + 0.5f) * (tileSize + 1)
                      + screenWidth / 28f
                      * (pulsePhase > 1 ? 2 - pulsePhase : pulsePhase),
                  screenWidth / 14f,
                  screenWidth / 12.705882f);
              batch.a(
                  TilesGame.palette[TilesGame.colorIndex].I,
                  TilesGame.palette[TilesGame.colorIndex].J,
                  TilesGame.palette[TilesGame.colorIndex].K,
                  alpha);
              batch.a(
                  TilesGame.hintArrowRegion,
                  1 + cell.row * (tileSize + 1) + screenWidth / 28f,
                  1 + (cell.col + 0.5f) * (tileSize + 1)
                      + screenWidth / 28f
                      * (pulsePhase > 1 ? 2 - pulsePhase : pulsePhase),
                  screenWidth / 14f,
                  screenWidth / 12.705882f);
            }
          }
          break;
        case 1:
          batch.a(
              TilesGame.palette[TilesGame.colorIndex].I,
              TilesGame.palette[TilesGame.colorIndex].J,
              TilesGame.palette[TilesGame.colorIndex].K,
              alpha);
          // Stars sit at a quarter, a half and three quarters of the width.
          batch.a(
              TilesGame.starIcon,
              screenWidth / 4f - screenWidth / 12f,
              screenWidth / 2f + screenWidth / 4f + screenWidth / 16f - screenWidth / 12f,
              screenWidth / 6f,
              screenWidth / 6f);
          // Lowering alpha after the first star when starsEarned is 1, or after the second when it
          // is 2, dims the later stars; with 3 stars none is dimmed.
          if (starsEarned == 1)
            batch.a(
                TilesGame.palette[TilesGame.colorIndex].I,
                TilesGame.palette[TilesGame.colorIndex].J,
                TilesGame.palette[TilesGame.colorIndex].K,
                alpha * 0.5f);
          batch.a(
              TilesGame.starIcon,
              screenWidth / 2f - screenWidth / 12f,
              screenWidth / 2f + screenWidth / 4f + screenWidth / 16f - screenWidth / 12f,
              screenWidth / 6f,
              screenWidth / 6f);
          if (starsEarned == 2)
            batch.a(
                TilesGame.palette[TilesGame.colorIndex].I,
                TilesGame.palette[TilesGame.colorIndex].J,
                TilesGame.palette[TilesGame.colorIndex].K,
                alpha * 0.5f);
          batch.a(
              TilesGame.starIcon,
              screenWidth / 4f * 3 - screenWidth / 12f,
              screenWidth / 2f + screenWidth / 4f + screenWidth / 16f - screenWidth / 12f,
              screenWidth / 6f,
              screenWidth / 6f);
          batch.a(
              TilesGame.palette[TilesGame.colorIndex].I,
              TilesGame.palette[TilesGame.colorIndex].J,
              TilesGame.palette[TilesGame.colorIndex].K,
              alpha);
          font.a(
              TilesGame.palette[TilesGame.colorIndex].I,
              TilesGame.palette[TilesGame.colorIndex].J,
              TilesGame.palette[TilesGame.colorIndex].K,
              alpha);
          font.a.a(0.7f, 0.7f);
          this.layout.a(font, TilesGame.translate("level") + " " + (lastLevel + 1));
          // The y position is the average of the top of the play icon and the bottom of the stars,
          // both of which equal 13 * screenWidth / 16 in their own terms, plus half the text
          // height.
          font.a(batch, this.layout, (screenWidth - this.layout.b_3) / 2f, (
              (screenWidth / 2f - screenWidth / 8f) / 2f
                  - screenWidth / 14f
                  + this.layout.c_3
                  + screenWidth / 16f
                  + screenWidth / 4f
                  + (screenWidth / 2f + screenWidth / 8f + screenWidth) / 2f
                  - screenWidth / 12f) / 2f
              + this.layout.c_3 / 2f);
          this.layout.a(font, TilesGame.translate("share"));
          // The share and restart buttons are centred at (screenWidth / 2 - screenWidth / 8) / 2,
          // which is 3 * screenWidth / 16 from their edges. Each label is drawn at the bottom with
          // its icon screenWidth / 16 above it.
          font.a(
              batch,
              this.layout,
              (screenWidth / 2f - screenWidth / 8f) / 2f - this.layout.b_3 / 2f,
              (screenWidth / 2f - screenWidth / 8f) / 2f - screenWidth / 14f + this.layout.c_3);
          batch.a(
              TilesGame.shareIcon,
              (screenWidth / 2f - screenWidth / 8f) / 2f - screenWidth / 14f,
              (screenWidth / 2f - screenWidth / 8f) / 2f
                  - screenWidth / 14f
                  + this.layout.c_3
                  + screenWidth / 16f,
              screenWidth / 7f,
              screenWidth / 7f);
          this.layout.a(font, TilesGame.translate("restart"));
          font.a(
              batch,
              this.layout,
              screenWidth
                  - (screenWidth / 2f - screenWidth / 8f) / 2f
                  - this.layout.b_3 / 2f,
              (screenWidth / 2f - screenWidth / 8f) / 2f - screenWidth / 14f + this.layout.c_3);
          batch.a(
              TilesGame.restartIcon,
              screenWidth - (screenWidth / 2f - screenWidth / 8f) / 2f - screenWidth / 14f,
              (screenWidth / 2f - screenWidth / 8f) / 2f
                  - screenWidth / 14f
                  + this.layout.c_3
                  + screenWidth / 16f,
              screenWidth / 14f,
              screenWidth / 14f,
              screenWidth / 7f,
              screenWidth / 7f,
              1f, 1f,
              -360f * resetProgress);
          // Play dims at index 204, the last level, where tap ignores it.
          batch.a(
              TilesGame.palette[TilesGame.colorIndex].I,
              TilesGame.palette[TilesGame.colorIndex].J,
              TilesGame.palette[TilesGame.colorIndex].K,
              alpha * (levelIndex < 204 ? 1f : 0.5f));
          font.a(
              TilesGame.palette[TilesGame.colorIndex].I,
              TilesGame.palette[TilesGame.colorIndex].J,
              TilesGame.palette[TilesGame.colorIndex].K,
              alpha * (levelIndex < 204 ? 1f : 0.5f));
          this.layout.a(font, TilesGame.translate("play"));
          font.a(
              batch,
              this.layout,
              (screenWidth - this.layout.b_3) / 2f,
              (screenWidth / 2f - screenWidth / 8f) / 2f - screenWidth / 14f + this.layout.c_3);
          batch.a(
              TilesGame.playIcon,
              screenWidth / 2f - screenWidth / 8f,
              (screenWidth / 2f - screenWidth / 8f) / 2f
                  - screenWidth / 14f
                  + this.layout.c_3
                  + screenWidth / 16f,
              screenWidth / 4f,
              screenWidth / 4f);
          break;
        case 2:
          // Drag inside the board area scrolls the level list, otherwise it slows down
          if (screenHeight - com.badlogic.gdx.g.d.b() < screenWidth
              && com.badlogic.gdx.g.d.d()
              && !DialogHelper.dialogShowing)
          scrollSpeed = (scrollSpeed + com.badlogic.gdx.g.d.c()) / 2f;
          else
          scrollSpeed *= (1f - delta) * (1f - delta);
          // The offset moves opposite to scrollSpeed and uses the same upper value as setState.
          scrollOffset = com.badlogic.gdx.math.c.a(
              scrollOffset - scrollSpeed, screenWidth / 16f + 41 * (screenWidth / 8f + screenWidth / 16f) - screenWidth);
          // The level grid is drawn between two batch call pairs: bounds is passed before it and
          // the matching call comes after it.
          batch.c();
          batch.a();
          com.badlogic.gdx.f.a.c.k.a(bounds);
          font.a(
              TilesGame.background.I,
              TilesGame.background.J,
              TilesGame.background.K,
              alpha);
          font.a.a(0.7f, 0.7f);
          // Only rows that can be on screen are visited, from scrollOffset / pitch up to
          // (scrollOffset + screenWidth) / pitch. The test x * 5 + y < 205 drops cells past the
          // last level in row 40.
          for (x = (int) (scrollOffset / ((screenWidth / 16f) * 3));
               x <= (int) ((scrollOffset + screenWidth) / ((screenWidth / 16f) * 3));
               x++)
            for (y = 0; y < 5; y++)
              if (x * 5 + y < 205) {
                // Levels above unlockedLevels are drawn at 0.125 of alpha and open levels at 0.5.
                batch.a(
                    TilesGame.palette[TilesGame.colorIndex].I,
                    TilesGame.palette[TilesGame.colorIndex].J,
                    TilesGame.palette[TilesGame.colorIndex].K,
                    unlockedLevels + 1 <= x * 5 + y ? 0.5f * alpha * 0.5f * 0.5f:0.5f * alpha);
                // Row x counts down from the top: its y is scrollOffset + screenWidth minus the
                // row's top edge and the cell height.
                batch.a(
                    TilesGame.squareRegion,
                    screenWidth / 16f + y * (screenWidth / 8f + screenWidth / 16f),
                    scrollOffset
                        + screenWidth
                        - (screenWidth / 16f + x * (screenWidth / 8f + screenWidth / 16f))
                        - screenWidth / 8f,
                    screenWidth / 8f,
                    screenWidth / 8f);
                batch.a(
                    TilesGame.palette[TilesGame.colorIndex].I,
                    TilesGame.palette[TilesGame.colorIndex].J,
                    TilesGame.palette[TilesGame.colorIndex].K,
                    alpha);
                // A full-alpha bar over the cell shows the best stars, one third of the cell
                // height per star.
                batch.a(
                    TilesGame.squareRegion,
                    screenWidth / 16f + y * (screenWidth / 8f + screenWidth / 16f),
                    scrollOffset
                        + screenWidth
                        - (screenWidth / 16f + x * (screenWidth / 8f + screenWidth / 16f))
                        - screenWidth / 8f,
                    screenWidth / 8f,
                    screenWidth / 8f / 3f * bestStars[x * 5 + y]);
                this.layout.a(font, "" + (x * 5 + y + 1));
                font.a(
                    batch,
                    this.layout,
                    screenWidth / 8f
                        + y * (screenWidth / 8f + screenWidth / 16f)
                        - this.layout.b_3 / 2,
                    scrollOffset
                        + screenWidth
                        - (screenWidth / 8f + x * (screenWidth / 8f + screenWidth / 16f))
                        + this.layout.c_3 / 2);
              }
          batch.c();
          com.badlogic.gdx.f.a.c.k.a();
          batch.a();
          break;
      }
    }
  }

  /**
   * For levels from 8 on, if adsTime has passed since lastAdTime and showInterstitial returns
   * true, loading waits until show() sees pendingReturn. lastAdTime restarts the wait.
   */
  private void advanceOrDefer(TilesGame game) {
    if (levelIndex >= 8) {
      long time = System.currentTimeMillis();
      if (time - game.lastAdTime > game.adsTime
          && game.platform.showInterstitial()) {
        game.lastAdTime = time;
        // levelIndex has already changed here, but the board keeps the old level until show()
        // loads the new one.
        pendingReturn = true;
        return;
      }
    }
    loadLevel();
  }

  /**
   * Requires levelIndex below the number of stored levels, otherwise the first scan runs past the
   * end of levels and throws. Setting moving makes render count the display down and block taps
   * until moveProgress reaches 1.
   */
  private void loadLevel() {
    moveProgress = 0f;
    moving = true;
    byte[] levels = com.badlogic.gdx.g.e.b("l").h();
    // Levels are stored back to back, each one ended by a negative byte
    int offset = 0, count = 0;
    // Counts terminators: for levelIndex 2, offset stops just past the second negative byte.
    while (count != levelIndex)
      if (levels[offset++] < 0)
        count++;
    // count ends at the next terminator or at the array length, whichever comes first.
    for (count = offset;
         count < levels.length && levels[count] >= 0;
         count++)
      ;
    // Repeating XOR key for the level data (placeholder values)
    byte[] key = {
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
    };
    // The key position uses the absolute index x, not x - offset, so decoding depends on where the
    // level sits in the whole array. The bytes are changed in place.
    for (int x = offset; x < count; x++)
      levels[x] ^= key[x % 7];
    // Only the decoded level, without its terminator, is passed to TileBoard.
    TileBoard.loadState(Arrays.copyOfRange(levels, offset, count));
    setState((byte) 0);
  }

  /**
   * Resets the board and starts the reset run; when it ends, render opens the tutorial dialog
   * again for levels below 8.
   */
  private void restartLevel() {
    resetProgress = 0f;
    resetting = true;
    TileBoard.reset();
    setState((byte) 0);
  }

  /**
   * resize runs first so tileSize is set, and the prefs are read before loadLevel needs
   * levelIndex. A saved count of 205 or more opens the list instead of a board. Setting
   * moveProgress to 1 makes the first load's count-down end on the first frame after the intro.
   */
  @Override
  public final void create() {
    resize();
    hints = EncryptedPrefs.getHints();
    levelIndex = unlockedLevels = EncryptedPrefs.getUnlockedLevels();
    EncryptedPrefs.loadStars(bestStars);
    if (levelIndex < 205)
      loadLevel();
    else setState((byte) 2);
    moveProgress = 1f;
  }

  /**
   * Splits taps by y into three bands: below screenWidth is the board, result or list area; the
   * next screenWidth / 7 is the toolbar; anything above moves TilesGame.colorIndex to the next
   * palette entry, wrapping to 0. Every tap first hides the dialog.
   */
  @Override
  public final void tap(TilesGame game, int x, int y) {
    DialogHelper.hideDialog();
    if (y < screenWidth) {
      if (fadeProgress < 0.75f || moving || resetting) return;
      switch (state) {
        case 0:
          // Cell indices are x and y divided by a seventh of screenWidth: for screenWidth 700 a
          // tap at 250,120 gives 2,1.
          TileBoard.tapCell(
              (byte) (x / (screenWidth / 7f)), (byte) (y / (screenWidth / 7f)));
          break;
        case 1:
          // 71/224 lies halfway between the share icon's right edge (58/224) and the play icon's
          // left edge (84/224), and the same margin is measured from the right side for restart.
          // Only the lower half of the area reacts.
          if (y < screenWidth / 2f) {
            if (x < 71f * screenWidth / 224f)
              game.platform.share();
            else if (x < screenWidth - 71f * screenWidth / 224f) {
              if (levelIndex < 204) {
                levelIndex++;
                advanceOrDefer(game);
              }
            } else restartLevel();
          }
          break;
        case 2:
          // The row is the scrolled distance from the top, floored at 0, times five. For
          // screenWidth 320, a pitch of 60 and scrollOffset 0, a tap at x 100, y 250 gives row
          // (320 - 250 - 10) / 60 = 1, and the column term inside c.c is (100 - 10) / 60 = 1.
          int level = com.badlogic.gdx.math.c.c((int) ((x - screenWidth / 32f) / ((screenWidth / 16f) * 3)))
              + Math.max((int) ((screenWidth - y + scrollOffset - screenWidth / 32f) / ((screenWidth / 16f) * 3)), 0) * 5;
          // Only levels up to unlockedLevels open; locked cells do nothing.
          if (level <= unlockedLevels && level < 205) {
            levelIndex = level;
            advanceOrDefer(game);
          }
          break;
      }
    } else if (y < screenWidth + screenWidth / 7f) {
      if (fadeProgress < 0.75f || moving || resetting) return;
      switch (state) {
        case 0:
          // Slots 0, 1, 5 and 6 match the levels, hint, undo and restart icons; the other slots do
          // nothing.
          switch ((int) (x / (screenWidth / 7f))) {
            case 0:
              setState((byte) 2);
              break;
            case 1:
              if (TileBoard.canMove()) {
                if (hints == 0)
                  DialogHelper.showDialog((byte) 3);
                else {
                  TileBoard.selectLast();
                  hints--;
                }
              }
              break;
            case 5:
              if (TileBoard.hasMoves())
                TileBoard.undo();
              break;
            case 6:
              if (TileBoard.canUndo())
                restartLevel();
              break;
          }
          break;
        case 1:
          switch ((int) (x / (screenWidth / 7f))) {
            case 0:
              setState((byte) 2);
              break;
          }
          break;
        case 2:
          if (com.badlogic.gdx.g.a.c().equals(b_2.iOS)) {
            if (screenWidth / 2f - screenWidth / 14f < x && x < screenWidth / 2f
                + screenWidth / 14f)
              DialogHelper.showDialog((byte) 2);
          } else {
            // offset starts at 3/14 of screenWidth. For screenWidth 700 that is 150, so offsets 0
            // to 100 open dialog 2, and the next three 100-wide ranges call openUrl 5, 6 and 7;
            // taps outside these ranges do nothing.
            float offset = x - (screenWidth / 2f - screenWidth / 7f * 2);
            if (offset > 0)
              switch ((int) (offset / (screenWidth / 7f))) {
                case 0:
                  DialogHelper.showDialog((byte) 2);
                  break;
                case 1:
                  game.openUrl((byte) 5);
                  break;
                case 2:
                  game.openUrl((byte) 6);
                  break;
                case 3:
                  game.openUrl((byte) 7);
                  break;
              }
          }
          break;
      }
    } else if (++TilesGame.colorIndex == TilesGame.palette.length)
      TilesGame.colorIndex = 0;
  }

  /**
   * Game time runs 1.5 times real time, so each 0-to-1 progress takes about two thirds of a
   * second. Each frame runs at most one of the intro, reset, load or idle branches, then draws the
   * title and the two faded states.
   */
  @Override
  public final void render(
      TilesGame game,
      com.badlogic.gdx.graphics.g2d.n sb,
      com.badlogic.gdx.graphics.g2d.b font, com.badlogic.gdx.graphics.g2d.b small,
      float delta) {
    float time = delta * 1.5f;
    TileBoard.animate(time);
    fadeProgress = Math.min(1f, fadeProgress + time);
    if (introPending) {
      if (fadeProgress == 1f)
        introPending = false;
    } else if (resetting) {
      resetProgress += time;
      if (resetProgress >= 1f) {
        resetProgress = 1f;
        resetting = false;
        // Levels 0 to 7 open dialog levelIndex + 4 after each reset or load ends.
        if (levelIndex < 8)
          DialogHelper.showDialog((byte) (levelIndex + 4));
      }
      // The display runs from startMoves down to 0: with startMoves 12, progress 0.25 shows 9.
      moves = Math.round(startMoves * (1f - resetProgress));
    } else if (moving) {
      moveProgress += time;
      if (moveProgress >= 1f) {
        moveProgress = 1f;
        moving = false;
        if (levelIndex < 8)
          DialogHelper.showDialog((byte) (levelIndex + 4));
      }
      moves = Math.round(startMoves * (1f - moveProgress));
    } else {
      switch (state) {
        case 0:
          if (TileBoard.isWon()) {
            lastLevel = levelIndex;
            if (levelIndex == unlockedLevels)
              unlockedLevels++;
            byte limit = TileBoard.getMoveLimit();
            // With a limit of 20, 10 or fewer moves earn 3 stars, 11 to 15 earn 2 and more earn 1.
            // limit / 2 is integer division, so a limit of 15 needs 7 moves or fewer for 3 stars.
            if (moves <= limit / 2)
              starsEarned = 3;
            else if (moves <= limit * 0.75f)
              starsEarned = 2;
            else starsEarned = 1;
            if (bestStars[levelIndex] < starsEarned)
              bestStars[levelIndex] = starsEarned;
            setState((byte) 1);
          } else {
            // Refreshed on every idle frame, so a later load or reset counts down from the current
            // count.
            startMoves = moves = TileBoard.getMoveCount();
            // Reaching the move limit restarts the level, but only after the board has stopped
            // animating.
            if (moves == TileBoard.getMoveLimit() && !TileBoard.isAnimating()) {
              restartLevel();
            }
          }
          break;
      }
    }

    // The title fades in with the intro and stays fully opaque afterwards.
    font.a(
        TilesGame.palette[TilesGame.colorIndex].I,
        TilesGame.palette[TilesGame.colorIndex].J,
        TilesGame.palette[TilesGame.colorIndex].K,
        introPending ? fadeProgress:1f);
    this.layout.a(font, TilesGame.translate("tiles"));
    // The title is centred vertically in the space above the toolbar row.
    font.a(
        sb,
        this.layout,
        (screenWidth - this.layout.b_3) / 2f,
        screenHeight
            - (screenHeight - screenWidth - screenWidth / 7f - this.layout.c_3)
            / 2f);
    // prevState is not drawn during the intro, because nothing was shown before it.
    if (!introPending)
      drawPhase(sb, small, time, prevState, 1f - fadeProgress);
    drawPhase(sb, small, time, state, fadeProgress);
  }

  /**
   * Loads the level that advanceOrDefer held back, once the screen is shown again.
   */
  @Override
  public final void show() {
    resize();
    if (pendingReturn) {
      pendingReturn = false;
      loadLevel();
    }
  }

  @Override
  public final void resize() {
    // The eight one-pixel grid lines take 8 pixels of the width.
    tileSize = (screenWidth - 8) / 7f;
    bounds.a(0f, 0f, screenWidth, screenWidth);
  }

  /**
   * Saves progress so that create can restore it.
   */
  @Override
  public final void pause() {
    EncryptedPrefs.saveHints(hints);
    EncryptedPrefs.saveUnlockedLevels(unlockedLevels);
    EncryptedPrefs.saveStars(bestStars);
  }

  /**
   * From the list, returns to the state shown before it and reports the back press as handled;
   * every other state reports false.
   */
  @Override
  public final boolean handleBack() {
    switch (state) {
      case 2:
        setState(prevState);
        return true;
      default:
        return false;
    }
  }
}
