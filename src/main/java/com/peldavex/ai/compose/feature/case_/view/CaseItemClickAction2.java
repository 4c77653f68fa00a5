/*
 * Zero-argument callback that hands the captured item itself to onItemClick and returns Unit. Kind
 * 0 expects a MyCaseItem and any other kind expects a RankEntry.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.case_.model.MyCaseItem;
import com.peldavex.ai.compose.feature.rank.model.RankEntry;

public final class CaseItemClickAction2 implements fj.a_2 {

    public final int kind;

    public final fj.l_2 onItemClick;

    public final Object item;

    public CaseItemClickAction2(fj.l_2 onItemClick, Object item, int kind) {
        this.kind = kind;
        this.onItemClick = onItemClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                fj.l_2 function1 = this.onItemClick;
                MyCaseItem item = (MyCaseItem) this.item;
                function1.invoke(item);
                return kotlin.Unit.INSTANCE;
            // Unlike the id-based callbacks, the whole object is passed; the cast only checks its
            // type, so onItemClick receives the same object.
            default:
                fj.l_2 function12 = this.onItemClick;
                RankEntry item2 = (RankEntry) this.item;
                function12.invoke(item2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
