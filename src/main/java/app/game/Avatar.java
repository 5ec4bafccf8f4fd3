package app.game;

public class Avatar extends Building {
}
