package app.game;

public final class SplashMotion {
}
