package app.game;

public final class Slot {
}
