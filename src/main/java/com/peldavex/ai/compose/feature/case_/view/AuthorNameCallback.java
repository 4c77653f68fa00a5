/*
 * Zero-argument callback that reads an id from the captured item, hands it to onSelected and
 * returns Unit. The kind field picks how item is read: 0 expects a MyCaseItem and passes its
 * record id, and any other value expects an AuthorItem and passes its id.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.case_.model.MyCaseItem;
import com.peldavex.ai.compose.feature.search.model.AuthorItem;

public final class AuthorNameCallback implements fj.a_2 {

    public final int kind;

    public final fj.l_2 onSelected;

    public final Object item;

    public AuthorNameCallback(fj.l_2 onSelected, Object item, int kind) {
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
            // Item must match kind; an item of the other type fails the cast with
            // ClassCastException before onSelected runs.
            default:
                fj.l_2 function12 = this.onSelected;
                AuthorItem item2 = (AuthorItem) this.item;
                function12.invoke(item2.getId());
                return kotlin.Unit.INSTANCE;
        }
    }
}
