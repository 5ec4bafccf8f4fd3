package app.game;

public final class Joint {
}
