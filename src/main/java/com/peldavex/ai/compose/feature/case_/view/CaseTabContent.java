/*
 * Restarts one of three composables, and the constructor picks which. The LoadStatus constructor
 * (variant 0) redraws the drafts screen, the boolean-first one (variant 1) the model switch sheet,
 * and the String-first one (variant 2) the invite code dialog. The untyped fields data, items and
 * extra hold different types per variant, so invoke casts each back to what its constructor
 * stored. No branch uses the int argument, and each passes fixed changed flags.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.peldavex.ai.compose.feature.chat.view.component.ModelSwitchSheetKt;
import com.peldavex.ai.compose.feature.mine.view.InviteCodeDialogKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.state3.LoadStatus;

public final class CaseTabContent implements Function2 {
    // Selects which composable this shared restart lambda calls.
    public final int variant;
    /**
     * A LoadStatus in variant 0 and a String in variants 1 and 2.
     */
    public final Object data;
    public final boolean flag;
    public final Function1 onSelect;
    public final Function0 onClick;
    public final Function0 onAction;
    /**
     * A List in variants 0 and 1, and a Function0 in variant 2.
     */
    public final Object items;
    /**
     * A Function1 in variant 0, a String in variant 1 and a Function0 in variant 2.
     */
    public final Object extra;

    public CaseTabContent(final LoadStatus data, final List items, final boolean flag, final Function0 onClick, final Function0 onAction, final Function1 onSelect, final Function1 extra, final int changed) {
        this.variant = 0;
        this.data = data;
        this.items = items;
        this.flag = flag;
        this.onClick = onClick;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.extra = extra;
    }

    /**
     * Parameters are stored by name, not by position, so data here is the third argument and extra
     * the fourth.
     */
    public CaseTabContent(final boolean flag, final List items, final String data, final String extra, final Function0 onClick, final Function1 onSelect, final Function0 onAction, final int changed) {
        this.variant = 1;
        this.flag = flag;
        this.items = items;
        this.data = data;
        this.extra = extra;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onAction = onAction;
    }

    public CaseTabContent(final String data, final boolean flag, final Function1 onSelect, final Function0 onClick, final Function0 onAction, final Function0 items, final Function0 extra, final int changed) {
        this.variant = 2;
        this.data = data;
        this.flag = flag;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.onAction = onAction;
        this.items = items;
        this.extra = extra;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            default: {
                final Composer composer = (Composer)o;
                ((Number)o2).intValue();
                // Variant 2, and any value other than 0 or 1, lands here; items and extra are
                // passed as the dialog's last two callbacks.
                InviteCodeDialogKt.inviteCodeDialog((String)this.data, this.flag, this.onSelect, this.onClick, this.onAction, (Function0)this.items, (Function0)this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                final List list = (List)this.items;
                final String s = (String)this.data;
                final String s2 = (String)this.extra;
                final Composer composer2 = (Composer)o;
                ((Number)o2).intValue();
                // The changed flags are the fixed constant 1597441 on every call.
                ModelSwitchSheetKt.ModelSwitchSheet(this.flag, list, s, s2, this.onClick, this.onSelect, this.onAction, composer2, RecomposeScopeImplKt.updateChangedFlags(1597441));
                return Unit.INSTANCE;
            }
            case 0: {
                final List list2 = (List)this.items;
                final Function1 function1 = (Function1)this.extra;
                final Composer composer3 = (Composer)o;
                ((Number)o2).intValue();
                // 0xC00 | 1 evaluates to 3073, so the drafts screen always gets
                // updateChangedFlags(3073).
                DraftsViewKt.DraftsScreen((LoadStatus)this.data, list2, this.flag, this.onClick, this.onAction, this.onSelect, function1, composer3, RecomposeScopeImplKt.updateChangedFlags((int)(0xC00 | 1)));
                return Unit.INSTANCE;
            }
        }
    }
}
