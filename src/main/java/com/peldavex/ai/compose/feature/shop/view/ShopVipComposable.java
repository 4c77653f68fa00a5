/*
 * Replays a call to ShopScreenKt.VipSection with thirteen captured values when Compose invokes it
 * with a Composer. The values are an offset, three booleans, a flag callback, two Strings, the
 * selected VipPlan, two lists, a plan-change callback and two click callbacks. invoke forwards
 * them in constructor order, then the Composer and a flag word fixed at h.a(1).
 */
package com.peldavex.ai.compose.feature.shop.view;

import androidx.compose.runtime.Composer;

import com.peldavex.ai.compose.feature.shop.model.VipPlan;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShopVipComposable implements Function2 {
    public final float offset;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 onFlagChange;
    public final boolean thirdFlag;
    public final String firstText;
    public final String secondText;
    public final VipPlan vipPlan;
    /**
     * firstList and secondList are raw Lists forwarded unchanged; nothing here checks their
     * element types or tells them apart, so the order of the two must match VipSection.
     */
    public final List firstList;
    public final List secondList;
    public final Function1 onVipPlanChange;
    public final Function0 onFirstClick;
    public final Function0 onSecondClick;

    /**
     * The constructor order mirrors VipSection. Three booleans, two Strings, two Lists and two
     * Function0 clicks share types, so a swap compiles without error and misplaces values.
     */
    public ShopVipComposable(float offset, boolean firstFlag, boolean secondFlag, Function1 onFlagChange, boolean thirdFlag, String firstText, String secondText, VipPlan vipPlan, List firstList, List secondList, Function1 onVipPlanChange, Function0 onFirstClick, Function0 onSecondClick, int changedFlags) {
        this.offset = offset;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onFlagChange = onFlagChange;
        this.thirdFlag = thirdFlag;
        this.firstText = firstText;
        this.secondText = secondText;
        this.vipPlan = vipPlan;
        this.firstList = firstList;
        this.secondList = secondList;
        this.onVipPlanChange = onVipPlanChange;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // The flag word always comes from h.a(1), whatever the constructor received.
        int changed = androidx.compose.runtime.h.a(1);
        ShopScreenKt.VipSection(this.offset, this.firstFlag, this.secondFlag, this.onFlagChange, this.thirdFlag, this.firstText, this.secondText, this.vipPlan, this.firstList, this.secondList, this.onVipPlanChange, this.onFirstClick, this.onSecondClick, composer, changed);
        return Unit.INSTANCE;
    }
}
