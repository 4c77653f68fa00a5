/*
 * Wraps MineScreenKt.ProfileStats as a (composer, Integer) callback. It holds four Strings, a
 * LevelCardData, two booleans and a click callback, and replays them in that order each time it is
 * invoked.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import com.peldavex.ai.compose.core.ui.component.common.LevelCardData;
import functions.ActionCallback;
import functions.Function2;
import kotlin.f0_2;

public final class MineContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String avatarUrl;
    public final String nickname;
    public final LevelCardData badge;
    public final boolean enabled;
    public final boolean selected;
    public final ActionCallback onClick;

    public MineContentLambda(String title, String subtitle, String avatarUrl, String nickname, LevelCardData badge, boolean enabled, boolean selected, ActionCallback onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.avatarUrl = avatarUrl;
        this.nickname = nickname;
        this.badge = badge;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        // The flag value is fixed: 32769 is 32768 + 1, so bits 15 and 0 are set on every call. The
        // four adjacent String arguments must stay in the same order as ProfileStats expects,
        // because a swap still compiles.
        int flags = h.a(32769);
        MineScreenKt.ProfileStats(this.title, this.subtitle, this.avatarUrl, this.nickname, this.badge, this.enabled, this.selected, this.onClick, composer, flags);
        return f0_2.a;
    }
}
