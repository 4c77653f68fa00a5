/*
 * Draws one row of a list of spread-activity items. invoke turns its four arguments into a scope,
 * an index, a composer and a change mask, then adds bits for the scope and the index. If
 * composer.B accepts the mask, it takes the item at that index, reuses or builds a
 * SpreadItemClickAction for it and passes it to DailyBenefitScreenKt.DailyBenefitItem. Otherwise
 * it calls composer.u.
 */
package com.peldavex.ai.compose.feature.welfare.view;

import androidx.compose.foundation.lazy.e_2;
import androidx.compose.runtime.l_2;

import com.peldavex.ai.http.api.SpreadActivityListApi;

import functions.ActionCallback;
import functions.Function1;
import functions.Function4;

import java.util.List;

import kotlin.Unit;

public final class SpreadActivityListItem implements Function4 {
    public final List items;
    public final boolean highlighted;
    public final Function1 onItemClick;

    public SpreadActivityListItem(List items, boolean highlighted, Function1 onItemClick) {
        this.items = items;
        this.highlighted = highlighted;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int i;
        e_2 itemScope = (e_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        l_2 composer = (l_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Work out which of the scope and index arguments changed since the last composition.
        if ((changed & 6) == 0) {
            i = (composer.M(itemScope) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            // The index adds 32 or 16 only when bits 16 and 32 of the incoming mask are both
            // clear.
            i |= composer.i(index) ? 32 : 16;
        }
        // Example: changed 0, scope check true and index check false give 4 | 16 = 20, and 20 &
        // 0x93 = 16, which is not 146, so the second argument is true.
        if (composer.B(i & 1, (i & 0x93) != 146)) {
            // The index has to fall inside items, because List.get throws
            // IndexOutOfBoundsException otherwise.
            SpreadActivityListApi.Item item = (SpreadActivityListApi.Item) this.items.get(index);
            composer.N(-1665095741);
            Function1 function1 = this.onItemClick;
            boolean inputsChanged = composer.M(function1) | composer.M(item);
            Object remembered = composer.g();
            // A new click action is stored only when the handler or the item changed, or when the
            // slot holds l_2.a_2.a. Otherwise DailyBenefitItem gets the same stored callback
            // object as before.
            if (inputsChanged || remembered == l_2.a_2.a) {
                remembered = new SpreadItemClickAction(function1, item);
                composer.E(remembered);
            }
            DailyBenefitScreenKt.DailyBenefitItem(item, this.highlighted, (ActionCallback) remembered, composer, 0);
            composer.C();
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
