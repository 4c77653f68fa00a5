/*
 * Defines a final CharSequence with value-style equality. equals accepts the same instance, and
 * otherwise only a non-null object of exactly this class. Even then it returns true only when two
 * comparisons on constant arguments pass, so the result for two distinct instances reads no field
 * of either.
 */
package app.text;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import packed.PackedLong;

import kotlin.text.o_2;

public final class CharSequenceValue implements CharSequence {

    public CharSequenceValue() {
        throw null;
    }

    @Override
    public final char charAt(int index) {
        throw null;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj != null) {
                // getClass equality rather than instanceof; null is ruled out one step earlier, so
                // this call cannot throw.
                Class<?> cls = obj.getClass();
                if (CharSequenceValue.class == cls) {
                    CharSequenceValue value = (CharSequenceValue) obj;
                    if (PackedLong.areEqual(0L, 0L) && o_2.w(null, null)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final int length() {
        throw null;
    }

    @NonNull
    @Override
    public final CharSequence subSequence(int startIndex, int endIndex) {
        throw null;
    }

    @NonNull
    @Override
    public final String toString() {
        throw null;
    }

}
