/*
 * Public mutable pair of shorts named low and high.
 */
package app.game;

public final class ShortPair {
	public short low;
	public short high;
}
