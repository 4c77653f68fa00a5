/*
 * Two-argument composable lambda whose id field picks one of four bodies, each reading a captured
 * object from c and an int from b. Id 0 renders one lazy item: it finds the interval that holds
 * the stored index and calls that interval's content with the index relative to the interval. The
 * other ids call a screen-level composable again with the same composer and recomputed change
 * flags.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.n1_2;

import com.peldavex.ai.compose.feature.mine.view.FollowListScreenKt;
import com.peldavex.ai.compose.feature.mine.view.MessageCenterScreenKt;
import com.peldavex.ai.compose.feature.mine.viewModel.FollowListViewModel;
import com.peldavex.ai.compose.feature.mine.viewModel.MessageViewModel;

public final class o_2 implements fj.p_2 {
    public final int a;
    public final int b;
    public final Object c;

    /**
     * Always selects body 2; the trailing int is not stored.
     */
    public o_2(int value, MessageViewModel viewModel, int unused) {
        this.a = 2;
        this.b = value;
        this.c = viewModel;
    }

    public o_2(Object captured, int value, int id) {
        this.a = id;
        this.c = captured;
        this.b = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.a) {
            case 0: {
                q_2 itemContent = (q_2) this.c;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                int changed = (Integer) flagsArg;
                // Checks whether the incoming flags let this item be skipped; when the check
                // returns false, the composer skips the group instead of emitting content.
                if (composer.B(changed & 1, (changed & 3) != 2)) {
                    n1_2 intervals = itemContent.b_3.a;
                    int index = this.b;
                    androidx.compose.foundation.lazy.layout.h interval = intervals.b(index);
                    // Turns the global index into one relative to the interval start. For example,
                    // index 7 in an interval starting at 5 becomes 2.
                    int localIndex = index - interval.a;
                    ((j_2) interval.c).c.invoke(itemContent.c, Integer.valueOf(localIndex), composer, Integer.valueOf(0));
                } else {
                    composer.u();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                FollowListViewModel followViewModel = (FollowListViewModel) this.c;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                ((Integer) flagsArg).intValue();
                // Sets the lowest bit of the stored flags before they are recomputed and passed
                // on.
                FollowListScreenKt.CollectFollowEffects(followViewModel, composer, androidx.compose.runtime.h.a(this.b | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                MessageViewModel messageViewModel = (MessageViewModel) this.c;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                ((Integer) flagsArg).getClass();
                int changedFlags = androidx.compose.runtime.h.a(1);
                // Here b is a plain first argument, not flags; the flags are computed from the
                // constant 1.
                MessageCenterScreenKt.MessageCenterRoute(this.b, messageViewModel, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                y5.h content = (y5.h) this.c;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
                ((Integer) flagsArg).intValue();
                content.a(composer, androidx.compose.runtime.h.a(this.b | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
