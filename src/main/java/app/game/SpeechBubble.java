/*
 * Draws a bubble image at its world position, with an optional icon and a text string above it
 * that bob through an eight-step frame counter. advanceFrame steps the counter from 0 to 7 and
 * then wraps. draw does nothing when option 1 is set, a popup is open, the point is off screen or
 * the world map is showing.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class SpeechBubble extends WorldObject {
    private String text;
    private byte frame;

    public SpeechBubble(String text, int x, int y) {
        this.x = x;
        this.y = y;
        this.text = text;
        // Each bubble starts at a random frame.
        this.frame = (byte) MathUtil.random(8);
    }

    public final void advanceFrame() {
        this.frame++;
        if (this.frame >= 8) {
            this.frame = 0;
        }
    }

    public final void draw(Graphics g) {
        if (GameSettings.getInstance().options[1] == 1) {
            return;
        }
        if (Popup.current != null) {
            return;
        }
        // World coordinates are multiplied by scale before they are checked against the camera
        // rectangle, and the bottom edge allows 10 extra pixels.
        if (this.x * GameCanvas.scale >= Camera.getInstance().x && this.x * GameCanvas.scale <= Camera.getInstance().x + GameRenderer.screenWidth &&
            this.y * GameCanvas.scale >= Camera.getInstance().y && this.y * GameCanvas.scale <= Camera.getInstance().y + GameRenderer.screenHeight + 10 &&
            GameRenderer.currentScreen != WorldMapScreen.getInstance()) {
            g.drawImage(GameData.bubbleImage, this.x * GameCanvas.scale, this.y * GameCanvas.scale, Graphics.HCENTER | Graphics.VCENTER);
            if (IconManager.getInstance().icon != null) {
                // frame / 2 lowers the icon and text by 0 to 3 units; frame 7 lowers them 3 units,
                // which is 6 pixels at scale 2.
                IconManager.getInstance().icon.draw(0, this.x * GameCanvas.scale, (this.y - 10 + this.frame / 2) * GameCanvas.scale, 0, Graphics.HCENTER | Graphics.BOTTOM, g);
            }
            GameRenderer.mainFont.drawString(g, text, this.x * GameCanvas.scale, (this.y - 32 + this.frame / 2) * GameCanvas.scale, 2);
        }
    }
}
