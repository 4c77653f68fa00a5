/*
 * Zero-argument action whose two captured objects change roles with kind. Kind 0 and any kind
 * other than 1 treat first as a callback and give it an id read from second, which is a MyCaseItem
 * or an AuthorItem. Kind 1 treats first as a ChatModelOption and writes its id into the state
 * holder held in second.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.case_.model.MyCaseItem;
import com.peldavex.ai.compose.feature.chat.model.ChatModelOption;
import com.peldavex.ai.compose.feature.search.model.AuthorItem;

import kotlin.Unit;

public final class PickActionCallback implements fj.a_2 {

    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * kind sits between first and second in the parameter list, unlike the sibling callbacks that
     * take it last.
     */
    public PickActionCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((fj.l_2) this.first).invoke(((MyCaseItem) this.second).getRecordId());
                return Unit.INSTANCE;
            case 1:
                ((androidx.compose.runtime.l1_2) this.second).setValue(((ChatModelOption) this.first).getId());
                return Unit.INSTANCE;
            default:
                ((fj.l_2) this.first).invoke(((AuthorItem) this.second).getId());
                return Unit.INSTANCE;
        }
    }
}
