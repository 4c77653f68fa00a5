/*
 * No-argument callback that reads or writes one captured mutable state, with the id choosing the
 * action. Id 0 builds a new l_2 from the content block currently held in the state. The other ids
 * set the state to true, false, null or a display style, flip it, or clear it and then navigate.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.l1_2;

import com.peldavex.ai.compose.core.navigation.AppNavigator2;
import com.peldavex.ai.compose.feature.case_.view.CaseDisplayStyle;

public final class r_2 implements fj.a_2 {
    public final int a;
    public final l1_2 b;

    public r_2(l1_2 state, int id) {
        this.a = id;
        this.b = state;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // Each call returns a new l_2, so the content block runs again every time.
                return new l_2((fj.l_2) this.b.getValue());
            case 1:
                this.b.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.b.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.b.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.b.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.b.setValue(CaseDisplayStyle.STYLE);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.b.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.b.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.b.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 9:
                this.b.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 10: {
                l1_2 toggleState = this.b;
                // Assumes the state holds a non-null Boolean; a null value fails when it is
                // unboxed.
                toggleState.setValue(!(Boolean) toggleState.getValue());
                return kotlin.Unit.INSTANCE;
            }
            case 11:
                this.b.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            default:
                // The flag is cleared before navigating, so it is already false when navigation
                // runs.
                this.b.setValue(Boolean.FALSE);
                AppNavigator2.navigate(AppNavigator2.INSTANCE, routes.TargetRoute.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
