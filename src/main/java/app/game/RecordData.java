/*
 * Public mutable holder for one record's rank, tier, label, count and stats.
 */
package app.game;

public final class RecordData {
	public short rank;
	public byte tier;
	public String label;
	public int count;
	public int hp;
	public int mp;
	public int attack;
	public int defense;
}
