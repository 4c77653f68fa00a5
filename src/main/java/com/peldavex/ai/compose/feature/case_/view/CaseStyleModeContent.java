/*
 * Carries a style mode, its item list, a title and description, and select, delete, confirm and
 * dismiss callbacks into BgmPanelKt.styleSection each time Compose invokes it. Three callbacks
 * take one argument and only onConfirm takes none, matching the Function0 and Function1 types the
 * constructor requires.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import com.peldavex.ai.compose.feature.case_.model.CaseStyleMode;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CaseStyleModeContent implements Function2 {
    public final String $description;
    public final List $items;
    public final CaseStyleMode $mode;
    public final Function0 $onConfirm;
    public final Function1 $onDelete;
    public final Function1 $onDismiss;
    public final Function1 $onSelect;
    public final String $title;

    public CaseStyleModeContent(CaseStyleMode mode, List items, String title, String description,
            Function1 onSelect, Function1 onDelete, Function0 onConfirm, Function1 onDismiss, int changed) {
        this.$mode = mode;
        this.$items = items;
        this.$title = title;
        this.$description = description;
        this.$onSelect = onSelect;
        this.$onDelete = onDelete;
        this.$onConfirm = onConfirm;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags are h.a of the constant 1; the Integer passed to invoke is unboxed, which throws
        // if it is null, and otherwise ignored.
        int flags = androidx.compose.runtime.h.a(1);
        BgmPanelKt.styleSection(this.$mode, this.$items, this.$title, this.$description, this.$onSelect,
                this.$onDelete, this.$onConfirm, this.$onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
