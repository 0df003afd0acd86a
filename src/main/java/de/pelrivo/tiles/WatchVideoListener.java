/*
 * Click handler for the watch-video button: it attaches a LoadingDotsAction repeat to the clicked
 * actor, calls com.badlogic.gdx.g.b.e() when actor.a is non-null with p set, then calls
 * platform.showVideo().
 */
package de.pelrivo.tiles;

import com.badlogic.gdx.f.a.b_2;

final class WatchVideoListener extends com.badlogic.gdx.f.a.c.b {
   @Override
   public final void a(b_2 actor) {
      // Repeat the dots animation on the button forever
      com.badlogic.gdx.f.a.a.b repeat = new com.badlogic.gdx.f.a.a.b();
      repeat.e = -1;
      repeat.a(new LoadingDotsAction(this));
      repeat.a(actor);
      actor.c_3.a(repeat);
      if(actor.a != null && actor.a.p) {
         com.badlogic.gdx.g.b.e();
      }

      DialogHelper.game.platform.showVideo();
   }
}
