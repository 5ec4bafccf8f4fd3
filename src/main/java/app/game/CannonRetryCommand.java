package app.game;

public final class CannonRetryCommand {
}
