/*
 * Wraps one of four composables as a (composer, Integer) callback, picked by kind and given the
 * stored ActionCallback. Kind 0 calls BanListScreenKt.BanListTopBar, 1 calls
 * InviteFriendScreenKt.backButton, 2 calls SettingScreenKt.SettingTopBar, and any other value
 * calls AssetDetailScreenKt.AssetDetailTopBar.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import com.peldavex.ai.compose.feature.shop.view.AssetDetailScreenKt;
import functions.ActionCallback;
import functions.Function2;
import kotlin.f0_2;

public final class SwitchComposableLambda implements Function2 {
    public final int kind;
    public final ActionCallback content;
    public final int flags;

    /**
     * The parameter order is (content, flags, kind), which differs from the field order. Only kind
     * picks the branch, so a value such as 5 or -1 lands in the asset-detail branch.
     */
    public SwitchComposableLambda(ActionCallback content, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                l_2 banListComposer = (l_2) obj;
                ((Integer) obj2).intValue();
                // Every branch sets bit 0 in the stored flags before h.a. For example, flags 0
                // becomes h.a(1) and flags 2 becomes h.a(3).
                int banListFlags = h.a(flags | 1);
                BanListScreenKt.BanListTopBar(this.content, banListComposer, banListFlags);
                return f0_2.a;
            case 1:
                l_2 inviteComposer = (l_2) obj;
                ((Integer) obj2).intValue();
                int inviteFlags = h.a(flags | 1);
                InviteFriendScreenKt.backButton(this.content, inviteComposer, inviteFlags);
                return f0_2.a;
            case 2:
                l_2 settingComposer = (l_2) obj;
                ((Integer) obj2).intValue();
                int settingFlags = h.a(flags | 1);
                SettingScreenKt.SettingTopBar(this.content, settingComposer, settingFlags);
                return f0_2.a;
            default:
                l_2 assetComposer = (l_2) obj;
                ((Integer) obj2).intValue();
                int assetFlags = h.a(flags | 1);
                AssetDetailScreenKt.AssetDetailTopBar(this.content, assetComposer, assetFlags);
                return f0_2.a;
        }
    }
}
