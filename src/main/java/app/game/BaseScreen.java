package app.game;

public class BaseScreen extends Screen {
}
