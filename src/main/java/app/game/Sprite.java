package app.game;

import javax.microedition.lcdui.Graphics;

public final class Sprite {
    public short width;
    public short height;
    public short x;
    public short y;
    public String name;
    public String label;
    public byte[] data;
    public short count;
    public short[] frames;
    public short[] offsets = new short[2];

    /**
     * frame indexes frames, whose entry picks an atlas region; region sizes are in unscaled units,
     * so scale 2 turns a 16-wide region into 32 pixels.
     */
    public final void drawFrame(Graphics g, int frame, int x, int y, int anchor) {
        ImageRegion frameInfo = SpriteAtlas.regions[this.frames[frame]];
        g.drawRegion(SpriteAtlas.images[frameInfo.imageIndex], frameInfo.x * GameCanvas.scale, frameInfo.y * GameCanvas.scale,
                     frameInfo.width * GameCanvas.scale, frameInfo.height * GameCanvas.scale, 0, x, y, anchor);
    }
}
