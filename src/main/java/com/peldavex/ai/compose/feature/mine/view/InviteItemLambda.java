/*
 * Wraps InviteFriendScreenKt.InviteItem as a (composer, Integer) callback. Each call replays the
 * stored invite and highlighted flag with a fixed h.a(1) as flags.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import com.peldavex.ai.http.api.UserInviteDetailApi;
import functions.Function2;
import kotlin.f0_2;

public final class InviteItemLambda implements Function2 {
    public final UserInviteDetailApi.Invite invite;
    public final boolean highlighted;

    public InviteItemLambda(UserInviteDetailApi.Invite invite, boolean highlighted, int changed) {
        this.invite = invite;
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        int flags = h.a(1);
        InviteFriendScreenKt.InviteItem(this.invite, highlighted, composer, flags);
        return f0_2.a;
    }
}
