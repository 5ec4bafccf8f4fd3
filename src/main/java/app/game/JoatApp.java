package app.game;

public final class JoatApp {
}
