package app.game;

public final class Marker {
}
