package app.game;

public final class ImageRegion {
}
