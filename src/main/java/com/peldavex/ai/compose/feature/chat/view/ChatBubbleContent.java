/*
 * Two-argument callback that passes eight captured values to
 * InterrogateScreenComponents.interrogateScreen, along with the composer argument and h.a(1).
 */
package com.peldavex.ai.compose.feature.chat.view;

import kotlin.Unit;

public final class ChatBubbleContent implements fj.p_2 {
    public final String title;
    public final String subtitle;
    public final boolean expanded;
    public final String avatarUrl;
    public final int changedFlags;
    public final boolean selected;
    public final String label;
    public final boolean enabled;

    /**
     * Parameter order differs from the call in invoke. changedFlags comes first here, but
     * interrogateScreen receives it fifth, after avatarUrl, so callers must follow this
     * constructor's order.
     */
    public ChatBubbleContent(int changedFlags, int ignored, String title, String subtitle, String avatarUrl, String label, boolean expanded, boolean selected, boolean enabled) {
        this.title = title;
        this.subtitle = subtitle;
        this.expanded = expanded;
        this.avatarUrl = avatarUrl;
        this.changedFlags = changedFlags;
        this.selected = selected;
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Integer) changedArg).getClass();
        // changedFlags goes to interrogateScreen as an ordinary argument and is not merged into
        // this fixed flag value.
        int flags = androidx.compose.runtime.h.a(1);
        InterrogateScreenComponents.interrogateScreen(this.title, this.subtitle, this.expanded, this.avatarUrl, this.changedFlags, this.selected, this.label, this.enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
