package app.game;

public final class CardPatternUtil {
	/**
	 * Sorts ascending in place by pairwise swaps, O(n²). classifyHand compares neighbours, so it
	 * needs this order.
	 */
	public static void sortBytes(final byte[] values) {
		int i = 0;
		while (i < values.length - 1) {
			int j = i + 1;
			while (j < values.length) {
				if (values[i] > values[j]) {
					final byte swap = values[i];
					values[i] = values[j];
					values[j] = swap;
				}
				++j;
			}
			++i;
		}
	}

	// Cards are compared by rank (value / 4); returns -1 when the cards form no known pattern.
	public static byte classifyHand(final byte[] cards) {
		// single card
		if (cards.length == 1)
			return 0;

		// pair
		if (cards.length == 2 && cards[0] / 4 == cards[1] / 4)
			return 2;

		// three of a kind
		if (cards.length == 3 && cards[0] / 4 == cards[1] / 4 && cards[1] / 4 == cards[2] / 4)
			return 3;

		// three pairs of consecutive ranks
		boolean matches;
		if (cards.length == 6) {
			matches = true;
			for (int n = 1; n < cards.length; ++n) {
				// Odd positions must repeat the previous rank, and even positions must be one rank
				// higher. For example, ranks 3,3,4,4,5,5 pass.
				if (n % 2 == 1 && cards[n - 1] / 4 != cards[n] / 4) {
					matches = false;
					break;
				}
				if (n % 2 == 0 && cards[n - 1] / 4 != cards[n] / 4 - 1) {
					matches = false;
					break;
				}
			}
		} else {
			matches = false;
		}
		if (matches)
			return 4;

		// four pairs of consecutive ranks
		if (cards.length == 8) {
			matches = true;
			for (int n = 1; n < cards.length; ++n) {
				if (n % 2 == 1 && cards[n - 1] / 4 != cards[n] / 4) {
					matches = false;
					break;
				}
				if (n % 2 == 0 && cards[n - 1] / 4 != cards[n] / 4 - 1) {
					matches = false;
					break;
				}
			}
		} else {
			matches = false;
		}
		if (matches)
			return 5;

		// four of a kind
		if (cards.length == 4 && cards[0] / 4 == cards[1] / 4 && cards[1] / 4 == cards[2] / 4
				&& cards[2] / 4 == cards[3] / 4)
			return 6;

		// run of consecutive ranks that does not end with rank 12
		if (cards.length >= 3) {
			matches = true;
			for (int n = 1; n < cards.length; ++n) {
				if (cards[n - 1] / 4 != cards[n] / 4 - 1) {
					matches = false;
					break;
				}
			}
			// A run ending at rank 12 is rejected, e.g. ranks 10,11,12 (values 40..51).
			if (matches && cards[cards.length - 1] / 4 == 12)
				matches = false;
		} else {
			matches = false;
		}
		if (matches)
			return 1;

		// An empty hand also ends up here.
		return -1;
	}
}
