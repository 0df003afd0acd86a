/*
 * Handles key codes 4, 67 and 131 by calling com.badlogic.gdx.g.a.d() or
 * DialogHelper.hideDialog(), as chosen by the flag given to the constructor.
 */
package de.pelrivo.tiles;

final class BackKeyListener extends com.badlogic.gdx.f.a.h {
   final boolean exitOnBack;

   BackKeyListener(boolean exitOnBack) {
      this.exitOnBack = exitOnBack;
   }

   @Override
   public final boolean c(int keycode) {
      boolean handled = false;
      // Back, Backspace and Escape close the dialog
      switch(keycode) {
      case 4:
      case 67:
      case 131:
         if(this.exitOnBack) {
            com.badlogic.gdx.g.a.d();
         } else {
            DialogHelper.hideDialog();
         }

         handled = true;
      // The handled case falls through to this one shared return, so any other key returns false.
      default:
         return handled;
      }
   }
}
