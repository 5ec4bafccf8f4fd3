package app.game;

/**
 * One attack in the result dialog: who, the combo, the hit type, the damage and the item level.
 */
public final class AttackRecord {
    private final Player player;
    private final byte comboHits;
    private final byte hitType;
    private final int damage;
    private final short itemLevel;

    public AttackRecord(Player player, byte comboHits, byte hitType, int damage, short itemLevel) {
        this.player = player;
        this.comboHits = comboHits;
        this.hitType = hitType;
        this.damage = damage;
        this.itemLevel = itemLevel;
    }

    public final String toString() {
        return player.name + ": x" + comboHits + " (" + hitType + ") -" + damage + " Lv" + itemLevel;
    }
}
