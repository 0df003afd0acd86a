package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.f.a.b_2;

/** Stand-in for libGDX's RepeatAction: field e is the count, -1 for ever. */
public class b extends a_2 {
  public int e;
  private int executed;
  private a_2 action;

  public void a(a_2 action) {
    this.action = action;
  }

  @Override
  public void a(b_2 actor) {
    super.a(actor);
    if (action != null) action.a(actor);
  }

  @Override
  public boolean a(float delta) {
    // The inner action is never restarted between repeats, unlike libGDX's RepeatAction.
    return action.a(delta) && e != -1 && ++executed >= e;
  }
}
