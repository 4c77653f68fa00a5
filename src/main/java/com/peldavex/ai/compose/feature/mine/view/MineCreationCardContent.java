/*
 * One Function2 class covers two call shapes, and the constructor used picks the shape. The
 * MineCreationItem constructor sets index 0, and invoke then calls MineCreationItemView with the
 * six stored values. The o0.e_2 constructor sets index 1, and invoke calls c on that stored
 * lambda. Both shapes share the seven Object fields, and each branch casts them back to the types
 * it needs, so the field names only describe their contents in shape 0.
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

public final class MineCreationCardContent implements Function2 {

    // Selects which composable this restart lambda re-invokes.
    public final int index;

    /**
     * Holds the k5_2 state in shape 0 and an arbitrary first argument for the lambda in shape 1.
     */
    public final Object state;

    /**
     * Holds a Function0 in shape 0 but a Boolean in shape 1; invoke casts it to match.
     */
    public final Object onEdit;

    public final Object onDelete;

    public final Object onShare;

    public final Object item;

    public final Object onRefresh;

    /**
     * Passed on to the callee. Shape 0 ORs it with 1 and then applies h.a; shape 1 applies h.a
     * first and then ORs with 1.
     */
    public final int flags;

    public MineCreationCardContent(
            MineCreationItem mineCreationItem,
            k5_2 state,
            Function0 actionCallback,
            Function1 function1,
            Function1 function12,
            Function1 function13,
            int i) {
        super();
        this.index = 0;
        this.item = mineCreationItem;
        this.state = state;
        this.onEdit = actionCallback;
        this.onDelete = function1;
        this.onShare = function12;
        this.onRefresh = function13;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only 0 and 1 are ever assigned, so default handles the lambda shape.
        switch (this.index) {
            case 0: {
                // These casts restore the parameter types of the first constructor, which is the
                // only one that sets index 0.
                MineCreationItem mineCreationItem = (MineCreationItem) this.item;
                k5_2 state = (k5_2) this.state;
                Function0 actionCallback = (Function0) this.onEdit;
                Function1 function1 = (Function1) this.onDelete;
                Function1 function12 = (Function1) this.onShare;
                Function1 function13 = (Function1) this.onRefresh;
                l_2 composer = (l_2) object;
                ((Integer) object2).getClass();
                MineCreationItemsKt.MineCreationItemView(mineCreationItem, state,
                        actionCallback, function1, function12, function13,
                        composer, h.a(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                o0.e_2 lambda = (o0.e_2) this.item;
                Boolean enabled = (Boolean) this.onEdit;
                l_2 composer = (l_2) object;
                ((Integer) object2).getClass();
                int i2 = this.flags;
                // The order differs from case 0. With flags 6, case 0 passes h.a(7) while this
                // branch passes h.a(6) | 1.
                int i3 = h.a(i2) | 1;
                // The stored values reach the lambda unchanged, in the order state, enabled,
                // onDelete, onShare, onRefresh.
                lambda.c(this.state, enabled, this.onDelete, this.onShare, this.onRefresh, composer, i3);
                return Unit.INSTANCE;
            }
        }
    }

    public MineCreationCardContent(
            o0.e_2 lambda,
            Object object,
            Boolean enabled,
            Object object2,
            Object object3,
            Object object4,
            int i) {
        super();
        this.index = 1;
        this.item = lambda;
        this.state = object;
        this.onEdit = enabled;
        this.onDelete = object2;
        this.onShare = object3;
        this.onRefresh = object4;
        this.flags = i;
    }
}
