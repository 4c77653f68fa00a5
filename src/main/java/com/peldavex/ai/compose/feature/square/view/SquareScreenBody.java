/*
 * Recomposition entry for the square filter dialog. It stores every argument of
 * SquareScreenKt.FilterDialog plus the caller's change flags, and on each call it replays
 * FilterDialog with those same values and a composer supplied by the runtime.
 */
package com.peldavex.ai.compose.feature.square.view;

import filter.SquareContract;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * 筛选弹窗内容
 */
public final class SquareScreenBody implements Function2 {
    public final List firstOptions;
    public final List secondOptions;
    public final List thirdOptions;
    public final List fourthOptions;
    public final SquareContract.FilterOption firstSelected;
    public final SquareContract.FilterOption secondSelected;
    public final SquareContract.FilterOption thirdSelected;
    public final SquareContract.FilterOption fourthSelected;
    public final Function0 onDismiss;
    public final Function4 onConfirm;
    public final Function0 onReset;
    /**
     * The change flags from the original call; invoke derives the flags it passes on from this
     * value rather than from its own second argument.
     */
    public final int changed;

    public SquareScreenBody(List firstOptions, List secondOptions, List thirdOptions, List fourthOptions, SquareContract.FilterOption firstSelected, SquareContract.FilterOption secondSelected, SquareContract.FilterOption thirdSelected, SquareContract.FilterOption fourthSelected, Function0 onDismiss, Function4 onConfirm, Function0 onReset, int changed) {
        this.firstOptions = firstOptions;
        this.secondOptions = secondOptions;
        this.thirdOptions = thirdOptions;
        this.fourthOptions = fourthOptions;
        this.firstSelected = firstSelected;
        this.secondSelected = secondSelected;
        this.thirdSelected = thirdSelected;
        this.fourthSelected = fourthSelected;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onReset = onReset;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        ((Number) obj2).getClass();
        // The incoming int is only cast-checked on the line above and is otherwise ignored. Bit 0
        // is set on the stored changed before it goes through h.a, so a stored value of 4 becomes
        // 5 first.
        int flags = androidx.compose.runtime.h.a(this.changed | 1);
        // The arguments are passed in the order the constructor received them, so a change to
        // FilterDialog's parameter list must be matched both here and in the constructor.
        SquareScreenKt.FilterDialog(this.firstOptions, this.secondOptions, this.thirdOptions, this.fourthOptions, this.firstSelected, this.secondSelected, this.thirdSelected, this.fourthSelected, this.onDismiss, this.onConfirm, this.onReset, composer, flags);
        return Unit.INSTANCE;
    }
}
