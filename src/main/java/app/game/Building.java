package app.game;

public class Building extends Entity {
}
