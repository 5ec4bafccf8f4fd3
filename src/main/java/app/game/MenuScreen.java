package app.game;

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
        Network.getInstance().sendRequest(state);
    }

    public void back() {
        GameRenderer.setScreen(SceneManager.getInstance());
    }

    public void submitSequence(boolean done, byte[] sequence) {
        Network.getInstance().sendSequence(done, sequence);
    }
}
