package app.game;

/**
 * Receives the text a player entered.
 */
public interface TextCallback {
    void onText(String text);
}
