/*
 * Function object that, when invoked with a composer and an Integer, calls
 * InvestChatComponentsKt.ChatBubbleContent again with the index, text, checked, enabled, onClick
 * and defaults captured at construction, then returns Unit.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

import kotlin.Unit;

public final class ChatBubbleContentLambda implements fj.p_2 {
    public final int index;
    public final String text;
    public final boolean checked;
    public final boolean enabled;
    public final fj.a_2 onClick;
    public final int defaults;

    public ChatBubbleContentLambda(int index, String text, boolean checked, boolean enabled, fj.a_2 onClick, int changed, int defaults) {
        this.index = index;
        this.text = text;
        this.checked = checked;
        this.enabled = enabled;
        this.onClick = onClick;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        ((Integer) obj2).getClass();
        // The second argument must be an Integer, and a null or other type fails on the cast
        // above; the flags come from the fixed value 49 through h.a, and the constructor's changed
        // argument is not kept.
        int flags = androidx.compose.runtime.h.a(49);
        InvestChatComponentsKt.ChatBubbleContent(this.index, this.text, this.checked, this.enabled, this.onClick, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
