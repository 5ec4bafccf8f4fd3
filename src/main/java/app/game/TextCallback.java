package app.game;

public interface TextCallback {
}
