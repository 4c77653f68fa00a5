/*
 * One class serves two recomposition callbacks. The constructor used fixes kind, and invoke
 * replays either SectionWithDivider or FooterActions with the stored values plus the composer it
 * is given. The second constructor reuses the enabled and flag fields for its own values.
 */
package com.peldavex.ai.compose.feature.chat.view;

import com.peldavex.ai.compose.feature.mine.view.MineReviewScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatPanelContent implements Function2 {
    public final int changedFlags;

    // kind=0 → SectionWithDivider，kind=1 → FooterActions
    public final int kind;
    public final boolean enabled;
    public final boolean flag;
    public final Function0 onClick; // kind=0 onClick / kind=1 onRestart
    public final Object payload;   // kind=0 为 o0.e_2 content / kind=1 为 String name

    public ChatPanelContent(boolean enabled, boolean flag, Function0 onClick, o0.e_2 content, int changedFlags) {
        this.kind = 0;
        this.enabled = enabled;
        this.flag = flag;
        this.onClick = onClick;
        this.payload = content;
        this.changedFlags = changedFlags;
    }

    /**
     * For kind 1, loading goes into enabled, ending into flag and onRestart into onClick, and
     * FooterActions receives them in that order.
     */
    public ChatPanelContent(String name, boolean loading, boolean ending, Function0 onRestart, int changedFlags) {
        this.kind = 1;
        this.payload = name;
        this.enabled = loading;
        this.flag = ending;
        this.onClick = onRestart;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) object;
        // Any kind other than 0 takes the default branch. Only the two constructors set kind, so
        // payload always matches the cast made in its branch.
        switch (this.kind) {
            case 0:
                o0.e_2 content = (o0.e_2) this.payload;
                ((Integer) changed).getClass();
                // Both branches force bit 0 on the stored changedFlags before h.a; for example, 4
                // becomes 5.
                int changed4 = androidx.compose.runtime.h.a(this.changedFlags | 1);
                CaseSettingsComposables.SectionWithDivider(this.enabled, this.flag, this.onClick, content, composer, changed4);
                return Unit.INSTANCE;
            default:
                String name = (String) this.payload;
                ((Integer) changed).intValue();
                int changed3 = androidx.compose.runtime.h.a(this.changedFlags | 1);
                MineReviewScreenKt.FooterActions(name, this.enabled, this.flag, this.onClick, composer, changed3);
                return Unit.INSTANCE;
        }
    }
}
