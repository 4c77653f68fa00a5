/*
 * Stores the two values ContentBox needs; invoke adds a composer and a fixed changed value.
 */
package com.peldavex.ai.compose.feature.chat.view;

// 重组回调：以保存的 padding 与 content 重新调用 ContentBox
public final class EvidenceTabHeaderContent implements kotlin.jvm.functions.Function2 {
    public final float padding;
    public final o0.e_2 content;

    public EvidenceTabHeaderContent(float padding, o0.e_2 content, int changed) {
        this.padding = padding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        ((Integer) obj2).getClass();
        // The changed value is always h.a(49), whatever mask the caller or the constructor
        // supplied.
        int changed = androidx.compose.runtime.h.a(49);
        EvidenceTabScreenKt.ContentBox(this.padding, this.content, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
