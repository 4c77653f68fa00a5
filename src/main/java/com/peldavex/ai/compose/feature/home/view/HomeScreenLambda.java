/*
 * Renders one of three screens chosen by constructor: variant 0 the home screen content, variant 1
 * the case record content, variant 2 the square filter header. Each constructor stores its
 * arguments in the same loosely typed fields, and invoke casts them back to what that variant
 * stored, so a field's name matches its content only in some variants.
 */
package com.peldavex.ai.compose.feature.home.view;

import androidx.compose.runtime.Composer;
import com.peldavex.ai.compose.feature.mine.view.CaseRecordPageState;
import com.peldavex.ai.compose.feature.mine.view.CaseRecordScreenKt;
import com.peldavex.ai.compose.feature.square.view.SquareScreenKt;
import contract.SquareContract;
import fj.a_2;
import fj.l_2;
import fj.p_2;

import java.util.List;

public final class HomeScreenLambda implements p_2 {
    public final int variant;
    /**
     * Holds a List for variants 0 and 2, and the CaseRecordPageState for variant 1.
     */
    public final Object items;
    public final Object onClick;
    public final Object label;
    /**
     * Holds an l_2 for variant 0, an a_2 for variant 1 and a String for variant 2.
     */
    public final Object onRetry;
    public final l_2 onNavigate;

    public HomeScreenLambda(List list, String str, l_2 function1, a_2 actionCallback, l_2 function12, int i) {
        this.variant = 0;
        this.items = list;
        this.label = str;
        this.onNavigate = function1;
        this.onClick = actionCallback;
        this.onRetry = function12;
    }

    public HomeScreenLambda(CaseRecordPageState caseRecordPageState, a_2 actionCallback, a_2 actionCallback2, a_2 actionCallback3, l_2 function1, int i) {
        this.variant = 1;
        this.items = caseRecordPageState;
        this.onClick = actionCallback;
        this.label = actionCallback2;
        this.onRetry = actionCallback3;
        this.onNavigate = function1;
    }

    /**
     * Here label and onRetry carry the two strings, and onClick carries the filter option.
     */
    public HomeScreenLambda(String str, String str2, List list, SquareContract.FilterOption filterOption, l_2 function1, int i) {
        this.variant = 2;
        this.label = str;
        this.onRetry = str2;
        this.items = list;
        this.onClick = filterOption;
        this.onNavigate = function1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                // The retry field is cast back to l_2 and the click field to a_2, matching what
                // the variant 0 constructor stored.
                HomeScreenKt.HomeScreenContent((List) this.items, (String) this.label, this.onNavigate, (a_2) this.onClick, (l_2) this.onRetry, composer2, androidx.compose.runtime.h.a(1));
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) composer;
                ((Integer) changed).getClass();
                CaseRecordScreenKt.CaseRecordContent((CaseRecordPageState) this.items, (a_2) this.onClick, (a_2) this.label, (a_2) this.onRetry, this.onNavigate, composer3, androidx.compose.runtime.h.a(1));
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composer;
                ((Integer) changed).getClass();
                // Unlike the other two branches, this one passes h.a(55) rather than h.a(1).
                SquareScreenKt.SquareFilterHeader((String) this.label, (String) this.onRetry, (List) this.items, (SquareContract.FilterOption) this.onClick, this.onNavigate, composer4, androidx.compose.runtime.h.a(55));
                return kotlin.Unit.INSTANCE;
        }
    }
}
