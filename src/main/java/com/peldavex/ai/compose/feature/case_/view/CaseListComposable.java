/*
 * Composable callback with two shapes, fixed by which constructor builds it. The kind 0
 * constructor captures two lists, an action and a one-argument callback and renders
 * CloseCaseContent. The kind 1 constructor captures an ArrayList, a List and two Sets and renders
 * SelectableList. In both shapes first and second hold the extra pair, and changedFlags with its
 * lowest bit set goes through updateChangedFlags on every call.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import selection.SelectableListKt;

public final class CaseListComposable implements fj.p_2 {

    public final int kind;

    public final List extraItems;

    public final List items;

    public final Object first;

    public final Object second;

    public final int changedFlags;

    /**
     * Stores arrayList in extraItems, which SelectableList later receives as its first argument,
     * ahead of list.
     */
    public CaseListComposable(ArrayList arrayList, List list, Set set, Set set2, int changedFlags) {
        this.kind = 1;
        this.extraItems = arrayList;
        this.items = list;
        this.first = set;
        this.second = set2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                fj.a_2 function0 = (fj.a_2) this.first;
                fj.l_2 function1 = (fj.l_2) this.second;
                CloseCaseScreen.CloseCaseContent(this.items, this.extraItems, function0, function1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // The ArrayList cast holds because only the kind 1 constructor reaches this
                // branch, and that constructor stores an ArrayList in extraItems.
                ArrayList list = (ArrayList) this.extraItems;
                Set set = (Set) this.first;
                Set set2 = (Set) this.second;
                SelectableListKt.SelectableList(list, this.items, set, set2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the first list in items and the second in extraItems, so CloseCaseContent receives
     * them in the order they were given here.
     */
    public CaseListComposable(List list, List list2, fj.a_2 function0, fj.l_2 function1, int changedFlags) {
        this.kind = 0;
        this.items = list;
        this.extraItems = list2;
        this.first = function0;
        this.second = function1;
        this.changedFlags = changedFlags;
    }
}
