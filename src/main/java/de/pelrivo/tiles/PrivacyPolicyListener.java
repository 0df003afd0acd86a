/*
 * Calls game.openUrl with code 2 without hiding, so the welcome dialog stays open.
 */
package de.pelrivo.tiles;

import com.badlogic.gdx.f.a.b_2;

final class PrivacyPolicyListener extends com.badlogic.gdx.f.a.c.b {
   @Override
   public final void a(b_2 actor) {
      DialogHelper.game.openUrl((byte)2);
   }
}
