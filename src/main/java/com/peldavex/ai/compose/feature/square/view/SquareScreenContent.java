/*
 * Composable body of the square screen. On each run it reads the current load status, list and
 * paging flags from five state holders, remembers a show-filter action and three view-model
 * callbacks, and passes all of them to SquareScreenKt.SquareContent. The filter action is bound
 * once to filterVisibleState. The refresh, load-more and retry callbacks are method references on
 * SquareViewModel, rebuilt only when the view model instance changes.
 */
package com.peldavex.ai.compose.feature.square.view;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.l1_2;
import androidx.compose.runtime.l_2$a_2$a;

import app.state3.LoadStatus;

import com.peldavex.ai.compose.feature.square.viewModel.SquareViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

/**
 * 广场页内容
 */
public final class SquareScreenContent implements Function2 {
    public final ArrayList items;
    public final List otherItems;
    public final Function0 onClick;
    public final Function1 onItemClick;
    public final SquareViewModel viewModel;
    /**
     * The constructor receives these as l1_2 values and stores them here as i3_2; only getValue is
     * used on them.
     */
    public final i3_2 loadStatusState;
    public final i3_2 listState;
    public final i3_2 refreshingState;
    public final i3_2 loadingMoreState;
    public final i3_2 noMoreDataState;
    public final l1_2 filterVisibleState;

    public SquareScreenContent(ArrayList items, List otherItems, Function0 onClick, Function1 onItemClick, SquareViewModel viewModel, l1_2 loadStatusState, l1_2 listState, l1_2 refreshingState, l1_2 loadingMoreState, l1_2 noMoreDataState, l1_2 filterVisibleState) {
        this.items = items;
        this.otherItems = otherItems;
        this.onClick = onClick;
        this.onItemClick = onItemClick;
        this.viewModel = viewModel;
        this.loadStatusState = loadStatusState;
        this.listState = listState;
        this.refreshingState = refreshingState;
        this.loadingMoreState = loadingMoreState;
        this.noMoreDataState = noMoreDataState;
        this.filterVisibleState = filterVisibleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        int changed = (Integer) obj2;
        if (composer.B(changed & 1, (changed & 3) != 2)) {
            // All five values are read fresh on each run, so SquareContent always gets the
            // holders' current contents rather than values captured at construction.
            LoadStatus loadStatus = (LoadStatus) this.loadStatusState.getValue();
            List list = (List) this.listState.getValue();
            // The three flags are unboxed from Boolean, so a null value in any of these holders
            // would throw NullPointerException here.
            boolean refreshing = (Boolean) this.refreshingState.getValue();
            boolean loadingMore = (Boolean) this.loadingMoreState.getValue();
            boolean noMoreData = (Boolean) this.noMoreDataState.getValue();
            Object remembered = composer.g();
            l_2$a_2$a empty = androidx.compose.runtime.l_2.a_2.a;
            // Built only while nothing is remembered yet, so the show-filter action stays bound to
            // the filterVisibleState it saw first.
            if (remembered == empty) {
                remembered = new androidx.compose.foundation.lazy.grid.r_2(this.filterVisibleState, 20);
                composer.E(remembered);
            }
            Function0 showFilter = (Function0) remembered;
            SquareViewModel squareViewModel = this.viewModel;
            // Each of the three callbacks is keyed on the same viewModel check. Passing a
            // different SquareViewModel rebuilds all three references, while the same instance
            // reuses them.
            boolean refreshChanged = composer.l(squareViewModel);
            Object rememberedRefresh = composer.g();
            if (refreshChanged || rememberedRefresh == empty) {
                rememberedRefresh = new OnRefreshReference(squareViewModel);
                composer.E(rememberedRefresh);
            }
            // The remembered value is cast to KFunction and then to Function0, so the reference
            // type has to implement both.
            Function0 onRefresh = (Function0) (KFunction) rememberedRefresh;
            boolean loadMoreChanged = composer.l(squareViewModel);
            Object rememberedLoadMore = composer.g();
            if (loadMoreChanged || rememberedLoadMore == empty) {
                rememberedLoadMore = new OnLoadMoreReference(squareViewModel);
                composer.E(rememberedLoadMore);
            }
            // The remembered slots are used in a fixed order: filter, refresh, load more, retry.
            // Reordering them or making any of them conditional would change which stored value
            // each block reads.
            Function0 onLoadMore = (Function0) (KFunction) rememberedLoadMore;
            boolean retryChanged = composer.l(squareViewModel);
            Object rememberedRetry = composer.g();
            if (retryChanged || rememberedRetry == empty) {
                rememberedRetry = new RetryRequestReference(squareViewModel);
                composer.E(rememberedRetry);
            }
            Function0 onRetry = (Function0) (KFunction) rememberedRetry;
            // 12582912 is passed as-is here, while SquareScreenBodyContent passes the same base
            // with bit 0 set (12582913) when it replays SquareContent.
            SquareScreenKt.SquareContent(this.items, this.otherItems, loadStatus, list, refreshing, loadingMore, noMoreData, showFilter, this.onClick, this.onItemClick, onRefresh, onLoadMore, onRetry, composer, 12582912);
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
