/*
 * A no-argument action that changes the value held by one l1_2 state, chosen by actionId. Ids 0, 7
 * and 8 invert the current Boolean; 1, 5 and 10 set TRUE; 2 sets CaseDisplayStyle.RANK; 6 hands
 * the holder to HomeDetailScreenKt.setBoolState with false; 3, 4, 9 and any other id set null.
 * Each call returns Unit.INSTANCE.
 */
package com.peldavex.ai.compose.core.ui.component.common;

import androidx.compose.runtime.l1_2;

import com.peldavex.ai.compose.feature.case_.view.CaseDisplayStyle;
import com.peldavex.ai.compose.feature.home.view.HomeDetailScreenKt;

import kotlin.Unit;

public final class StateAction implements fj.a_2 {
    public final int actionId;
    public final l1_2 state;

    public StateAction(l1_2 state, int actionId) {
        this.actionId = actionId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        l1_2 holder = this.state;
        switch (this.actionId) {
            case 0:
                // The cast and unboxing require the current value to be a Boolean: null throws
                // NullPointerException and another type throws ClassCastException.
                holder.setValue(Boolean.valueOf(!((Boolean) holder.getValue()).booleanValue()));
                break;
            case 1:
                holder.setValue(Boolean.TRUE);
                break;
            case 2:
                holder.setValue(CaseDisplayStyle.RANK);
                break;
            case 3:
                holder.setValue(null);
                break;
            case 4:
                holder.setValue(null);
                break;
            case 5:
                holder.setValue(Boolean.TRUE);
                break;
            case 6:
                HomeDetailScreenKt.setBoolState(holder, false);
                break;
            case 7:
                holder.setValue(Boolean.valueOf(!((Boolean) holder.getValue()).booleanValue()));
                break;
            case 8:
                holder.setValue(Boolean.valueOf(!((Boolean) holder.getValue()).booleanValue()));
                break;
            case 9:
                holder.setValue(null);
                break;
            case 10:
                holder.setValue(Boolean.TRUE);
                break;
            // Any id outside 0–10, negative ones included, lands here and clears the value.
            default:
                holder.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
