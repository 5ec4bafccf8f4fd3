package app.game;

public final class TargetTracker {
}
