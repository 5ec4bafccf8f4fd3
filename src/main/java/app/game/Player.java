package app.game;

public final class Player extends Settings {
}
