/*
 * Animates the watch-video button's text through one, two and three dots in a 1.5-second cycle.
 * WatchVideoListener wraps it in a repeat attached to the clicked button, and the action returns
 * false on every call. Text is written only when the dot count changes, after which label.g() is
 * called.
 */
package de.pelrivo.tiles;

import com.badlogic.gdx.utils.be;

final class LoadingDotsAction extends com.badlogic.gdx.f.a.a_2 {
   float elapsed;
   final WatchVideoListener listener;

   LoadingDotsAction(WatchVideoListener listener) {
      this.listener = listener;
   }

   @Override
   public final boolean a(float delta) {
      this.elapsed += delta;
      // Wrapping keeps the timer in [0, 1.5): 1.4 plus a 0.2 step becomes 0.1, back to one dot.
      this.elapsed %= 1.5F;
      com.badlogic.gdx.f.a.b.t button = (com.badlogic.gdx.f.a.b.t)this.a;
      CharSequence dots = this.elapsed < 0.5F?".":(this.elapsed < 1.0F?"..":"...");
      com.badlogic.gdx.f.a.b.i label = button.M;
      // Only replace the label text when it differs
      if(dots instanceof be) {
         if(label.r.equals(dots)) {
            return false;
         }
         label.r.b(0);
         be text = label.r;
         be source = (be)dots;
         text.a(source.a, source.b);
      } else {
         int length = label.r.b;
         char[] chars = label.r.a;
         boolean same;
         // A length mismatch alone means the text changed; otherwise the characters are compared
         // one by one.
         if(length == dots.length()) {
            same = true;
            for(int index = 0; index < length; index++) {
               if(chars[index] != dots.charAt(index)) {
                  same = false;
                  break;
               }
            }
         } else {
            same = false;
         }
         if(same) {
            return false;
         }
         label.r.b(0);
         label.r.a(dots);
      }
      label.g();
      return false;
   }
}
