/*
 * Launches inputs through the launcher that c_2 case 0 stores in the shared holder, so launch
 * works only after that registration has run. b is stored but not read here.
 */
package androidx.activity.compose;

import androidx.compose.runtime.l1_2;

import result.RegisteredLauncher;
import result.ResultLauncher;

public final class j_2<I, O> extends ResultLauncher<I> {
    public final a_2<I> a;
    public final l1_2 b;

    public j_2(a_2 holder, l1_2 contractState) {
        this.a = holder;
        this.b = contractState;
    }

    @Override
    public final void launch(Object input) {
        RegisteredLauncher launcher = this.a.a;
        if (launcher != null) {
            launcher.launch(input);
        } else {
            // This throws while holder.a is still null, matching the check in e_2's disposal.
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }
}
