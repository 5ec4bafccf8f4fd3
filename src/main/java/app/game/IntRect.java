/*
 * Plain mutable rectangle. The constructor takes height first, then x, y and width, and leaves
 * extra at zero.
 */
package app.game;

public final class IntRect {
   public int x;
   public int y;
   public int width;
   public int height;
   public int extra;

   public IntRect(int height, int x, int y, int width) {
      this.height = height;
      this.x = x;
      this.y = y;
      this.width = width;
   }
}
