/*
 * Draws rank title content from a Composer in one of two ways chosen by the constructor. Variant 0
 * calls RankScreenKt.RankRuleItem with the title. Variant 1 draws the title itself through k7_2.b,
 * but only when kotlin.text.p_2.P returns false for it. On each path every composer.N call is
 * matched by a composer.C call before invoke returns.
 */
package com.peldavex.ai.compose.feature.rank.view;

import androidx.compose.material3.k7_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.h;

import fj.Function2;

import kotlin.Unit;

public final class RankTitleContent implements Function2 {
    // 0 renders a rule item, 1 renders the title text.
    public final int $variant;
    public final String $title;

    public RankTitleContent(String title, int defaults) {
        this.$variant = 0;
        this.$title = title;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.$variant) {
            case 0:
                RankScreenKt.RankRuleItem(this.$title, (Composer) rawComposer, h.a(1));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) rawComposer;
                int changed = (Integer) rawChanged;
                // Enters the body only when composer.B returns true for the low bit of changed and
                // for whether its low two bits differ from 2; otherwise composer.u runs. Changed 2
                // gives B(0, false); changed 3 gives B(1, true).
                if (composer.B(changed & 1, (changed & 3) != 2)) {
                    String title = this.$title;
                    // The null path makes two N calls and two C calls, the non-null path one of
                    // each, and each path uses its own keys. Moving or merging these branches
                    // changes the sequence of calls the composer receives.
                    if (title == null) {
                        composer.N(1359711263);
                        composer.N(1359711262);
                        composer.C();
                        composer.C();
                        title = null;
                    } else {
                        composer.N(1567881687);
                        composer.C();
                    }
                    // Null becomes the empty string, so the check and the text call below never
                    // see null.
                    if (title == null) {
                        title = "";
                    }
                    if (!kotlin.text.p_2.P(title)) {
                        composer.N(1359806340);
                        // Only the title, the ints 2 and 1, the boolean false and the composer
                        // arguments differ from the zero or null defaults passed here.
                        k7_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                                composer, 0, 24960, 241662);
                        composer.C();
                    } else {
                        composer.N(1359963417);
                        composer.C();
                    }
                } else {
                    composer.u();
                }
                return Unit.INSTANCE;
        }
    }

    public RankTitleContent(String title) {
        this.$variant = 1;
        this.$title = title;
    }
}
