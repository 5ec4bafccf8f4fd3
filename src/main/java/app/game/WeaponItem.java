package app.game;

public final class WeaponItem extends Item {
}
