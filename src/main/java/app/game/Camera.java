package app.game;

public final class Camera {
}
