/*
 * Compares objects in one of two ways chosen by kind. Kind 0 orders Integers by descending count
 * of set bits, so 7 (three bits) sorts before 8 (one bit); any other kind compares lists by their
 * largest TrackInfo, and an empty list makes Collections.max throw.
 */
package app.audio.processing;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SortingComparator implements Comparator {
    public final int kind;

    public SortingComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return Integer.bitCount(((Integer) obj2).intValue()) - Integer.bitCount(((Integer) obj).intValue());
            default:
                return ((selection.TrackSelector.TrackInfo) Collections.max((List) obj)).compareTo((selection.TrackSelector.TrackInfo) Collections.max((List) obj2));
        }
    }
}
