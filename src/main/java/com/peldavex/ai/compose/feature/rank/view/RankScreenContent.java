/*
 * Replays one of two composable calls from a Composer, and the constructor fixes variant. Variant
 * 0 keeps an ActionCallback for RankScreenKt.RankTopBar; variant 1 keeps a DemoViewModel for
 * CounterScreensKt.CounterScreen. The target field holds either value, and invoke casts it back by
 * variant.
 */
package com.peldavex.ai.compose.feature.rank.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.h;

import com.peldavex.ai.compose.demo.demo.viewmodel.DemoViewModel;

import fj.ActionCallback;
import fj.Function2;

import counter.CounterScreensKt;

import kotlin.Unit;

public final class RankScreenContent implements Function2 {
    // 0 renders the rank top bar, 1 renders the counter screen.
    public final int $variant;
    public final Object $target;
    public final int $$changed;

    public RankScreenContent(ActionCallback onBack, int changed) {
        this.$variant = 0;
        this.$target = onBack;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        int variant = this.$variant;
        Object target = this.$target;
        int changed = this.$$changed;
        switch (variant) {
            case 0:
                // RankTopBar gets the stored changed value with its low bit set, so 4 becomes 5.
                // CounterScreen instead gets the stored value as a plain argument and a constant
                // through h.a.
                RankScreenKt.RankTopBar((ActionCallback) target, (Composer) rawComposer, h.a(changed | 1));
                return Unit.INSTANCE;
            default:
                CounterScreensKt.CounterScreen((DemoViewModel) target, changed, (Composer) rawComposer, h.a(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The defaults argument is not stored.
     */
    public RankScreenContent(DemoViewModel viewModel, int changed, int defaults) {
        this.$variant = 1;
        this.$target = viewModel;
        this.$$changed = changed;
    }
}
