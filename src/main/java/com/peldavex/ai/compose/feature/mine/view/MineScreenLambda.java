/*
 * Stores the thirty-one arguments of MineScreenKt.MineScreen plus one flag word, and replays the
 * call each time it is invoked as a (composer, Integer) callback. Among the arguments are eight
 * Strings, six booleans, seven ActionCallbacks and three Function1 handlers. They are passed
 * strictly by position, so the constructor, the fields and the MineScreen call must keep one
 * order. MineScreen gets two flag values: the first is fixed and the second comes from the stored
 * flags.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import com.peldavex.ai.compose.core.ui.component.common.LevelCardData;
import com.peldavex.ai.compose.feature.mine.viewModel.SignInUiState;
import functions.ActionCallback;
import functions.Function1;
import functions.Function2;
import kotlin.f0_2;
import kotlinx.coroutines.flow.u1_2;
import app.state3.LoadStatus;
import app.state3.Resource;

import java.util.List;

public final class MineScreenLambda implements Function2 {
    public final Resource state;
    public final ActionCallback onBack;
    public final LoadStatus uiState;
    public final List items;
    public final int count;
    public final boolean loading;
    public final boolean refreshing;
    public final boolean hasMore;
    public final boolean enabled;
    public final boolean visible;
    public final String name;
    public final String avatarUrl;
    public final String phone;
    public final boolean verified;
    public final String nickname;
    public final String signature;
    public final String email;
    public final String address;
    public final LevelCardData banner;
    public final String inviteCode;
    public final SignInUiState viewModel;
    public final u1_2 flow;
    public final ActionCallback onAvatarClick;
    public final ActionCallback onEditClick;
    public final ActionCallback onLogout;
    public final ActionCallback onRefresh;
    public final ActionCallback onLoadMore;
    public final Function1 onItemClick;
    public final Function1 onTabSelect;
    public final Function1 onInput;
    public final ActionCallback onSubmit;
    /**
     * Holds the constructor's final argument, extraChanged.
     */
    public final int flags;

    public MineScreenLambda(Resource state, ActionCallback onBack, LoadStatus uiState, List items, int count, boolean loading, boolean refreshing, boolean hasMore, boolean enabled, boolean visible, String name, String avatarUrl, String phone, boolean verified, String nickname, String signature, String email, String address, LevelCardData banner, String inviteCode, SignInUiState viewModel, u1_2 flow, ActionCallback onAvatarClick, ActionCallback onEditClick, ActionCallback onLogout, ActionCallback onRefresh, ActionCallback onLoadMore, Function1 onItemClick, Function1 onTabSelect, Function1 onInput, ActionCallback onSubmit, int changed, int extraChanged) {
        this.state = state;
        this.onBack = onBack;
        this.uiState = uiState;
        this.items = items;
        this.count = count;
        this.loading = loading;
        this.refreshing = refreshing;
        this.hasMore = hasMore;
        this.enabled = enabled;
        this.visible = visible;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.phone = phone;
        this.verified = verified;
        this.nickname = nickname;
        this.signature = signature;
        this.email = email;
        this.address = address;
        this.banner = banner;
        this.inviteCode = inviteCode;
        this.viewModel = viewModel;
        this.flow = flow;
        this.onAvatarClick = onAvatarClick;
        this.onEditClick = onEditClick;
        this.onLogout = onLogout;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.onItemClick = onItemClick;
        this.onTabSelect = onTabSelect;
        this.onInput = onInput;
        this.onSubmit = onSubmit;
        this.flags = extraChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        // The first flag value is always h.a(1). The second is built from the stored flags without
        // adding bit 0, so flags 0 gives h.a(0) and flags 5 gives h.a(5).
        int changed = h.a(1);
        int extraChanged = h.a(flags);
        // Five booleans run in a row from loading to visible, and eight Strings are spread from
        // name to inviteCode. A swapped neighbour compiles but shows or toggles the wrong thing.
        MineScreenKt.MineScreen(this.state, this.onBack, this.uiState, this.items, this.count, this.loading, this.refreshing, this.hasMore, this.enabled, this.visible, this.name, this.avatarUrl, this.phone, this.verified, this.nickname, this.signature, this.email, this.address, this.banner, this.inviteCode, this.viewModel, this.flow, this.onAvatarClick, this.onEditClick, this.onLogout, this.onRefresh, this.onLoadMore, this.onItemClick, this.onTabSelect, this.onInput, this.onSubmit, composer, changed, extraChanged);
        return f0_2.a;
    }
}
