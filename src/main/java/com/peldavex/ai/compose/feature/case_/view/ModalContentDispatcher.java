/*
 * Packs four different composable calls into one Function2: the constructor overload sets kind,
 * and invoke switches on kind to cast the shared Object fields back to the types that overload
 * stored. Kind 0 renders BgmPanelKt.CaseCard, 1 renders InvestChatComponentsKt.InvestTabBar, 2
 * renders LoginComponentsKt.AgreementCheckbox, and any other value, which only the kind 3
 * constructor sets, renders TeenModeScreenKt.PasswordSetupContent. Because fields are reused for
 * different purposes per kind, the casts in each case must stay in step with its constructor.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.signup.model.PasswordSetupState;
import com.peldavex.ai.compose.feature.chat.view.component.ChatComponentItem;
import com.peldavex.ai.compose.feature.chat.view.component.InvestChatComponentsKt;
import com.peldavex.ai.compose.feature.login.component.LoginComponentsKt;
import com.peldavex.ai.compose.feature.teen.view.TeenModeScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModalContentDispatcher implements Function2 {
    public final Function0 $action;
    public final boolean $enabled;
    public final Object $modifier;
    public final Object $onValueChange;
    /**
     * Set only by the constructors, always 0 to 3; it selects the branch in invoke and so decides
     * how the Object fields are read.
     */
    public final int kind;
    public final Object $state;
    /**
     * For kinds 1 to 3 this is the changed value that is ORed with 1 before h.a; for kind 0 it
     * holds the int passed to CaseCard as its fourth argument.
     */
    public final int $$changed;

    /**
     * Kind 2: the Function1 lands in $state and is passed to AgreementCheckbox as its second
     * argument, and the second Function0 is kept in $onValueChange.
     */
    public ModalContentDispatcher(boolean enabled, Function1 state, Modifier modifier, Function0 action,
            Function0 onValueChange, int changed) {
        this.kind = 2;
        this.$enabled = enabled;
        this.$state = state;
        this.$modifier = modifier;
        this.$action = action;
        this.$onValueChange = onValueChange;
        this.$$changed = changed;
    }

    /**
     * Kind 3: the trailing Function0 is kept in $modifier, since this overload has no Modifier,
     * and comes back out as PasswordSetupContent's fifth argument.
     */
    public ModalContentDispatcher(boolean enabled, PasswordSetupState state, Function0 action,
            Function1 onValueChange, Function0 secondAction, int changed) {
        this.kind = 3;
        this.$enabled = enabled;
        this.$state = state;
        this.$action = action;
        this.$onValueChange = onValueChange;
        this.$modifier = secondAction;
        this.$$changed = changed;
    }

    public ModalContentDispatcher(ChatComponentItem state, Function1 onValueChange, Function0 action,
            Modifier modifier, boolean enabled, int changed) {
        this.kind = 1;
        this.$state = state;
        this.$onValueChange = onValueChange;
        this.$action = action;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$$changed = changed;
    }

    /**
     * Kind 0: title and subtitle sit in $state and $onValueChange, and value is stored in
     * $$changed rather than in a field of its own.
     */
    public ModalContentDispatcher(String title, String subtitle, boolean enabled, int value, Function0 action,
            Modifier modifier, int changed) {
        this.kind = 0;
        this.$state = title;
        this.$onValueChange = subtitle;
        this.$enabled = enabled;
        this.$$changed = value;
        this.$action = action;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                String title = (String) this.$state;
                String subtitle = (String) this.$onValueChange;
                Modifier modifier = (Modifier) this.$modifier;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // This branch uses the constant 55 for h.a instead of $$changed, since $$changed
                // carries CaseCard's int in this kind.
                int flags = androidx.compose.runtime.h.a(55);
                BgmPanelKt.CaseCard(title, subtitle, this.$enabled, this.$$changed, this.$action, modifier, composer,
                        flags);
                return Unit.INSTANCE;
            }
            case 1: {
                // Each cast relies on kind matching the constructor that filled the fields; a
                // mismatch throws ClassCastException.
                ChatComponentItem item = (ChatComponentItem) this.$state;
                Function1 onValueChange = (Function1) this.$onValueChange;
                Modifier modifier = (Modifier) this.$modifier;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = androidx.compose.runtime.h.a(this.$$changed | 1);
                InvestChatComponentsKt.InvestTabBar(item, onValueChange, this.$action, modifier, this.$enabled,
                        composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 onCheckedChange = (Function1) this.$state;
                Modifier modifier = (Modifier) this.$modifier;
                Function0 secondAction = (Function0) this.$onValueChange;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = androidx.compose.runtime.h.a(this.$$changed | 1);
                LoginComponentsKt.AgreementCheckbox(this.$enabled, onCheckedChange, modifier, this.$action,
                        secondAction, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                PasswordSetupState state = (PasswordSetupState) this.$state;
                Function1 onValueChange = (Function1) this.$onValueChange;
                Function0 secondAction = (Function0) this.$modifier;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = androidx.compose.runtime.h.a(this.$$changed | 1);
                TeenModeScreenKt.PasswordSetupContent(this.$enabled, state, this.$action, onValueChange,
                        secondAction, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
