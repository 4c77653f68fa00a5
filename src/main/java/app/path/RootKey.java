/*
 * A stateless key: every RootKey equals every other RootKey, all share one constant hash, and each
 * prints as _root_.
 */
package app.path;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RootKey {

    @Override
    public final boolean equals(@Nullable Object obj) {
        return this == obj || obj instanceof RootKey;
    }

    @Override
    public final int hashCode() {
        return -1466499394;
    }

    @NonNull
    @Override
    public final String toString() {
        return "_root_";
    }
}
