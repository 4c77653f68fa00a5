/*
 * Disposal callback whose a() releases whatever b holds, with the case index choosing how. Index 0
 * unregisters the launcher that c_2 stored in the holder. Index 1 tears down a text context menu's
 * snapshot observation and its action mode, index 2 calls c on its target, and any other index
 * removes a view model's sound listener from SfxManager.
 */
package androidx.activity.compose;

import android.view.ActionMode;

import androidx.compose.material3.b8_2;
import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.snapshots.w_2;

import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel;
import com.peldavex.ai.util.SfxManager;

import result.RegisteredLauncher;

public final class e_2 implements l0_2 {

    public final int a;
    public final Object b;

    public e_2(Object target, int caseIndex) {
        this.a = caseIndex;
        this.b = target;
    }

    @Override
    public final void a() {
        switch (this.a) {
            case 0:
                a_2 holder = (a_2) this.b;
                RegisteredLauncher launcher = holder.a;
                // Registration must already have stored a launcher in holder.a; if it has not,
                // this throws instead of returning silently.
                if (launcher == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                launcher.unregister();
                return;
            case 1:
                androidx.compose.foundation.text.contextmenu.internal.d_2 menu = (androidx.compose.foundation.text.contextmenu.internal.d_2) this.b;
                w_2 observer = menu.e;
                // The stored handle is disposed before observer.a() runs. The action mode is then
                // finished and the field cleared, so a repeated call finds null and skips finish.
                androidx.compose.runtime.snapshots.g_2 handle = observer.h_3;
                if (handle != null) {
                    handle.a();
                }
                observer.a();
                ActionMode actionMode = menu.h_3;
                if (actionMode != null) {
                    actionMode.finish();
                }
                menu.h_3 = null;
                return;
            case 2:
                ((b8_2) this.b).c();
                return;
            default:
                SfxManager.INSTANCE.unregister(((InterrogateViewModel) this.b).sfxListener);
                return;
        }
    }
}
