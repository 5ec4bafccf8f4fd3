package app.game;

public final class Screens {
}
