/*
 * Replays a MineCreationItemView call with the item, the state and the four callbacks captured at
 * construction, using the composer passed to invoke. It has a single shape and typed fields, and
 * it forwards the same values in the same order as shape 0 of MineCreationCardContent.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.material3.k5_2;
import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;

import com.peldavex.ai.compose.feature.mine.model.MineCreationItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MineCreationItemContent implements Function2 {

    public final MineCreationItem item;

    public final k5_2 state;

    public final Function0 onClick;

    public final Function1 onEdit;

    public final Function1 onDelete;

    public final Function1 onShare;

    public final int flags;

    public MineCreationItemContent(
            MineCreationItem mineCreationItem,
            k5_2 state,
            Function0 actionCallback,
            Function1 function1,
            Function1 function12,
            Function1 function13,
            int i) {
        super();
        this.item = mineCreationItem;
        this.state = state;
        this.onClick = actionCallback;
        this.onEdit = function1;
        this.onDelete = function12;
        this.onShare = function13;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        l_2 composer = (l_2) object;
        ((Integer) object2).getClass();
        // The low bit is forced on before h.a: flags 0 becomes h.a(1), while flags 5 stays h.a(5).
        int i = this.flags;
        MineCreationItemsKt.MineCreationItemView(
                this.item,
                this.state,
                this.onClick,
                this.onEdit,
                this.onDelete,
                this.onShare,
                composer,
                h.a(i | 1)
        );
        return Unit.INSTANCE;
    }
}
