/*
 * Global static state: a Compose mutable state that holds the current UpdateInfo, starting as
 * null, alongside a plain flag and an index.
 */
package app.state;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.peldavex.ai.compose.feature.update.model.UpdateInfo;

public final class StateHolder {
    /**
     * Under structural equality, setting an UpdateInfo equal to the current one does not count as
     * a change.
     */
    public static final MutableState<UpdateInfo> current = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public static boolean enabled;
    public static int index;
}
