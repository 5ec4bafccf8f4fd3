package app.game;

public class Item extends Unit2 {
}
