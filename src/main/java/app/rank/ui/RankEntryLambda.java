/*
 * Captures every argument of one showRankEntryOrEmpty call so that the same call can be replayed
 * later with a new composer.
 */
package app.rank.ui;

import com.peldavex.ai.compose.feature.rank.model.RankEntry;
import com.peldavex.ai.compose.feature.rank.model.RankTab;

import fj.l_2;
import fj.p_2;

import kotlin.Unit;

public final class RankEntryLambda implements p_2 {
    public final RankTab tab;
    public final RankEntry entry;
    public final int index;
    public final l_2 onClick;
    public final androidx.compose.ui.i_2 modifier;
    public final int flags;

    public RankEntryLambda(RankTab tab, RankEntry entry, int index, l_2 onClick, androidx.compose.ui.i_2 modifier, int flags) {
        this.tab = tab;
        this.entry = entry;
        this.index = index;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bridge for the generic two-argument interface: a null or non-Number second argument
        // fails while unboxing.
        invoke((androidx.compose.runtime.l_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The changed argument is ignored; the stored flags, with bit 1 forced on, go through h.a
     * instead.
     */
    public final void invoke(androidx.compose.runtime.l_2 composer, int changed) {
        RankComposablesKt.showRankEntryOrEmpty(this.tab, this.entry, this.index, this.onClick, this.modifier, composer, androidx.compose.runtime.h.a(this.flags | 1));
    }
}
