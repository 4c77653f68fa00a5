/*
 * Renders one cell of a staggered grid of creation items. Given the grid scope, an index, the
 * composer and flags, it looks up the item at that index and draws it with
 * MineScreenKt.CreationItem. A select handler bound to itemState is remembered once, and the
 * wrapper around onItemAction is rebuilt only when that callback changes.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.runtime.l_2$a_2$a;

import com.peldavex.ai.compose.feature.case_.view.ItemSelectHandler;
import com.peldavex.ai.compose.feature.mine.model.MineCreationItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class MineGridItemLambda implements Function4 {
    public final List items;
    public final Function1 onItemAction;
    public final androidx.compose.runtime.l1_2 itemState;

    public MineGridItemLambda(List items, Function1 onItemAction, androidx.compose.runtime.l1_2 itemState) {
        this.items = items;
        this.onItemAction = onItemAction;
        this.itemState = itemState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.staggeredgrid.n_2 gridScope = (androidx.compose.foundation.lazy.staggeredgrid.n_2) obj;
        // The index must be within items, since items.get below throws otherwise.
        int intValue = ((Number) obj2).intValue();
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj3;
        int flags = ((Number) obj4).intValue();
        int changed;
        if ((flags & 6) == 0) {
            changed = (composer.M(gridScope) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        if ((flags & 48) == 0) {
            changed |= composer.i(intValue) ? 32 : 16;
        }
        // The mask 147 keeps bit 0 and the lower codes 2, 16 and 128. The body is skipped only
        // when the masked value equals 146, for example a scope that records 2, an index that
        // records 16, and bit 7 set in the incoming flags.
        if (composer.B(changed & 1, (changed & 147) != 146)) {
            MineCreationItem item = (MineCreationItem) this.items.get(intValue);
            composer.N(1578931870);
            Object changedKey = composer.g();
            l_2$a_2$a empty = androidx.compose.runtime.l_2.a_2.a;
            if (changedKey == empty) {
                // The handler is created only when the slot holds the empty sentinel. It is then
                // stored via composer.E, so later calls reuse the same handler.
                changedKey = new ItemSelectHandler(this.itemState, 2);
                composer.E(changedKey);
            }
            Function1 selectHandler = (Function1) changedKey;
            Function1 function1 = this.onItemAction;
            boolean changedFunction = composer.M(function1);
            Object changedKey2 = composer.g();
            // Re-create the wrapper only when the callback changes
            if (changedFunction || changedKey2 == empty) {
                changedKey2 = new androidx.compose.ui.input.pointer.k0_2(function1, 1);
                composer.E(changedKey2);
            }
            // 0x30 is ORed with MineCreationItem.$stable to form the flags for CreationItem.
            MineScreenKt.CreationItem(item, selectHandler, (Function1) changedKey2, composer, MineCreationItem.$stable | 0x30);
            composer.C();
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
