/*
 * Shows a two-field form over the scene. layout stacks the fields, onKey sends each key to the
 * field picked by the shared InputState.focus, update lets only that field be edited, and
 * paintOverlay draws the box with its labels. The send command holds this same field array, so it
 * reads what was typed.
 */
package app.game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The market form over the scene: the item's name and a note. Up and down choose the field,
 * keys type into it; the left soft key sends the form, the right one closes it.
 */
public final class MarketDialog extends GameCanvas {
    /**
     * Index 0 is the item and index 1 is the note. InputState.focus indexes this array.
     */
    private final InputField[] fields = { new InputField(), new InputField() };

    MarketDialog() {
        leftCmd = new Button(TextIds.sendLabel, new ConfirmTask(fields));
        rightCmd = new Button(TextIds.textCancel, 0);
    }

    public final void layout() {
        for (int i = 0; i < fields.length; i++) {
            fields[i].x = 10;
            fields[i].width = GameRenderer.screenWidth - 20;
            // Each row is one field plus a label line and an 8-pixel gap. With a field height of
            // 20 and a font height of 12, field 0 sits at y 60 and field 1 at y 100.
            fields[i].y = 60 + i * (fields[i].height + GameCanvas.fontHeight + 8);
        }
    }

    public final void onKey(int keyCode) {
        int action = GameRenderer.canvas.getGameAction(keyCode);
        // Only negative key codes can switch fields, so digit keys whose game action is up or down
        // still type into the field.
        if (keyCode < 0 && (action == Canvas.UP || action == Canvas.DOWN)) {
            // With two fields, this flips focus between 0 and 1.
            InputState.focus = 1 - InputState.focus;
        } else {
            fields[InputState.focus].handleKey(keyCode);
        }
    }

    public final void handleAction(int action, int param) {
        // Any action clears the shared input state before the dialog closes.
        InputState.reset();
        GameRenderer.closeDialog();
    }

    public final void update() {
        for (int i = 0; i < fields.length; i++) {
            fields[i].setEditable(i == InputState.focus);
        }
    }

    public final void paintOverlay(Graphics g) {
        g.setColor(0x283848);
        // This height holds both rows plus 40 pixels of margin, starting at y 30.
        g.fillRect(4, 30, GameRenderer.screenWidth - 8, 2 * (fields[0].height + GameCanvas.fontHeight + 8) + 40);
        for (int i = 0; i < fields.length; i++) {
            GameRenderer.mainFont.drawString(g, i == 0 ? TextIds.marketItem : TextIds.marketNote, 10, fields[i].y - GameCanvas.fontHeight - 2, 0);
            fields[i].draw(g);
        }
    }
}
