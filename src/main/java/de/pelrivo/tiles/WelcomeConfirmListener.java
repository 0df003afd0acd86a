/*
 * OK handler for the welcome dialog: it hides the dialog, records the welcome in EncryptedPrefs,
 * notifies the platform, then fetches remote config.
 */
package de.pelrivo.tiles;

import com.badlogic.gdx.f.a.b_2;

final class WelcomeConfirmListener extends com.badlogic.gdx.f.a.c.b {
   @Override
   public final void a(b_2 actor) {
      DialogHelper.hideDialog();
      EncryptedPrefs.setWelcomeShown();
      TilesGame game = DialogHelper.game;
      game.platform.onWelcomeAccepted();
      game.fetchRemoteConfig();
   }
}
