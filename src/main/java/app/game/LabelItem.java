/*
 * A Button whose draw ignores its text and paints icon 0 of the shared panel icons, centred on the
 * given point.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class LabelItem extends Button {
   LabelItem(String text) {
      super(text, 1);
   }

   public final void draw(Graphics graphics, int x, int y) {
      Panel.icons.draw(0, x, y, 0, Graphics.HCENTER | Graphics.VCENTER, graphics);
   }
}
