/*
 * A map entity drawn from a map object that gives a sprite id and an offset. The object is looked
 * up in the map cache or in the sprite bank, depending on fromCache. On most maps a scaled
 * sub-region of a shared sheet is drawn; on maps 68 to 70, and for cached objects, a whole frame
 * image is drawn instead. Both paths skip drawing when the computed bounds miss the camera
 * rectangle.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class MapSprite extends Entity {
   public short frame;
   public short objectId;
   public byte transform;
   /**
    * Picks both the lookup source and the whole-frame drawing path; defaults to false.
    */
   public boolean fromCache = false;

   public MapSprite() {
   }

   /**
    * type is cast to byte and frame to short, so values outside those ranges wrap.
    */
   public MapSprite(int type, int x, int y, int frame, short objectId) {
      this.type = (byte)type;
      this.x = x;
      this.y = y;
      this.frame = (short)frame;
      this.objectId = objectId;
   }

   public final void draw(Graphics graphics) {
      MapObject object;
      if (this.fromCache) {
         object = MapData.getCachedObject(this.objectId);
      } else {
         object = SpriteBank.getMapObject(this.objectId);
      }

      // Maps 68 to 70 and cached objects are drawn from whole frame images
      if (!this.fromCache && MapData.mapId != 68 && MapData.mapId != 69 && MapData.mapId != 70) {
         SpritePart part = SpriteBank.parts[object.spriteId];
         // Culling widens the bounds by the part's width and height on each side in sprite units,
         // then scales them. For example, x plus offsetX of 50, width 10 and scale 2 give a span
         // of 80 to 120, checked against camera x and camera x plus screen width.
         if ((this.x + object.offsetX + part.width) * GameCanvas.scale >= Camera.getInstance().x && (this.x + object.offsetX - part.width) * GameCanvas.scale <= Camera.getInstance().x + GameRenderer.screenWidth && (this.y + object.offsetY + part.height) * GameCanvas.scale >= Camera.getInstance().y && (this.y + object.offsetY - part.height) * GameCanvas.scale <= Camera.getInstance().y + GameRenderer.screenHeight) {
            int drawX = (this.x + object.offsetX) * GameCanvas.scale;
            int drawY = (this.y + object.offsetY) * GameCanvas.scale;
            // The source rectangle is in sprite units times scale, so srcX 10 at scale 2
            // reads from pixel 20.
            graphics.drawRegion(ItemCatalog.getSheet(part.imageId).image, part.srcX * GameCanvas.scale, part.srcY * GameCanvas.scale, part.width * GameCanvas.scale, part.height * GameCanvas.scale, this.transform, drawX, drawY, 0);
         }
      } else {
         short spriteId = object.spriteId;
         int drawX = (this.x + object.offsetX) * GameCanvas.scale;
         int drawY = (this.y + object.offsetY) * GameCanvas.scale;
         FrameImage frameImage = SpriteBank.get(spriteId);
         // Frame width and height are added unscaled to the scaled positions, and a frame whose id
         // is -1 is never drawn.
         if (drawX + frameImage.width >= Camera.getInstance().x && drawX <= Camera.getInstance().x + GameRenderer.screenWidth && drawY + frameImage.height >= Camera.getInstance().y && drawY <= Camera.getInstance().y + GameRenderer.screenHeight && frameImage.id != -1) {
            graphics.drawRegion(frameImage.image, 0, 0, frameImage.width, frameImage.height, this.transform, drawX, drawY, 0);
         }

      }
   }

   public final void release() {
   }
}
