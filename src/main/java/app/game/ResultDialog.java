package app.game;

public final class ResultDialog {
}
