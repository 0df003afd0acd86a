package de.pelrivo.tiles;

/**
 * Base class of all game screens containing default implementations for all methods but create() and render() which must be implemented.
 */
public abstract class GameScreen {

	/**
	 * Shared by all screens. They must be set before AssetLoadTask runs, since font sizes are
	 * computed from them.
	 */
	public static int screenWidth;
	public static int screenHeight;

	public abstract void create();

	/**
	 * Empty defaults, so subclasses override only the callbacks they need.
	 */
	public void tap(TilesGame game, int x, int y) {}

	/**
	 * Will perform the screens rendering.
	 *
	 * @param game
	 *            The game
	 * @param batch
	 *            The batch to be used for drawing
	 * @param font
	 *            The first font to be used for drawing
	 * @param small_font
	 *            The second font to be used for drawing
	 * @param delta
	 *            Time between frames
	 */
	public abstract void render(final TilesGame game, final com.badlogic.gdx.graphics.g2d.n batch,
			final com.badlogic.gdx.graphics.g2d.b font, final com.badlogic.gdx.graphics.g2d.b small_font, final float delta);

	public void show() {}

	public void resize() {}

	public void pause() {}

	/**
	 * @return False by default
	 */
	public boolean handleBack() {
		// Default for screens that do not override back handling.
		return false;
	}

	public void resume() {}

}
