/*
 * Replays a call to ShopScreenKt.GoldCoinSection with nine captured values when Compose invokes it
 * with a Composer. The values are an offset, two booleans, a flag callback, the selected
 * GoldCoinPlan, a plan list, a plan-change callback and two click callbacks. invoke forwards them
 * in constructor order, then the Composer and a fixed flag word.
 */
package com.peldavex.ai.compose.feature.shop.view;

import androidx.compose.runtime.Composer;

import com.peldavex.ai.compose.feature.shop.model.GoldCoinPlan;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShopGoldCoinComposable implements Function2 {
    public final float offset;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 onFlagChange;
    public final GoldCoinPlan goldCoinPlan;
    /**
     * This is a raw List, so nothing here checks its element type; the caller must supply whatever
     * GoldCoinSection reads from it.
     */
    public final List goldCoinPlans;
    public final Function1 onGoldCoinPlanChange;
    public final Function0 onFirstClick;
    public final Function0 onSecondClick;

    public ShopGoldCoinComposable(float offset, boolean firstFlag, boolean secondFlag, Function1 onFlagChange, GoldCoinPlan goldCoinPlan, List goldCoinPlans, Function1 onGoldCoinPlanChange, Function0 onFirstClick, Function0 onSecondClick, int changedFlags) {
        this.offset = offset;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onFlagChange = onFlagChange;
        this.goldCoinPlan = goldCoinPlan;
        this.goldCoinPlans = goldCoinPlans;
        this.onGoldCoinPlanChange = onGoldCoinPlanChange;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // The flag word always comes from h.a(1), whatever values were passed to the constructor.
        int changed = androidx.compose.runtime.h.a(1);
        ShopScreenKt.GoldCoinSection(this.offset, this.firstFlag, this.secondFlag, this.onFlagChange, this.goldCoinPlan, this.goldCoinPlans, this.onGoldCoinPlanChange, this.onFirstClick, this.onSecondClick, composer, changed);
        return Unit.INSTANCE;
    }
}
