package app.game;

public class Entity {
}
