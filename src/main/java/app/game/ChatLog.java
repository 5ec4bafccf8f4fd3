package app.game;

public final class ChatLog {
}
