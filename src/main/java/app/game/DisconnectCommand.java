package app.game;

public final class DisconnectCommand {
}
