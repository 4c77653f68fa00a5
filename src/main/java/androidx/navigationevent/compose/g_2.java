/*
 * One restart lambda shared by two composables. The first constructor sets mode 0 and captures the
 * arguments for a1.d_2.l0. The second sets mode 1 and captures the arguments for
 * RealNameAuthScreen.IdentityInputFields. Fields f, g, h_3 and i are typed as Object or kotlin.e_2
 * so each mode can store different types in them, and invoke casts them back according to the
 * mode. Both branches OR 1 into e before passing it through h.a.
 */
package androidx.navigationevent.compose;

import com.peldavex.ai.compose.feature.mine.view.RealNameAuthScreen;

import fj.p_2;

import kotlin.f0_2;

public final class g_2 implements p_2 {
    /**
     * Mode flag: 0 selects the l0 branch and 1 the IdentityInputFields branch; only the
     * constructors set it.
     */
    public final int a;
    public final Object f;
    public final boolean b;
    public final fj.a_2 d;
    public final kotlin.e_2 g;
    public final boolean c;
    public final Object h_3;
    public final kotlin.e_2 i;
    public final int e;

    /**
     * In mode 0, onCancelled is stored in g and the back callbacks in h_3 and i, which is the
     * layout the case 0 casts expect.
     */
    public g_2(i_2 state, boolean enabled, fj.a_2 onCompleted, fj.a_2 onCancelled, boolean backEnabled,
            fj.a_2 onBackCompleted, fj.a_2 onBackCancelled, int changed) {
        this.a = 0;
        this.f = state;
        this.b = enabled;
        this.d = onCompleted;
        this.g = onCancelled;
        this.c = backEnabled;
        this.h_3 = onBackCompleted;
        this.i = onBackCancelled;
        this.e = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // a selects which composable is restarted
        switch (a) {
            case 0:
                {
                    i_2 state = (i_2) this.f;
                    fj.a_2 onCancelled = (fj.a_2) g;
                    fj.a_2 onBackCompleted = (fj.a_2) this.h_3;
                    fj.a_2 onBackCancelled = (fj.a_2) this.i;
                    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = androidx.compose.runtime.h.a(e | 1);
                    a1.d_2.l0(state, b, d, onCancelled, this.c, onBackCompleted, onBackCancelled, composer, flags);
                    return f0_2.a;
                }
            // Every mode other than 0 lands here. f holds the input String, g holds onValueChange,
            // h_3 holds the error message, i holds onNext and d holds the modifier, so a mode-0
            // instance here would fail its casts.
            default:
                {
                    String inputValue = (String) this.f;
                    fj.l_2 onValueChange = (fj.l_2) g;
                    String errorMessage = (String) this.h_3;
                    fj.l_2 onNext = (fj.l_2) this.i;
                    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = androidx.compose.runtime.h.a(e | 1);
                    RealNameAuthScreen.IdentityInputFields(inputValue, onValueChange, b, errorMessage, onNext, this.c, d,
                            composer, flags);
                    return f0_2.a;
                }
        }
    }

    /**
     * Mode 1 constructor; modifyLater is stored in c and passed to IdentityInputFields as its
     * sixth argument, after onNext.
     */
    public g_2(String inputValue, fj.l_2 onValueChange, boolean enabled, String errorMessage, fj.l_2 onNext,
            boolean modifyLater, fj.a_2 modifier, int changed) {
        this.a = 1;
        this.f = inputValue;
        this.g = onValueChange;
        this.b = enabled;
        this.h_3 = errorMessage;
        this.i = onNext;
        this.c = modifyLater;
        this.d = modifier;
        this.e = changed;
    }
}
