/*
 * Forwards the stored profile UI state, two Function0 actions and three Function1 item actions to
 * EditProfileScreenKt.EditProfileScreen whenever invoked. The composer comes from the first
 * argument and the second is ignored.
 */
package com.peldavex.ai.compose.feature.mine.view;

import app.screen.ProfileUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MineSectionLambda implements Function2 {
    public final ProfileUiState uiState;
    public final Function0 onPrimaryAction;
    public final Function1 onFirstItemAction;
    public final Function1 onSecondItemAction;
    public final Function1 onThirdItemAction;
    public final Function0 onSecondaryAction;

    public MineSectionLambda(ProfileUiState uiState, Function0 onPrimaryAction, Function1 onFirstItemAction, Function1 onSecondItemAction, Function1 onThirdItemAction, Function0 onSecondaryAction, int unusedFlags) {
        this.uiState = uiState;
        this.onPrimaryAction = onPrimaryAction;
        this.onFirstItemAction = onFirstItemAction;
        this.onSecondItemAction = onSecondItemAction;
        this.onThirdItemAction = onThirdItemAction;
        this.onSecondaryAction = onSecondaryAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flags word is always built from the fixed value 57, so nothing from the caller's
        // flags reaches the screen.
        EditProfileScreenKt.EditProfileScreen(this.uiState, this.onPrimaryAction, this.onFirstItemAction, this.onSecondItemAction, this.onThirdItemAction, this.onSecondaryAction, (androidx.compose.runtime.l_2) obj, androidx.compose.runtime.h.a(57));
        return Unit.INSTANCE;
    }
}
