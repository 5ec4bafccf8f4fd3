package app.game;

/**
 * A building of the player's city as the server's building actions name it.
 */
public final class OwnedBuilding {
    final Building building;

    OwnedBuilding(Building building) {
        this.building = building;
    }
}
