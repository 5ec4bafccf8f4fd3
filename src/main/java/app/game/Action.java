package app.game;

public interface Action {
}
