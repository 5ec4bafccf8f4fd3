package app.game;

import java.io.IOException;

/**
 * The game menu's server side: open asks the server for the view of the current state,
 * submitSequence answers a hit, back returns to the scene.
 */
public class MenuScreen extends Screen {
    byte state;

    public void setState(byte state) {
        this.state = state;
    }

    public void open() {
        try {
            Network.getInstance().send(state);
        } catch (IOException e) {
        }
    }

    public void back() {
        GameRenderer.setScreen(SceneManager.getInstance());
    }

    public void submitSequence(boolean done, byte[] sequence) {
        Network.getInstance().sendSequence(done, sequence);
    }

    /** Chooses an entry of the server's menu in the current state (the shop's item). */
    public void select(int id) {
        Packet p = new Packet(Network.MENU_SELECT);
        try {
            p.output.writeByte(state);
            p.output.writeInt(id);
        } catch (java.io.IOException e) {
        }
        Network.getInstance().queue(p);
    }
}
