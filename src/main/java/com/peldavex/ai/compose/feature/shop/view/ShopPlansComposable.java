/*
 * Replays a call to ShopScreenKt.ShopPlans with nineteen captured values when Compose invokes it
 * with a Composer and an int. The values are a Resource, three Strings, three booleans, the
 * selected VipPlan and GoldCoinPlan with their change callbacks, a plan list, an int index and six
 * click callbacks. invoke forwards them in constructor order, followed by the Composer and two
 * flag words. One flag word is fixed, and the other comes from a stored field.
 */
package com.peldavex.ai.compose.feature.shop.view;

import androidx.compose.runtime.Composer;

import com.peldavex.ai.compose.feature.shop.model.GoldCoinPlan;
import com.peldavex.ai.compose.feature.shop.model.VipPlan;

import app.state3.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShopPlansComposable implements Function2 {
    public final Resource resource;
    public final boolean firstFlag;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final VipPlan vipPlan;
    /**
     * This is a raw List forwarded unchanged, and its element type is not checked here.
     */
    public final List planList;
    public final Function1 onVipPlanChange;
    public final GoldCoinPlan goldCoinPlan;
    public final Function1 onGoldCoinPlanChange;
    public final Function0 onFirstClick;
    public final Function0 onSecondClick;
    public final Function0 onThirdClick;
    public final Function0 onFourthClick;
    public final Function0 onFifthClick;
    public final boolean secondFlag;
    /**
     * The index is forwarded as is, with no range check, so any bounds handling depends on
     * ShopPlans.
     */
    public final int index;
    public final boolean thirdFlag;
    public final Function0 onSixthClick;
    /**
     * This is the only flag word that the constructor keeps; invoke passes it through h.a as the
     * second flag word.
     */
    public final int changedFlags1;

    /**
     * The parameter order mirrors ShopPlans. Six Function0 clicks, three Strings and three
     * booleans share types, so a reordering compiles silently and wires the wrong action or text.
     */
    public ShopPlansComposable(Resource resource, boolean firstFlag, String firstText, String secondText, String thirdText, VipPlan vipPlan, List planList, Function1 onVipPlanChange, GoldCoinPlan goldCoinPlan, Function1 onGoldCoinPlanChange, Function0 onFirstClick, Function0 onSecondClick, Function0 onThirdClick, Function0 onFourthClick, Function0 onFifthClick, boolean secondFlag, int index, boolean thirdFlag, Function0 onSixthClick, int changedFlags, int changedFlags1) {
        this.resource = resource;
        this.firstFlag = firstFlag;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.vipPlan = vipPlan;
        this.planList = planList;
        this.onVipPlanChange = onVipPlanChange;
        this.goldCoinPlan = goldCoinPlan;
        this.onGoldCoinPlanChange = onGoldCoinPlanChange;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.onThirdClick = onThirdClick;
        this.onFourthClick = onFourthClick;
        this.onFifthClick = onFifthClick;
        this.secondFlag = secondFlag;
        this.index = index;
        this.thirdFlag = thirdFlag;
        this.onSixthClick = onSixthClick;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // The first flag word is always h.a(1) and does not depend on any constructor argument.
        int changed = androidx.compose.runtime.h.a(1);
        // The second flag word comes from the stored changedFlags1 without any bit forced, unlike
        // the first.
        int changed2 = androidx.compose.runtime.h.a(this.changedFlags1);
        ShopScreenKt.ShopPlans(this.resource, this.firstFlag, this.firstText, this.secondText, this.thirdText, this.vipPlan, this.planList, this.onVipPlanChange, this.goldCoinPlan, this.onGoldCoinPlanChange, this.onFirstClick, this.onSecondClick, this.onThirdClick, this.onFourthClick, this.onFifthClick, this.secondFlag, this.index, this.thirdFlag, this.onSixthClick, composer, changed, changed2);
        return Unit.INSTANCE;
    }
}
