package app.game;

public final class Effects {
}
