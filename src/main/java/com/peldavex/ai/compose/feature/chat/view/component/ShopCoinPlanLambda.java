/*
 * Function object shared by three composables and chosen by kind: 0 calls ActionOptionList with a
 * list and a one-argument callback, 1 calls CoinPlanCard with a GoldCoinPlan and a no-argument
 * callback, and any other value calls PaySuccessDialog with a message string. value and callback
 * are stored untyped and cast back in invoke, so their runtime types must match the kind or invoke
 * throws a ClassCastException.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

import com.peldavex.ai.compose.feature.shop.model.GoldCoinPlan;
import com.peldavex.ai.compose.feature.shop.view.ShopScreenKt;
import com.peldavex.ai.compose.feature.shop.view.component.PaySuccessDialogKt;

import java.util.List;

import kotlin.Unit;

public final class ShopCoinPlanLambda implements fj.p_2 {
    public final int kind;
    public final boolean selected;
    public final Object value;
    public final kotlin.Function callback;

    /**
     * The first argument is ignored and kind is always 2, so objects built here always reach the
     * PaySuccessDialog branch with value as the message.
     */
    public ShopCoinPlanLambda(int i, fj.a_2 callback, String value, boolean selected) {
        this.kind = 2;
        this.selected = selected;
        this.value = value;
        this.callback = callback;
    }

    /**
     * kind is taken as given. With 0, value must be a List and callback an fj.l_2; with 1, value
     * must be a GoldCoinPlan and callback an fj.a_2.
     */
    public ShopCoinPlanLambda(Object value, boolean selected, kotlin.Function callback, int i, int kind) {
        this.kind = kind;
        this.value = value;
        this.selected = selected;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind selects which composable is restarted
        switch (this.kind) {
            case 0:
                {
                    List options = (List) this.value;
                    fj.l_2 onSelect = (fj.l_2) this.callback;
                    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
                    ((Integer) obj2).getClass();
                    int flags = androidx.compose.runtime.h.a(1);
                    InvestChatComponentsKt.ActionOptionList(options, this.selected, onSelect, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    GoldCoinPlan plan = (GoldCoinPlan) this.value;
                    fj.a_2 onClick = (fj.a_2) this.callback;
                    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
                    ((Integer) obj2).getClass();
                    int flags = androidx.compose.runtime.h.a(1);
                    ShopScreenKt.CoinPlanCard(plan, this.selected, onClick, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String message = (String) this.value;
                    fj.a_2 onDismiss = (fj.a_2) this.callback;
                    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
                    ((Integer) obj2).getClass();
                    // PaySuccessDialog takes the flags first and the composer second, while the
                    // other branches pass the composer and flags last.
                    PaySuccessDialogKt.PaySuccessDialog(androidx.compose.runtime.h.a(1), composer, onDismiss, message, this.selected);
                    return Unit.INSTANCE;
                }
        }
    }
}
