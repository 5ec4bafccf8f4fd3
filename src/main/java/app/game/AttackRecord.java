package app.game;

public final class AttackRecord {
}
