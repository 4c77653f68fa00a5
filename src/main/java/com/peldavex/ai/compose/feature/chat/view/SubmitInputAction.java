/*
 * Send handler for the interrogation input. Unless it is locked or loading, it sends the current
 * text, and then clears the input. When evidence is selected, the text goes out as an evidence
 * presentation; otherwise it goes out as a plain question.
 */
package com.peldavex.ai.compose.feature.chat.view;

import androidx.compose.runtime.i3_2;

import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class SubmitInputAction implements fj.a_2 {
    public final boolean locked;
    public final InterrogateViewModel viewModel;
    public final i3_2 loadingState;
    public final androidx.compose.runtime.l1_2 inputState;
    public final i3_2 evidenceListState;

    public SubmitInputAction(boolean locked, InterrogateViewModel viewModel, i3_2 loadingState, androidx.compose.runtime.l1_2 inputState, i3_2 evidenceListState) {
        this.locked = locked;
        this.viewModel = viewModel;
        this.loadingState = loadingState;
        this.inputState = inputState;
        this.evidenceListState = evidenceListState;
    }

    @Override
    public final Object invoke() {
        if (!this.locked && !((Boolean) this.loadingState.getValue()).booleanValue()) {
            // With blank text and no evidence, nothing is sent and the input is left as it is.
            if (StringsKt.isBlank((String) this.inputState.getValue()) && ((List) this.evidenceListState.getValue()).isEmpty()) {
                return Unit.INSTANCE;
            }
            boolean isEmpty = ((List) this.evidenceListState.getValue()).isEmpty();
            InterrogateViewModel interrogateViewModel = this.viewModel;
            // Example: the text "hi" with no evidence calls sendQuestion("hi"), while blank text
            // with one evidence item calls presentEvidences with that blank text.
            if (!isEmpty) {
                interrogateViewModel.presentEvidences((String) this.inputState.getValue());
            } else {
                interrogateViewModel.sendQuestion((String) this.inputState.getValue());
            }
            // Clearing comes after the call because the text is read from inputState inside it;
            // clearing first would send an empty string.
            this.inputState.setValue("");
        }
        return Unit.INSTANCE;
    }
}
