/*
 * Fills the TilesGame icon and region statics by name from game.atlas. It then builds the dialog
 * font, game.smallFont and game.titleFont from one generator, with sizes derived from
 * GameScreen.screenWidth and screenHeight. Finally it assigns DialogHelper's statics and registers
 * game.inputProcessor. GameScreen's sizes must be set before run(), or every size is computed from
 * zero. game.introFinished is assigned last, so it turns true only after every other assignment in
 * this task.
 */
package de.pelrivo.tiles;

import com.badlogic.gdx.b_2;

/** Loads the atlas regions, generates the fonts and sets up the dialogs and the input handling */
final class AssetLoadTask implements Runnable {
	final TilesGame game;

	AssetLoadTask (TilesGame game) {
		super();
		this.game = game;
	}

	@Override
	public final void run () {
		//Initialize all of the assets
		game.atlas = new com.badlogic.gdx.graphics.g2d.o(com.badlogic.gdx.g.e.b("t.atlas"));
		TilesGame.squareRegion = game.atlas.a("pixel");
		TilesGame.restartIcon = game.atlas.a("restart");
		TilesGame.levelsIcon = game.atlas.a("menu");
		TilesGame.hintIcon = game.atlas.a("hint");
		TilesGame.undoIcon = game.atlas.a("undo");
		TilesGame.playIcon = game.atlas.a("play");
		TilesGame.shareIcon = game.atlas.a("share");
		// Both cursor regions share the name "hinted_tile" and differ only in the index, 1 or 2.
		TilesGame.cursorRegion = game.atlas.a("hinted_tile", 1);
		TilesGame.cursorBlinkRegion = game.atlas.a("hinted_tile", 2);
		TilesGame.menuIcon = game.atlas.a("about");
		TilesGame.starIcon = game.atlas.a("star");
		TilesGame.hintArrowBackRegion = game.atlas.a("tutorial_arrow_back");
		TilesGame.hintArrowRegion = game.atlas.a("tutorial_arrow_front");
		// Off iOS only; on iOS the three social icons are not assigned by this task.
		if (!com.badlogic.gdx.g.a.c().equals(b_2.iOS)) {
			TilesGame.leftActionIcon = game.atlas.a("facebook");
			TilesGame.middleActionIcon = game.atlas.a("googleplus");
			TilesGame.rightActionIcon = game.atlas.a("twitter");
		}

		//Generate the fonts
		com.badlogic.gdx.graphics.g2d.freetype.d font_param = new com.badlogic.gdx.graphics.g2d.freetype.d();
		font_param.t = com.badlogic.gdx.graphics.u.Linear;
		font_param.s = com.badlogic.gdx.graphics.u.Linear;
		font_param.o = true;
		font_param.b_3 = com.badlogic.gdx.graphics.b.c;

		com.badlogic.gdx.graphics.g2d.b font;

		com.badlogic.gdx.graphics.g2d.freetype.b generator = new com.badlogic.gdx.graphics.g2d.freetype.b(
				com.badlogic.gdx.g.e.b("r.ttf"));
		// Scales with width against a 360 base: a 720-wide screen gives 720 / 360 * 22 = 44.
		font_param.a = (int) (GameScreen.screenWidth / 360.0f * 22.0f);
		font_param.n = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz.?!':" + '\u00A0' + '\u00E4' + '\u00FC'
				+ '\u00DC';
		font = generator.a(font_param);
		// At width 720 this is 720 / 11 = 65.45, cast down to 65.
		font_param.a = (int) (GameScreen.screenWidth / 11.0f); //Calculation is rounded down!
		font_param.n = "Laehilnprstuvy0123456789:/" + '\u00A0';
		game.smallFont = generator.a(font_param);
		// Height left after a square of screen width and a further width / 7; for 720 by 1280 that
		// is 1280 - 720 - 102.86 = 457.14.
		float space = GameScreen.screenHeight - GameScreen.screenWidth - GameScreen.screenWidth / 7.0f;
		// At 720 by 1280: min(304.01, 457.14) * 0.8 = 243.2, cast to 243; on a shorter screen,
		// space is the smaller term.
		font_param.a = (int) (Math.min(GameScreen.screenWidth * 0.42223787f, space) * 0.8f);
		font_param.n = "#Tiles";
		game.titleFont = generator.a(font_param);
		generator.b();
		
		// All DialogHelper statics are assigned before updateLayout() is called.
		DialogHelper.game = game;
		DialogHelper.atlas = game.atlas;
		DialogHelper.font = font;
		DialogHelper.stage = new com.badlogic.gdx.f.a.j(new com.badlogic.gdx.utils.c.b());
		DialogHelper.dialogShowing = false;
		DialogHelper.updateLayout();

        game.inputProcessor = new com.badlogic.gdx.o(new com.badlogic.gdx.d.a(game), game);
        com.badlogic.gdx.g.d.a(game.inputProcessor);

        game.introFinished = true;
    }
}
