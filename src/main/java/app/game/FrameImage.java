package app.game;

public final class FrameImage {
}
