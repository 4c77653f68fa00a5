/*
 * Holds a screen's UI state, user load status, item list, three boolean flags and eight callbacks,
 * and on invoke passes all of them, with the composer, to BgmSelectScreenKt.BgmSelectContent and
 * returns kotlin.Unit.INSTANCE.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.case_.viewmodel.BgmSelectUiState;

import app.state3.LoadStatus;

import java.util.List;

public final class CaseScreenLambda implements fj.p_2 {
    public final BgmSelectUiState uiState;
    public final LoadStatus user;
    public final List items;
    public final boolean isLoggedIn;
    public final boolean isVip;
    public final boolean isEnabled;
    public final fj.a_2 onBack;
    public final fj.l_2 onItemClick;
    public final fj.l_2 onLike;
    public final fj.l_2 onFollow;
    public final fj.a_2 onInviteFriend;
    public final fj.a_2 onRefresh;
    public final fj.a_2 onShare;
    public final fj.a_2 onRecharge;
    /**
     * Set once at construction and used by invoke in place of the changed value passed at call
     * time.
     */
    public final int changedFlags;


    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2)composerObj;
        ((Integer)changedObj).intValue();

        // ORing with 1 sets only the lowest bit: 6 becomes 7, and 7 stays 7. The incoming changed
        // argument is unboxed and then dropped.
        int changed = this.changedFlags | 0b1;

        // Arguments go out in constructor order, followed by the composer and the adjusted flags
        // passed through h.a.
        BgmSelectScreenKt.BgmSelectContent(uiState, user, items, isLoggedIn, isVip, isEnabled, onBack,  onItemClick, onLike, onFollow, onInviteFriend,onRefresh,  onShare, onRecharge, composer, androidx.compose.runtime.h.a(changed));

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Stores every argument unchanged in its matching field.
     */
    public CaseScreenLambda(
            BgmSelectUiState uiState,
            LoadStatus user,
            List items,
            boolean isLoggedIn,
            boolean isVip,
            boolean isEnabled,
            fj.a_2 onBack,
            fj.l_2 onItemClick,
            fj.l_2 onLike,
            fj.l_2 onFollow,
            fj.a_2 onInviteFriend,
            fj.a_2 onRefresh,
            fj.a_2 onShare,
            fj.a_2 onRecharge,

            int changedFlags) {
        this.uiState = uiState;
        this.user = user;
        this.items = items;
        this.isLoggedIn = isLoggedIn;
        this.isVip = isVip;
        this.isEnabled = isEnabled;
        this.onBack = onBack;
        this.onItemClick = onItemClick;
        this.onLike = onLike;
        this.onFollow = onFollow;
        this.onInviteFriend = onInviteFriend;
        this.onRefresh = onRefresh;
        this.onShare = onShare;
        this.onRecharge = onRecharge;
        this.changedFlags = changedFlags;
    }
}
