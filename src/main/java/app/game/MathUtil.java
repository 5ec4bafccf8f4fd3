package app.game;

public final class MathUtil {
}
