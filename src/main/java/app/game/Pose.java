package app.game;

public final class Pose extends Unit2 {
}
