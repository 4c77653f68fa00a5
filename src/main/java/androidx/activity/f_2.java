/*
 * Lifecycle observer with two modes. Kind 0 forwards every event to j_2.k with the activity. Any
 * other kind watches an InvestigateViewModel and, on resume, may trigger a reload.
 */
package androidx.activity;

import com.peldavex.ai.compose.core.state.CounterStateDefaults;
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel;

public final class f_2 implements androidx.lifecycle.w_2 {
    public final int a;
    public final Object b;

    public f_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void s(androidx.lifecycle.z_2 source, androidx.lifecycle.q_2.a_2 event) {
        switch (this.a) {
            case 0:
                j_2.k((j_2) this.b, source, event);
                return;
            default:
                // Example: with count 5, lastSeenCount 3, reloadPending true and loading false, a
                // resume reloads; with count 3 it does not, since the check is strictly greater.
                InvestigateViewModel viewModel = (InvestigateViewModel) this.b;
                // On resume, reload once if the shared count has moved past the last seen value.
                if (event == androidx.lifecycle.q_2.a_2.ON_RESUME && viewModel.reloadPending
                        && ((Number) CounterStateDefaults.INSTANCE.count.getValue()).intValue() > viewModel.lastSeenCount
                        && !((Boolean) viewModel.loading.getValue()).booleanValue()) {
                    // The flag is cleared before send() runs, so later resumes do nothing until
                    // something sets it again; send gets an empty string with flags false and
                    // true.
                    viewModel.reloadPending = false;
                    viewModel.send("", false, true);
                    return;
                }
                return;
        }
    }
}
