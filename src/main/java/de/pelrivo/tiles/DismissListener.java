/*
 * Click handler for the header's cancel button: it calls com.badlogic.gdx.g.a.d() when its flag is
 * set and hideDialog otherwise.
 */
package de.pelrivo.tiles;

import com.badlogic.gdx.f.a.b_2;

final class DismissListener extends com.badlogic.gdx.f.a.c.b {
   final boolean exitOnDismiss;

   DismissListener(boolean exitOnDismiss) {
      this.exitOnDismiss = exitOnDismiss;
   }

   @Override
   public final void a(b_2 actor) {
      if(this.exitOnDismiss) {
         com.badlogic.gdx.g.a.d();
      } else {
         DialogHelper.hideDialog();
      }

   }
}
