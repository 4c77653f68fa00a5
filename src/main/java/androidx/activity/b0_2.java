/*
 * A single no-argument callback type carries many unrelated lambdas. The constructor stores a
 * target object and an integer kind. invoke() switches on the kind and casts the target to the
 * type that branch expects. It then either returns a computed value or performs a side effect and
 * returns kotlin.f0_2.a as the unit result. Each kind must be paired with a target of the matching
 * type, or the cast throws ClassCastException. Kinds 0 to 21 have their own branches, and every
 * other value, negatives included, reaches the default branch.
 */
package androidx.activity;

import android.app.RemoteAction;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.text.contextmenu.provider.e_2;
import androidx.compose.foundation.y1_2;
import androidx.compose.material3.e6_2;
import androidx.compose.material3.internal.h;
import androidx.lifecycle.f1_2;
import androidx.lifecycle.v0_2;

import app.casefeature.navigation.CaseEditorDestination;
import app.route.UserIdRoute;
import app.screen.ProfileIntent;
import app.signup.LoginAction;
import app.signup.ResetPasswordAction;
import app.ui.nav.IntCallback;

import com.peldavex.ai.app.AppListFragment;
import com.peldavex.ai.compose.core.navigation.AppNavigator2;
import com.peldavex.ai.compose.feature.case_.viewmodel.BgmSelectViewModel;
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore;
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel;
import com.peldavex.ai.compose.feature.home.model.HomeItem;
import com.peldavex.ai.compose.feature.login.viewmodel.ForgotPasswordViewModel;
import com.peldavex.ai.compose.feature.login.viewmodel.LoginViewModel;
import com.peldavex.ai.compose.feature.mine.viewModel.EditProfileViewModel;
import com.peldavex.ai.util.SfxManager;

// Runs one of several bundled actions, chosen by the kind in field a.
public final class b0_2 implements fj.a_2 {
    public final int a;
    public final Object b_3;

    /**
     * kind selects the branch in invoke(), and target must have the type that branch casts to.
     */
    public b0_2(Object target, int kind) {
        this.a = kind;
        this.b_3 = target;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // Builds a new inner a_2 instance bound to the e0_2 target.
                return ((e0_2) this.b_3).new a_2();
            case 1:
                return ((Transition) this.b_3).b();
            case 2:
                // True only when u() on the target's a field is positive, so zero or a negative
                // value gives false.
                return Boolean.valueOf(((y1_2) this.b_3).a.u() > 0);
            case 3:
                androidx.compose.foundation.lazy.layout.t_2.b handle = ((androidx.compose.foundation.lazy.layout.t_2) this.b_3).j;
                // The handle may be null, so r_2.a is called only when it exists; either way the
                // unit value is returned.
                if (handle != null) {
                    androidx.compose.ui.node.r_2.a(handle);
                }
                return kotlin.f0_2.a;
            case 4:
                return ((e_2) this.b_3).R0();
            case 5:
                return androidx.compose.foundation.text.contextmenu.internal.x_2.b((RemoteAction) this.b_3);
            case 6:
                ((androidx.compose.foundation.text.input.internal.i_2) this.b_3).x.k();
                // After k() runs on the x field, the action reports itself handled with TRUE.
                return Boolean.TRUE;
            case 7:
                ((e6_2) this.b_3).a();
                return kotlin.f0_2.a;
            case 8:
                h state = (h) this.b_3;
                // Pairs e() with the value of h read at call time into one kotlin.n_2 result.
                return new kotlin.n_2(state.e(), state.h.getValue());
            case 9:
                return v0_2.c((f1_2) this.b_3);
            case 10:
                return ai.a_2.v0((String) this.b_3);
            case 11:
                ((BgmSelectViewModel) this.b_3).n();
                return kotlin.f0_2.a;
            case 12:
                // Order matters here: the draft is cleared first, the editor destination is then
                // recorded on the store, and only then does the app navigate to that same
                // destination.
                CaseDraftStore caseDraftStore = (CaseDraftStore) this.b_3;
                caseDraftStore.clear();
                CaseEditorDestination caseEditorDestination = CaseEditorDestination.INSTANCE;
                caseDraftStore.setRoute(caseEditorDestination);
                AppNavigator2.navigate(AppNavigator2.instance, caseEditorDestination);
                return kotlin.f0_2.a;
            case 13:
                ((IntCallback) this.b_3).dispatch(1);
                return kotlin.f0_2.a;
            case 14:
                // Plays the typewriter sound, passing the view model's lock field.
                SfxManager.INSTANCE.playTypewriter(((InterrogateViewModel) this.b_3).lock);
                return kotlin.f0_2.a;
            case 15:
                return ((com.airbnb.lottie.compose.i_2) this.b_3).m();
            case 16:
                // Navigates to a user route built from the item's author id.
                AppNavigator2.navigate(AppNavigator2.instance, new UserIdRoute(((HomeItem) this.b_3).getAuthorId()));
                return kotlin.f0_2.a;
            case 17:
                ((ForgotPasswordViewModel) this.b_3).handleIntent(ResetPasswordAction.Submit.INSTANCE);
                return kotlin.f0_2.a;
            case 18:
                ((LoginViewModel) this.b_3).handleIntent(LoginAction.Submit.INSTANCE);
                return kotlin.f0_2.a;
            case 19:
                ((EditProfileViewModel) this.b_3).handleIntent(ProfileIntent.Save.INSTANCE);
                return kotlin.f0_2.a;
            case 20:
                return ai.b.x0((Object[]) this.b_3);
            case 21:
                return AppListFragment.findRefreshLayout((AppListFragment) this.b_3);
            // Any kind not listed above lands here, so the target must then be a uj.f_2, and its
            // own k field is passed back as the second argument.
            default:
                uj.f_2 descriptor = (uj.f_2) this.b_3;
                return t3.b.A(descriptor, descriptor.k);
        }
    }
}
