/*
 * Holds the twenty values that InviteFriendScreenKt.InviteContent needs. On each invoke it
 * forwards them, along with the composer it was given, in the order the constructor received them.
 * The incoming Integer is only type-checked, and every call passes h.a(1) as the last argument.
 * Every field is final, so changing any input means building a new instance.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;

import com.peldavex.ai.compose.feature.mine.viewModel.InviteFriendHeaderInfo;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.state3.LoadStatus;

public final class MineScreenContent2 implements Function2 {

    public final LoadStatus header;

    /**
     * A raw List with no element type; InviteContent receives it unchanged.
     */
    public final List items;

    public final InviteFriendHeaderInfo viewState;

    public final boolean isLoading;

    public final boolean isRefreshing;

    public final boolean isEmpty;

    public final String title;

    public final String subtitle;

    public final String badge;

    public final Function0 onBack;

    public final Function0 onSettings;

    public final Function0 onRefresh;

    public final Function0 onLoadMore;

    public final Function0 onRetry;

    public final Function1 onItemClick;

    /**
     * A second raw List, separate from items, forwarded in the sixteenth position.
     */
    public final List tabs;

    public final boolean showBadge;

    public final String selectedTab;

    public final Function0 onTabSelected;

    public final Function1 onDialogDismiss;

    /**
     * Parameter order matches the field assignments below, and those match InviteContent's
     * argument order. Swapping two arguments of the same type, such as two of the six Function0
     * callbacks or the four strings, still compiles but sends each value to the wrong
     * InviteContent slot.
     */
    public MineScreenContent2(
            LoadStatus loadStatus,
            List list,
            InviteFriendHeaderInfo inviteFriendHeaderInfo,
            boolean z,
            boolean z2,
            boolean z3,
            String str,
            String str2,
            String str3,
            Function0 actionCallback,
            Function0 actionCallback2,
            Function0 actionCallback3,
            Function0 actionCallback4,
            Function0 actionCallback5,
            Function1 function1,
            List list2,
            boolean z4,
            String str4,
            Function0 actionCallback6,
            Function1 function12,
            int i
    ) {
        super();
        this.header = loadStatus;
        this.items = list;
        this.viewState = inviteFriendHeaderInfo;
        this.isLoading = z;
        this.isRefreshing = z2;
        this.isEmpty = z3;
        this.title = str;
        this.subtitle = str2;
        this.badge = str3;
        this.onBack = actionCallback;
        this.onSettings = actionCallback2;
        this.onRefresh = actionCallback3;
        this.onLoadMore = actionCallback4;
        this.onRetry = actionCallback5;
        this.onItemClick = function1;
        this.tabs = list2;
        this.showBadge = z4;
        this.selectedTab = str4;
        this.onTabSelected = actionCallback6;
        this.onDialogDismiss = function12;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        l_2 composer = (l_2) object;
        ((Integer) object2).getClass();
        // A non-Integer second argument throws ClassCastException on the line above, before this
        // call. The twenty fields are passed positionally, so their order here must stay in step
        // with the constructor.
        InviteFriendScreenKt.InviteContent(
                this.header,
                this.items,
                this.viewState,
                this.isLoading,
                this.isRefreshing,
                this.isEmpty,
                this.title,
                this.subtitle,
                this.badge,
                this.onBack,
                this.onSettings,
                this.onRefresh,
                this.onLoadMore,
                this.onRetry,
                this.onItemClick,
                this.tabs,
                this.showBadge,
                this.selectedTab,
                this.onTabSelected,
                this.onDialogDismiss,
                composer,
                h.a(1)
        );
        return Unit.INSTANCE;
    }
}
