/*
 * Function object that calls InvestChatComponentsKt.SceneStatusPlaceholder again with the captured
 * scene, content and defaults, and passes on the composer it is invoked with.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

import com.peldavex.ai.compose.feature.chat.model.ChatScene;

import kotlin.Unit;

public final class ChatSceneLambda implements fj.p_2 {
    public final ChatScene scene;
    public final Object content;
    public final int changed;
    public final int defaults;

    public ChatSceneLambda(ChatScene scene, Object content, int changed, int defaults) {
        this.scene = scene;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the stored changed value before h.a, so 0 goes in as 1 and 4 as 5;
        // defaults passes through unchanged.
        int flags = androidx.compose.runtime.h.a(this.changed | 1);
        InvestChatComponentsKt.SceneStatusPlaceholder(this.scene, this.content, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
