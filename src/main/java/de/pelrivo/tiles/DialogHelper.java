/*
 * Builds each dialog from scratch on one shared stage. showDialog first tears down any current
 * dialog and recomputes the layout. It then blends the background colour 70% toward the current
 * palette accent and, for type codes 0 to 11, builds a panel, an optional arrow, a header, labels
 * and buttons through the private helpers. Every size is a 360-unit design value times scale, so a
 * 720-pixel-wide screen doubles each measurement. The helpers read the static fields dialogY and
 * dialogHeight, so each type must set both before calling any helper. dialogShowing tells
 * hideDialog whether there is anything to tear down.
 */
package de.pelrivo.tiles;

import com.badlogic.gdx.b_2;
import com.badlogic.gdx.f.a.c.a;

public final class DialogHelper {
   static TilesGame game;
   static com.badlogic.gdx.graphics.g2d.o atlas;
   static com.badlogic.gdx.graphics.g2d.b font;
   static com.badlogic.gdx.f.a.j stage;
   /**
    * Set at the end of every showDialog call, even for unknown types, and cleared only by
    * hideDialog.
    */
   static boolean dialogShowing;
   /**
    * Left edge of the dialog, 8 units in; dialogWidth takes 16 units off the screen width, so both
    * side margins are 8 units.
    */
   private static float marginLeft;
   /**
    * Bottom edge of the current dialog. It is set per type in showDialog and read by addArrow,
    * addBackground, addHeader and the button and label positions.
    */
   private static float dialogY;
   private static float dialogWidth;
   private static float dialogHeight;
   /**
    * Screen width divided by 360, refreshed by updateLayout, which showDialog calls before any
    * helper runs.
    */
   private static float scale;

   private static com.badlogic.gdx.f.a.b.i addLabel(String text, float x, float y, com.badlogic.gdx.f.a.b.j style) {
      com.badlogic.gdx.f.a.b.i label = new com.badlogic.gdx.f.a.b.i(text, style);
      // Move the label only when its position changes
      if(label.g_2 != x || label.h_2 != y) {
         label.g_2 = x;
         label.h_2 = y;
      }
      label.b(0.7368421F);
      stage.a(label);
      return label;
   }

   /**
    * Centred buttons (alignment 0) span the dialog width minus 16 units. Other buttons take
    * layout.b_3 from layout.a(font, text), minus 20 units when narrow or plus 100 otherwise.
    * Example at scale 1 with layout.b_3 of 30: a right-aligned wide button is 130 wide, with x = 8
    * + 344 - 130 - 8 = 214, so its right edge sits 8 units inside the panel.
    */
   private static com.badlogic.gdx.f.a.b.t addButton(String text, float y, byte alignment, com.badlogic.gdx.f.a.b.u style, boolean narrow, com.badlogic.gdx.f.a.c.b listener) {
      com.badlogic.gdx.f.a.b.t button = new com.badlogic.gdx.f.a.b.t(text, style);
      button.M.b(0.7368421F);
      com.badlogic.gdx.graphics.g2d.f layout = new com.badlogic.gdx.graphics.g2d.f();
      layout.a(font, text);
      float width;
      if(alignment != 0) {
         if(narrow) {
            width = layout.b_3 - 20.0F * scale;
         } else {
            width = layout.b_3 + 100.0F * scale;
         }
      } else {
         width = dialogWidth - 16.0F * scale;
      }

      // -1 aligns left, 1 aligns right, 0 centers
      float x;
      if(alignment == -1) {
         x = marginLeft + scale * 8.0F;
      } else if(alignment == 1) {
         x = marginLeft + dialogWidth - width - scale * 8.0F;
      } else {
         x = marginLeft + (dialogWidth - width) / 2.0F;
      }

      button.a(x, y, width, font.a.i + 12.0F * scale);
      button.a(listener);
      stage.a(button);
      return button;
   }

   /**
    * The stage call is skipped while stage is null, but scale and the horizontal bounds are still
    * computed.
    */
   public static void updateLayout() {
      scale = GameScreen.screenWidth / 360.0F;
      if(stage != null) {
         stage.b.a(GameScreen.screenWidth, GameScreen.screenHeight);
      }

      dialogWidth = GameScreen.screenWidth - 16.0F * scale;
      marginLeft = 8.0F * scale;
   }

   /**
    * Unknown type codes add nothing but still set dialogShowing. Only type 3 reads args: a true
    * first element swaps the watch-video button for a no-video label, and a non-Boolean first
    * element throws ClassCastException.
    */
   public static void showDialog(byte type, final Object ... args) {
      // Hiding first means a new dialog never stacks on an old one; with nothing showing this call
      // does nothing.
      hideDialog();
      com.badlogic.gdx.g.d.a(stage);
      updateLayout();
      com.badlogic.gdx.graphics.b blended = new com.badlogic.gdx.graphics.b(TilesGame.background);
      com.badlogic.gdx.graphics.b accent = TilesGame.palette[TilesGame.colorIndex];
      // Each of the four channels moves 70% of the way from the background to the accent: a
      // background channel of 0.2 and an accent channel of 1.0 give 0.2 + 0.7 * 0.8 = 0.76.
      blended.I = blended.I + 0.7F * (accent.I - blended.I);
      blended.J = blended.J + 0.7F * (accent.J - blended.J);
      blended.K = blended.K + 0.7F * (accent.K - blended.K);
      blended.L = blended.L + 0.7F * (accent.L - blended.L);
      final com.badlogic.gdx.graphics.b dialogColor = blended.a();
      com.badlogic.gdx.f.a.b.j labelStyle = new com.badlogic.gdx.f.a.b.j();
      labelStyle.a = font;
      labelStyle.b = TilesGame.background;
      com.badlogic.gdx.f.a.b.u buttonStyle = new com.badlogic.gdx.f.a.b.u();
      com.badlogic.gdx.graphics.g2d.h buttonPatch = new com.badlogic.gdx.graphics.g2d.h(atlas.a("background"));
      buttonPatch.a(0.36089277F * scale, 0.36089277F * scale);
      buttonStyle.a = (new com.badlogic.gdx.f.a.c.j(buttonPatch)).a(TilesGame.background);
      // The second button drawable uses the background colour with its fourth channel set to 0.7.
      buttonStyle.b = (new com.badlogic.gdx.f.a.c.j(buttonPatch)).a((new com.badlogic.gdx.graphics.b(TilesGame.background.I, TilesGame.background.J, TilesGame.background.K, 0.7F)));
      buttonStyle.m = font;
      buttonStyle.n = dialogColor;
      switch(type) {
      case 0:
         dialogHeight = 134.0F * scale;
         // The top edge sits 8 units below y = screenWidth: at width 360 and scale 1, dialogY =
         // 360 - 134 - 8 = 218.
         dialogY = GameScreen.screenWidth - dialogHeight - scale * 8.0F;
         // Only this welcome type passes true to addBackground and addHeader, so its back keys and
         // cancel button call com.badlogic.gdx.g.a.d() instead of hideDialog.
         addBackground(dialogColor, true);
         addHeader(atlas.a("ic_about"), TilesGame.translate("welcome"), true);
         addLabel(TilesGame.translate("welcome_message"), marginLeft + 12.0F * scale, dialogY + dialogHeight - 92.0F * scale, labelStyle);
         // Both buttons share one row 126 units below the top: a narrow one on the left and a
         // wider one on the right.
         addButton(TilesGame.translate("privacy_policy"), dialogY + dialogHeight - 126.0F * scale, (byte)-1, buttonStyle, true, new PrivacyPolicyListener());
         addButton(TilesGame.translate("ok"), dialogY + dialogHeight - 126.0F * scale, (byte)1, buttonStyle, false, new WelcomeConfirmListener());
         break;
      case 1:
         dialogHeight = 120.0F * scale;
         dialogY = GameScreen.screenWidth - dialogHeight - scale * 8.0F;
         addBackground(dialogColor, false);
         addHeader(atlas.a("ic_rate"), TilesGame.translate("rate"), false);
         addLabel(TilesGame.translate("rate_message"), marginLeft + 12.0F * scale, dialogY + dialogHeight - 70.0F * scale, labelStyle);
         addButton(TilesGame.translate("rate"), dialogY + dialogHeight - 112.0F * scale, (byte)1, buttonStyle, false, new RateListener());
         break;
      case 2:
         dialogHeight = 222.0F * scale;
         dialogY = GameScreen.screenWidth - dialogHeight - scale * 8.0F;
         // The arrow column is 3.0 on iOS and 1.5 elsewhere; addArrow turns the column into an x
         // position.
         addArrow(com.badlogic.gdx.g.a.c().equals(b_2.iOS)?3.0F:1.5F, dialogColor);
         addBackground(dialogColor, false);
         addHeader(atlas.a("ic_about"), TilesGame.translate("about"), false);
         addLabel(TilesGame.translate("about_message"), marginLeft + 12.0F * scale, dialogY + dialogHeight - 70.0F * scale, labelStyle);
         // The four full-width buttons step down by 34 units: 112, 146, 180 and 214 below the top.
         // In the 222-unit dialog, the last one starts 8 units above dialogY.
         addButton(TilesGame.translate("terms_and_conditions"), dialogY + dialogHeight - 112.0F * scale, (byte)0, buttonStyle, false, new TermsListener());
         addButton(TilesGame.translate("privacy_policy"), dialogY + dialogHeight - 146.0F * scale, (byte)0, buttonStyle, false, new PrivacyListener());
         addButton(TilesGame.translate("imprint"), dialogY + dialogHeight - 180.0F * scale, (byte)0, buttonStyle, false, new ImprintListener());
         addButton(TilesGame.translate("give_feedback"), dialogY + dialogHeight - 214.0F * scale, (byte)0, buttonStyle, false, new FeedbackListener());
         break;
      case 3:
         // A line break in the hints text adds 14 units of height and moves the message 22 units
         // lower. The bottom row also drops 14, so it stays at dialogY + 8 in both cases: 120 -
         // 112 = 134 - 112 - 14.
         boolean multiline = TilesGame.translate("hints_message").contains("\n");
         dialogHeight = 120.0F * scale + (multiline?14.0F * scale:0.0F);
         dialogY = GameScreen.screenWidth - dialogHeight - scale * 8.0F;
         addArrow(1.0F, dialogColor);
         addBackground(dialogColor, false);
         addHeader(atlas.a("ic_hints"), TilesGame.translate("hints"), false);
         addLabel(TilesGame.translate("hints_message"), marginLeft + 12.0F * scale, dialogY + dialogHeight - 70.0F * scale - (multiline?22.0F * scale:0.0F), labelStyle);
         // The length check lets callers pass no args, which shows the button.
         if(args.length != 0 && ((Boolean)args[0]).booleanValue()) {
            addLabel(TilesGame.translate("no_video_available"), marginLeft + 12.0F * scale, dialogY + dialogHeight - 112.0F * scale - (multiline?14.0F * scale:0.0F), labelStyle);
         } else {
            addButton(TilesGame.translate("watch_video"), dialogY + dialogHeight - 112.0F * scale - (multiline?14.0F * scale:0.0F), (byte)0, buttonStyle, false, new WatchVideoListener());
         }
         break;
      case 4:
         dialogHeight = 56.0F * scale;
         dialogY = GameScreen.screenWidth - dialogHeight - scale * 8.0F;
         addBackground(dialogColor, false);
         // Types 4 to 11 have no header and so no cancel button. Each shows one label inset 8
         // units inside the panel, and each ends with game.restoreInput().
         com.badlogic.gdx.f.a.b.i tutorialLabel1 = new com.badlogic.gdx.f.a.b.i(TilesGame.translate("tutorial_1"), labelStyle);
         tutorialLabel1.e();
         tutorialLabel1.a(marginLeft + 8.0F * scale, dialogY + 8.0F * scale, dialogWidth - 16.0F * scale, 40.0F * scale);
         tutorialLabel1.b(0.7368421F);
         stage.a(tutorialLabel1);
         game.restoreInput();
         break;
      case 5:
         // This shorter variant is 36 units tall; its 16-unit label placed 10 units above dialogY
         // leaves 10 units above it as well.
         dialogHeight = 36.0F * scale;
         dialogY = GameScreen.screenWidth - dialogHeight - scale * 8.0F;
         addBackground(dialogColor, false);
         com.badlogic.gdx.f.a.b.i tutorialLabel2 = new com.badlogic.gdx.f.a.b.i(TilesGame.translate("tutorial_2"), labelStyle);
         tutorialLabel2.e();
         tutorialLabel2.a(marginLeft + 8.0F * scale, dialogY + 10.0F * scale, dialogWidth - 16.0F * scale, 16.0F * scale);
         tutorialLabel2.b(0.7368421F);
         stage.a(tutorialLabel2);
         game.restoreInput();
         break;
      case 6:
         dialogHeight = 56.0F * scale;
         dialogY = GameScreen.screenWidth - dialogHeight - scale * 8.0F;
         addBackground(dialogColor, false);
         com.badlogic.gdx.f.a.b.i tutorialLabel3 = new com.badlogic.gdx.f.a.b.i(TilesGame.translate("tutorial_3"), labelStyle);
         tutorialLabel3.e();
         tutorialLabel3.a(marginLeft + 8.0F * scale, dialogY + 8.0F * scale, dialogWidth - 16.0F * scale, 40.0F * scale);
         tutorialLabel3.b(0.7368421F);
         stage.a(tutorialLabel3);
         game.restoreInput();
         break;
      case 7:
         dialogHeight = 56.0F * scale;
         dialogY = GameScreen.screenWidth - dialogHeight - scale * 8.0F;
         addArrow(5.0F, dialogColor);
         addBackground(dialogColor, false);
         com.badlogic.gdx.f.a.b.i tutorialLabel4 = new com.badlogic.gdx.f.a.b.i(TilesGame.translate("tutorial_4"), labelStyle);
         tutorialLabel4.e();
         tutorialLabel4.a(marginLeft + 8.0F * scale, dialogY + 8.0F * scale, dialogWidth - 16.0F * scale, 40.0F * scale);
         tutorialLabel4.b(0.7368421F);
         stage.a(tutorialLabel4);
         game.restoreInput();
         break;
      case 8:
         dialogHeight = 56.0F * scale;
         dialogY = GameScreen.screenWidth - dialogHeight - scale * 8.0F;
         addArrow(6.0F, dialogColor);
         addBackground(dialogColor, false);
         com.badlogic.gdx.f.a.b.i tutorialLabel5 = new com.badlogic.gdx.f.a.b.i(TilesGame.translate("tutorial_5"), labelStyle);
         tutorialLabel5.e();
         tutorialLabel5.a(marginLeft + 8.0F * scale, dialogY + 8.0F * scale, dialogWidth - 16.0F * scale, 40.0F * scale);
         tutorialLabel5.b(0.7368421F);
         stage.a(tutorialLabel5);
         game.restoreInput();
         break;
      case 9:
         dialogHeight = 56.0F * scale;
         dialogY = GameScreen.screenWidth - dialogHeight - scale * 8.0F;
         addArrow(1.0F, dialogColor);
         addBackground(dialogColor, false);
         com.badlogic.gdx.f.a.b.i tutorialLabel6 = new com.badlogic.gdx.f.a.b.i(TilesGame.translate("tutorial_6"), labelStyle);
         tutorialLabel6.e();
         tutorialLabel6.a(marginLeft + 8.0F * scale, dialogY + 8.0F * scale, dialogWidth - 16.0F * scale, 40.0F * scale);
         tutorialLabel6.b(0.7368421F);
         stage.a(tutorialLabel6);
         game.restoreInput();
         break;
      case 10:
         dialogHeight = 56.0F * scale;
         dialogY = GameScreen.screenWidth - dialogHeight - scale * 8.0F;
         addArrow(0.0F, dialogColor);
         addBackground(dialogColor, false);
         com.badlogic.gdx.f.a.b.i tutorialLabel7 = new com.badlogic.gdx.f.a.b.i(TilesGame.translate("tutorial_7"), labelStyle);
         tutorialLabel7.e();
         tutorialLabel7.a(marginLeft + 8.0F * scale, dialogY + 8.0F * scale, dialogWidth - 16.0F * scale, 40.0F * scale);
         tutorialLabel7.b(0.7368421F);
         stage.a(tutorialLabel7);
         game.restoreInput();
         break;
      case 11:
         dialogHeight = 56.0F * scale;
         // This type is placed screenWidth/7 higher, with a margin of screenWidth/28 instead of 8
         // units: at width 360, dialogY = 360 + 51.43 - 56 - 12.86 ≈ 342.57.
         dialogY = GameScreen.screenWidth + GameScreen.screenWidth / 7.0F - dialogHeight - GameScreen.screenWidth / 28.0F;
         addArrow(3.0F, dialogColor);
         addBackground(dialogColor, false);
         com.badlogic.gdx.f.a.b.i tutorialLabel8 = new com.badlogic.gdx.f.a.b.i(TilesGame.translate("tutorial_8"), labelStyle);
         tutorialLabel8.e();
         tutorialLabel8.a(marginLeft + 8.0F * scale, dialogY + 8.0F * scale, dialogWidth - 16.0F * scale, 40.0F * scale);
         tutorialLabel8.b(0.7368421F);
         stage.a(tutorialLabel8);
         game.restoreInput();
         break;
      default:
         break;
      }

      dialogShowing = true;
   }

   /**
    * x = column * screenWidth/7 + screenWidth/28, with width screenWidth/14, centres the arrow
    * within one seventh of the screen; at width 360 and column 3 it spans 167.14 to 192.86. It
    * sits on the dialog's top edge, so dialogY and dialogHeight must already be set.
    */
   private static void addArrow(float column, com.badlogic.gdx.graphics.b color) {
      com.badlogic.gdx.f.a.b.f arrow = new com.badlogic.gdx.f.a.b.f(atlas.a("arrow"));
      arrow.a(GameScreen.screenWidth / 7.0F * column + GameScreen.screenWidth / 28.0F, dialogY + dialogHeight, GameScreen.screenWidth / 14.0F, GameScreen.screenWidth / 28.0F);
      arrow.a(color);
      stage.a(arrow);
   }

   /**
    * The panel covers exactly the dialog bounds and carries a BackKeyListener with the given flag;
    * every type from 0 to 11 calls this.
    */
   private static void addBackground(com.badlogic.gdx.graphics.b color, boolean exitOnBack) {
      com.badlogic.gdx.graphics.g2d.h patch = new com.badlogic.gdx.graphics.g2d.h(atlas.a("background"));
      patch.a(scale * 0.36089277F, scale * 0.36089277F);
      com.badlogic.gdx.f.a.b.f background = new com.badlogic.gdx.f.a.b.f((new com.badlogic.gdx.f.a.c.j(patch)).a(color));
      background.a(marginLeft, dialogY, dialogWidth, dialogHeight);
      stage.a(background);
      stage.b(background);
      background.a(new BackKeyListener(exitOnBack));
   }

   /**
    * The header row starts 40 units below the top. It holds a 32-unit icon 8 units in, a title
    * spanning from 48 units in to 48 units before the right edge, and a 32-unit cancel button 8
    * units from the right, all coloured with the background colour.
    */
   private static void addHeader(com.badlogic.gdx.graphics.g2d.v icon, String title, boolean exitOnDismiss) {
      com.badlogic.gdx.f.a.b.f iconImage = new com.badlogic.gdx.f.a.b.f(icon);
      iconImage.a(TilesGame.background);
      iconImage.a(marginLeft + 8.0F * scale, dialogY + dialogHeight - 40.0F * scale, 32.0F * scale, 32.0F * scale);
      stage.a(iconImage);
      com.badlogic.gdx.f.a.b.j titleStyle = new com.badlogic.gdx.f.a.b.j();
      titleStyle.a = font;
      titleStyle.b = TilesGame.background;
      com.badlogic.gdx.f.a.b.i titleLabel = new com.badlogic.gdx.f.a.b.i(title, titleStyle);
      titleLabel.b(1.0F);
      titleLabel.a(marginLeft + 48.0F * scale, dialogY + dialogHeight - 40.0F * scale, dialogWidth - 96.0F * scale, 32.0F * scale);
      stage.a(titleLabel);
      com.badlogic.gdx.graphics.g2d.q cancelRegion = atlas.a("ic_cancel");
      com.badlogic.gdx.f.a.c.m cancelDrawable = new com.badlogic.gdx.f.a.c.m(cancelRegion);
      // Build a copy of the cancel icon tinted with the background colour
      com.badlogic.gdx.graphics.g2d.m sprite;
      if(cancelDrawable.g instanceof com.badlogic.gdx.graphics.g2d.q) {
         sprite = new com.badlogic.gdx.graphics.g2d.r((com.badlogic.gdx.graphics.g2d.q)cancelDrawable.g);
      } else {
         sprite = new com.badlogic.gdx.graphics.g2d.m(cancelDrawable.g);
      }
      sprite.a(TilesGame.background);
      sprite.a(cancelDrawable.e, cancelDrawable.f);
      a tintedDrawable = new com.badlogic.gdx.f.a.c.l(sprite);
      tintedDrawable.a = cancelDrawable.a;
      tintedDrawable.b = cancelDrawable.b;
      tintedDrawable.c = cancelDrawable.c;
      tintedDrawable.d = cancelDrawable.d;
      com.badlogic.gdx.f.a.b.g cancelButton = new com.badlogic.gdx.f.a.b.g(tintedDrawable);
      cancelButton.a(marginLeft + dialogWidth - 40.0F * scale, dialogY + dialogHeight - 40.0F * scale, 32.0F * scale, 32.0F * scale);
      cancelButton.a(new DismissListener(exitOnDismiss));
      stage.a(cancelButton);
   }

   /**
    * Returns true only if a dialog was showing. Teardown clears the flag, then calls
    * game.restoreInput(), stage.a() and the platform's onDialogHidden hook, in that order.
    */
   public static boolean hideDialog() {
      boolean hidden = false;
      if(dialogShowing) {
         dialogShowing = false;
         game.restoreInput();
         stage.a();
         game.platform.onDialogHidden();
         hidden = true;
      }

      return hidden;
   }
}
