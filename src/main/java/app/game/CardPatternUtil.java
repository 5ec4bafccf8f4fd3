package app.game;

public final class CardPatternUtil {
	/**
	 * Sorts ascending in place by pairwise swaps, O(n²). classifyHand compares neighbours, so it
	 * needs this order.
	 */
	public static void sortBytes(final byte[] a) {
		int n = 0;
		while (n < a.length - 1) {
			int n2 = n + 1;
			while (n2 < a.length) {
				if (a[n] > a[n2]) {
					final byte b = a[n];
					a[n] = a[n2];
					a[n2] = b;
				}
				++n2;
			}
			++n;
		}
	}

	// Cards are compared by rank (value / 4); returns -1 when the cards form no known pattern.
	public static byte classifyHand(final byte[] array) {
		// single card
		if (array.length == 1)
			return 0;

		// pair
		if (array.length == 2 && array[0] / 4 == array[1] / 4)
			return 2;

		// three of a kind
		if (array.length == 3 && array[0] / 4 == array[1] / 4 && array[1] / 4 == array[2] / 4)
			return 3;

		// three pairs of consecutive ranks
		boolean matches;
		if (array.length == 6) {
			matches = true;
			for (int n = 1; n < array.length; ++n) {
				// Odd positions must repeat the previous rank, and even positions must be one rank
				// higher. For example, ranks 3,3,4,4,5,5 pass.
				if (n % 2 == 1 && array[n - 1] / 4 != array[n] / 4) {
					matches = false;
					break;
				}
				if (n % 2 == 0 && array[n - 1] / 4 != array[n] / 4 - 1) {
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
		if (array.length == 8) {
			matches = true;
			for (int n = 1; n < array.length; ++n) {
				if (n % 2 == 1 && array[n - 1] / 4 != array[n] / 4) {
					matches = false;
					break;
				}
				if (n % 2 == 0 && array[n - 1] / 4 != array[n] / 4 - 1) {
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
		if (array.length == 4 && array[0] / 4 == array[1] / 4 && array[1] / 4 == array[2] / 4
				&& array[2] / 4 == array[3] / 4)
			return 6;

		// run of consecutive ranks that does not end with rank 12
		if (array.length >= 3) {
			matches = true;
			for (int n = 1; n < array.length; ++n) {
				if (array[n - 1] / 4 != array[n] / 4 - 1) {
					matches = false;
					break;
				}
			}
			// A run ending at rank 12 is rejected, e.g. ranks 10,11,12 (values 40..51).
			if (matches && array[array.length - 1] / 4 == 12)
				matches = false;
		} else {
			matches = false;
		}
		if (matches)
			return 1;

		// An empty array also ends up here.
		return -1;
	}
}
