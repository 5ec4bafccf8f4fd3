package app.game;

public final class TaskList {
}
