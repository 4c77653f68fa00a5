/*
 * Zero-argument callback that passes an id to onSelected and returns Unit. Kind 0 reads the record
 * id of a MyCaseItem, and any other kind reads the id of a FollowUserItem.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.case_.model.MyCaseItem;
import com.peldavex.ai.compose.feature.mine.model.FollowUserItem;

public final class CaseFieldCallback implements fj.a_2 {

    public final int kind;

    public final fj.l_2 onSelected;

    public final Object item;

    public CaseFieldCallback(fj.l_2 onSelected, Object item, int kind) {
        this.kind = kind;
        this.onSelected = onSelected;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                fj.l_2 function1 = this.onSelected;
                MyCaseItem item = (MyCaseItem) this.item;
                function1.invoke(item.getRecordId());
                return kotlin.Unit.INSTANCE;
            // A captured item of the wrong type for the kind fails the cast with
            // ClassCastException before onSelected runs.
            default:
                fj.l_2 function12 = this.onSelected;
                FollowUserItem item2 = (FollowUserItem) this.item;
                function12.invoke(item2.getId());
                return kotlin.Unit.INSTANCE;
        }
    }
}
