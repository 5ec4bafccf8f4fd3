package app.game;

public interface MessageHandler {
}
