/*
 * Gathers many zero-argument callbacks into one ActionCallback. invoke casts the captured target
 * to the type its case expects, then returns a value, a boolean or Unit. The cases span Compose
 * node helpers (click handling, magnifier position, overscroll setup, text field focus and
 * selection), fixed intents sent to view models, state creation, picking the widest measured entry
 * and saving state into a Bundle. Any index not listed, including any above 27, reaches the
 * default branch, which builds a TaskRunnable for a PlayerView.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect;
import androidx.compose.foundation.CombinedClickableNode;
import androidx.compose.foundation.MagnifierNode;
import androidx.compose.foundation.a2_2;
import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.foundation.lazy.g_2;
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode;
import androidx.compose.foundation.m1_2;
import androidx.compose.foundation.n1_2;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.input.internal.selection.e_2;
import androidx.compose.foundation.text.k1_2;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.o0_2;
import androidx.compose.foundation.w1_2;
import androidx.compose.material3.a4_2;
import androidx.compose.material3.b4_2;
import androidx.compose.material3.c4_2;
import androidx.compose.material3.i1_2;
import androidx.compose.ui.platform.v2_2;

import args.InputArgs;
import coins.CoinRecordsIntent;
import functions.ActionCallback;
import geometry.PackedOffset;
import helpers.ArrayLists;
import measure.MeasuredEntry;
import measure.MeasuredGroup;
import ai.feature.mvi.CaseEvent;
import app.ui.nav.IntCallback;
import app.audio.processing.TaskRunnable;
import saveable.SaveableHolder;
import savedstate.SaveController;
import app.screen.Action;
import app.signup.RegisterAction;
import support.ComposeColorUtils;

import com.peldavex.ai.app.AppListFragment;
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseIntent;
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseViewModel;
import com.peldavex.ai.compose.feature.case_.viewmodel.ImageLibraryViewModel;
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel;
import com.peldavex.ai.compose.feature.login.viewmodel.RegisterViewModel;
import com.peldavex.ai.compose.feature.mine.viewModel.RealNameAuthViewModel;
import com.peldavex.ai.compose.feature.shop.viewModel.CoinRecordsViewModel;
import com.peldavex.ai.ui.activity.common.ImagePreviewActivity;
import com.peldavex.ai.widget.PlayerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlowImpl;

// Holds several lambda bodies; a_5 selects which one runs on the captured b_3.
public final class n_2 implements ActionCallback {
    public final int a_5;
    public final Object b_3;

    public n_2(Object target, int caseIndex) {
        this.a_5 = caseIndex;
        this.b_3 = target;
    }

    @Override
    public final Object invoke() {
        // selectedValue stays null unless case 25 or case 27 assigns it, and both of those cases
        // return it.
        Object selectedValue = null;

        Object target = this.b_3;
        switch (this.a_5) {
            case 0:
                return new e0_2(new i_2((o_2) target, 1));
            case 1:
                ActionCallback<Unit> callback = ((CombinedClickableNode) target).c0;
                if (callback != null) {
                    callback.invoke();
                }
                // Returns true whether or not c0 is set, so the click counts as handled even when
                // no callback is present.
                return Boolean.TRUE;
            case 2:
                return new PackedOffset(((MagnifierNode) target).C);
            case 3:
                return Float.valueOf((float) ((w1_2) target).o.e.u());
            case 4:
                a2_2 node = (a2_2) target;
                AndroidEdgeEffectOverscrollEffect effect = null;
                // The factory is looked up from this node and stored in A, and the effect it
                // creates is stored in B. Both fields become null when no factory is found, which
                // replaces any earlier values.
                m1_2 factory = (m1_2) androidx.compose.ui.node.i_2.a(node, n1_2.a);
                node.A = factory;
                if (factory != null) {
                    effect = factory.a();
                }
                node.B = effect;
                return Unit.INSTANCE;
            case 5:
                return ((ScrollableNode) target).n;
            case 6:
                return ((LazyLayoutSemanticsModifierNode) target).p.d();
            case 7:
                return ((o0_2) target).b();
            case 8:
                TextLinkScope scope = (TextLinkScope) target;
                // A null scope returns false without evaluating the g_2 lambda.
                if (scope != null) {
                    return ((Boolean) new g_2(scope, 5).invoke()).booleanValue();
                }
                return false;
            case 9:
                return ((k1_2) target).d();
            case 10:
                androidx.compose.foundation.text.input.internal.i_2 textField = (androidx.compose.foundation.text.input.internal.i_2) target;
                k1_2 state = textField.s;
                androidx.compose.ui.focus.a0_2 focusRequester = textField.z;
                boolean readOnly = textField.t;
                // If state.b() is false, focus is requested. Otherwise the keyboard is shown
                // unless the field is read-only, and a null keyboard is skipped. Every path
                // returns true.
                if (!state.b()) {
                    androidx.compose.ui.focus.a0_2.a(focusRequester);
                } else if (!readOnly) {
                    v2_2 keyboard = state.c;
                    if (keyboard != null) {
                        keyboard.show();
                    }
                }
                return Boolean.TRUE;
            case 11:
                ((e_2) target).getClass();
                throw null;
            case 12:
                ((TextFieldSelectionManager) target).x();
                return Unit.INSTANCE;
            case 13:
                a4_2 colors = (a4_2) androidx.compose.ui.node.i_2.a((i1_2) target, c4_2.a);
                return b4_2.a;
            case 14:
                ((ImageLibraryViewModel) target).handleIntent(CaseEvent.ResetAiPrompt.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                ((CaseViewModel) target).handleIntent(CaseIntent.ExitEditMode.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                ((androidx.compose.ui.focus.o_2) target).k(false);
                return Unit.INSTANCE;
            case 17:
                ((IntCallback) target).dispatch(1);
                return Unit.INSTANCE;
            case 18:
                InterrogateViewModel interrogateViewModel = (InterrogateViewModel) target;
                StateFlowImpl isTyping = interrogateViewModel._isTyping;
                Boolean value = Boolean.TRUE;
                isTyping.l(null, value);
                return Unit.INSTANCE;
            case 19:
                ((RegisterViewModel) target).handleIntent(RegisterAction.Submit.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                // Cases 20 and 23 both wrap a value with stateOf. Case 20 reads InputArgs.value,
                // while case 23 uses the target string itself.
                return ComposeColorUtils.stateOf(((InputArgs) target).value);
            case 21:
                ((RealNameAuthViewModel) target).handleIntent(Action.Submit.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                ((CoinRecordsViewModel) target).handleIntent(CoinRecordsIntent.Refresh.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                return ComposeColorUtils.stateOf((String) target);
            case 24:
                return ImagePreviewActivity.createLazyValue((ImagePreviewActivity) target);
            case 25:
                // Picks the entry with the largest width, or 0 when there are none.
                ArrayList entries = ((MeasuredGroup) target).entries;
                if (!entries.isEmpty()) {
                    // Example: for widths 10, 30, 30, the search starts at 10, then index 1
                    // replaces it with 30. Index 2 is not strictly greater, so the first of the
                    // tied entries stays and the result is 30. With a single entry the loop is
                    // skipped.
                    Object widest = entries.get(0);
                    float maxWidth = ((MeasuredEntry) widest).measurable.maxWidth();
                    int lastIndex = ArrayLists.lastIndex(entries);
                    int index = 1;
                    if (1 <= lastIndex) {
                        while (true) {
                            Object candidate = entries.get(index);
                            float width = ((MeasuredEntry) candidate).measurable.maxWidth();
                            if (Float.compare(maxWidth, width) < 0) {
                                maxWidth = width;
                                widest = candidate;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                    selectedValue = widest;
                }
                MeasuredEntry widestEntry = (MeasuredEntry) selectedValue;
                // The width is read again from the chosen entry's measurable. An empty list yields
                // 0.
                return Float.valueOf(widestEntry != null ? widestEntry.measurable.maxWidth() : 0.0f);
            case 26:
                return AppListFragment.findHintLayout((AppListFragment) target);
            case 27:
                SaveController controller = ((SaveableHolder) target).controller;
                // When controller is null, nothing is built and the case returns null.
                if (controller != null) {
                    // Each entry of the map from b1() becomes a Pair with its key cast to String.
                    // An empty map gives a zero-length array, which produces a Bundle with no
                    // pairs.
                    Map map = kotlin.collections.f0_2.b1();
                    Pair[] pairs;
                    if (map.isEmpty()) {
                        pairs = new Pair[0];
                    } else {
                        ArrayList list = new ArrayList<>(map.size());
                        for (Map.Entry mapEntry : (Set<Map.Entry>) map.entrySet()) {
                            String key = (String) mapEntry.getKey();
                            Object entryValue = mapEntry.getValue();
                            list.add(new Pair(key, entryValue));
                        }
                        pairs = (Pair[]) list.toArray(new Pair[0]);
                    }
                    Bundle bundle = androidx.core.os.d_2.a(Arrays.copyOf(pairs, pairs.length));
                    // save receives the bundle built from the pairs, so whatever it writes decides
                    // whether the bundle or null is returned.
                    controller.save(bundle);
                    // Only an non-empty bundle is handed back.
                    if (!bundle.isEmpty()) {
                        selectedValue = bundle;
                    }
                }
                return selectedValue;
            default:
                // Reached for every index not matched above.
                PlayerView playerView = (PlayerView) target;
                int defaultState = PlayerView.DEFAULT_STATE;
                return new TaskRunnable(playerView, 13);
        }
    }
}
