/*
 * Replays a BgmPanelKt.SectionList call with the text, items, selected set, three callbacks and
 * flag captured at construction, using the Composer from invoke's first argument.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.ActionCallback;
import functions.Function1;
import functions.Function2;

import kotlin.Unit;

import java.util.List;
import java.util.Set;

// 分区列表的重组 lambda。
public final class TextListContent implements Function2 {
    public final List items;
    public final Function1 onSelect;
    public final Set selected;
    public final ActionCallback onClick;
    public final Function1 onChange;
    /**
     * Goes to SectionList as its last data argument, after the three callbacks.
     */
    public final boolean flag;
    public final String text;

    public TextListContent(String text, List items, Set selected, Function1 onSelect,
                       ActionCallback onClick, Function1 onChange, boolean flag, int changedFlags) {
        this.text = text;
        this.items = items;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.onChange = onChange;
        this.flag = flag;
    }

    @Override // functions.Function2
    public final Object invoke(Object composer, Object changedInt) {
        Composer composer2 = (Composer) composer;
        // The mask is built from the constant 1 for every replay, and changedInt is not read.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order follows the constructor, with onSelect, onClick and onChange between
        // selected and flag.
        BgmPanelKt.SectionList(this.text, this.items, this.selected, this.onSelect, this.onClick, this.onChange, this.flag, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
