/*
 * Renders one row of a lazy list: the position picks a RankEntry from the captured list, a click
 * action is built from that entry and the shared callback, and both go to entryRow with the tab.
 */
package app.rank.ui;

import com.peldavex.ai.compose.feature.case_.view.CaseItemClickAction2;
import com.peldavex.ai.compose.feature.rank.model.RankEntry;
import com.peldavex.ai.compose.feature.rank.model.RankTab;

import fj.a_2;
import fj.l_2;
import fj.r_2;

import java.util.List;

import kotlin.Unit;

public final class RankListItemLambda implements r_2 {
    public final List entries;
    public final RankTab tab;
    public final l_2 onClick;

    public RankListItemLambda(List entries, RankTab tab, l_2 onClick) {
        this.entries = entries;
        this.tab = tab;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((androidx.compose.foundation.lazy.e_2) obj, ((Number) obj2).intValue(), (androidx.compose.runtime.l_2) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The bits in mask 6 of $changed belong to items and those in mask 48 to index; where a group
     * is zero, its bits are filled from composer checks (4 or 2, then 32 or 16) before the skip
     * test.
     */
    public final void invoke(androidx.compose.foundation.lazy.e_2 items, int index, androidx.compose.runtime.l_2 $composer, int $changed) {
        int i;
        if (($changed & 6) == 0) {
            i = ($composer.M(items) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        int $dirty = i;
        if (($changed & 48) == 0) {
            $dirty |= $composer.i(index) ? 32 : 16;
        }
        // Mask 147 keeps bits 1, 2, 16 and 128; for example $dirty 146 gives 146 and a false
        // second argument, while 148 gives 144 and a true one.
        if ($composer.B($dirty & 1, ($dirty & 147) != 146)) {
            // An index outside the list throws here, and an element that is not a RankEntry fails
            // the cast.
            RankEntry it = (RankEntry) this.entries.get(index);
            $composer.N(758118328);
            l_2 function1 = this.onClick;
            boolean changed = $composer.M(function1) | $composer.l(it);
            Object rememberedValue = $composer.g();
            // Recreate the click action only when its inputs changed.
            if (changed || rememberedValue == androidx.compose.runtime.l_2.a_2.a) {
                rememberedValue = new CaseItemClickAction2(function1, it, 1);
                $composer.E(rememberedValue);
            }
            RankScreenKt3.entryRow(it, this.tab, (a_2) rememberedValue, $composer, 0);
            $composer.C();
        } else {
            $composer.u();
        }
    }
}
