package app.game;

public class MenuScreen extends Screen {
}
