/*
 * The meaning of state, error and visible depends on the constructor. The five-argument
 * constructor stores three state holders and takes its mode from the caller. The four-argument
 * constructor fixes mode 2 and stores a view model in state and two holders that are only read in
 * error and visible.
 */
package com.peldavex.ai.compose.feature.home.view;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.l1_2;

import com.peldavex.ai.compose.feature.chat.view.InvestigateComposables;
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel;

import kotlin.Unit;

// Modes 0 and 1 reset the held states; mode 2 sends the typed input.
public final class HomeInputAction implements fj.a_2 {
    public final l1_2 input;
    public final Object state;
    public final i3_2 error;
    public final i3_2 visible;
    public final int mode;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                l1_2 signInError = (l1_2) state;
                l1_2 signInLoading = (l1_2) error;
                l1_2 signInSuccess = (l1_2) visible;
                // Both resetting branches end by putting Boolean.TRUE in the holder stored in
                // visible, after nulling input and the other two holders.
                input.setValue(null);
                signInError.setValue(null);
                signInLoading.setValue(null);
                signInSuccess.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                l1_2 formError = (l1_2) state;
                l1_2 formLoading = (l1_2) error;
                l1_2 formVisible = (l1_2) visible;
                input.setValue(null);
                formError.setValue(null);
                formLoading.setValue(null);
                formVisible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                InvestigateViewModel vm = (InvestigateViewModel) state;
                // The message is sent only when InvestigateComposables.isTrue(error) is false and
                // visible holds false; a null in visible throws on unboxing.
                if (!InvestigateComposables.isTrue(error) && !((Boolean) visible.getValue()).booleanValue()) {
                    // kotlin.text.p_2.P decides whether the text is skipped. When it returns
                    // false, the text is sent and input is reset to the empty string.
                    if (!kotlin.text.p_2.P((String) input.getValue())) {
                        vm.sendMessage((String) input.getValue());
                        input.setValue("");
                    }
                }
                return Unit.INSTANCE;
        }
    }

    public HomeInputAction(l1_2 input, l1_2 state, l1_2 error, l1_2 visible, int mode) {
        this.mode = mode;
        this.input = input;
        this.state = state;
        this.error = error;
        this.visible = visible;
    }

    /**
     * Fixes mode at 2; the view model goes into state, the sending flag into error and the
     * login-suggestion flag into visible.
     */
    public HomeInputAction(InvestigateViewModel viewModel, i3_2 isSending, i3_2 showLoginSuggestion, l1_2 inputText) {
        this.mode = 2;
        this.state = viewModel;
        this.error = isSending;
        this.visible = showLoginSuggestion;
        this.input = inputText;
    }
}
