/*
 * Renders a clickable labelled item: the captured titleRes selects BgmSelectScreenKt.TagChip when
 * it is 0 and CaseRecordScreenKt.TabItem otherwise. Both get the same fixed flags, the action
 * callback, the title and the enabled flag.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import com.peldavex.ai.compose.feature.mine.view.CaseRecordScreenKt;
import kotlin.Unit;

public final class TitleBarWrapper implements fj.p_2 {
    /**
     * Despite its name, this value is only used as a selector in invoke and is never passed on.
     */
    public final int titleRes;
    public final String title;
    public final boolean enabled;
    public final fj.a_2 onAction;

    /**
     * The flags argument is not stored; the flags passed on always come from h.a(1).
     */
    public TitleBarWrapper(
            final int flags,
            final int titleRes,
            final fj.a_2 onAction,
            final String title,
            final boolean enabled
    ) {
        this.titleRes = titleRes;
        this.title = title;
        this.enabled = enabled;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final int selector = this.titleRes;
        final l_2 composer = (l_2) composerArg;
        ((Integer) changedArg).getClass();
        final int forceFlags = 1;
        // For example, titleRes 0 gives a TagChip; 1, 5 or -1 all give a TabItem.
        switch (selector) {
            case 0:
                BgmSelectScreenKt.TagChip(h.a(forceFlags), composer, this.onAction, this.title, this.enabled);
                break;
            default:
                CaseRecordScreenKt.TabItem(h.a(forceFlags), composer, this.onAction, this.title, this.enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
