package app.game;

public class Settings extends Avatar {
}
