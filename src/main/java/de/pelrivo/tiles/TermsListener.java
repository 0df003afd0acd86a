/*
 * Click handler that hides the dialog, then calls game.openUrl with code 1.
 */
package de.pelrivo.tiles;

import com.badlogic.gdx.f.a.b_2;

final class TermsListener extends com.badlogic.gdx.f.a.c.b {
   @Override
   public final void a(b_2 actor) {
      DialogHelper.hideDialog();
      DialogHelper.game.openUrl((byte)1);
   }
}
