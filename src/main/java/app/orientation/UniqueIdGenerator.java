/*
 * Hands out random int IDs from the upper part of the range below rangeLimit, retrying until the
 * candidate is neither 1025 nor already in usedIds, then records it.
 */
package app.orientation;

import java.util.ArrayList;
import java.util.Random;

public final class UniqueIdGenerator {
    public static final ArrayList<Integer> usedIds = new ArrayList<>();
    public static final Random random = new Random();

    public static synchronized int nextUniqueId(int rangeLimit) {
        while (true) {
            int start;
            // Worked ranges: 30000 gives [20000, 30000) and 1000 gives [500, 1000). rangeLimit
            // must be at least 1, or nextInt gets a non-positive bound.
            if (rangeLimit > 20000) {
                start = rangeLimit - 10000;
            } else {
                start = rangeLimit / 2;
            }

            int candidate = random.nextInt(rangeLimit - start) + start;
            if (candidate != 1025 && !usedIds.contains(candidate)) {
                usedIds.add(candidate);
                return candidate;
            }
        }
    }
}
