/*
 * Submits the current input text as a custom tag for the stored TagCategory through onSubmit. It
 * then sets the sending state to null and the input to an empty string.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ai.feature.mvi.CaseCreateAction;
import ai.feature.mvi.TagCategory;

public final class SubmitTextAction implements Function0 {
   public final Function1 onSubmit;
   public final TagCategory session;
   public final MutableState inputText;
   public final MutableState sendingState;

    public SubmitTextAction(Function1 onSubmit, TagCategory tagCategory, MutableState inputText, MutableState mutableState) {
        this.onSubmit = onSubmit;
        this.session = tagCategory;
        this.inputText = inputText;
        this.sendingState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The event is built before the fields are reset, so it carries the text as typed.
        // Reversing the order would submit an empty tag.
        this.onSubmit.invoke(new CaseCreateAction.AddCustomTag(this.session, (String) this.inputText.getValue()));
        this.sendingState.setValue(null);
        this.inputText.setValue("");
        return kotlin.Unit.INSTANCE;
    }
}
