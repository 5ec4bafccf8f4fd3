package app.game;

public final class ItemCatalog {
}
