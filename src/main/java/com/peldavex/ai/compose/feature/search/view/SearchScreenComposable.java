/*
 * Captures every argument of SearchScreenKt.SearchScreen and calls it again when invoked with a
 * Composer. The constructor copies its values into 31 fields, and invoke forwards all 31 to
 * SearchScreen in the same order. A new screen parameter therefore has to be added to the
 * constructor, to a field and to the call, each in the matching position.
 */
package com.peldavex.ai.compose.feature.search.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;

import app.state3.LoadStatus;

import fj.a_2;
import fj.l_2;
import fj.p_2;

public final class SearchScreenComposable implements p_2 {
    public final List historyItems;
    public final List hotKeywords;
    public final String keyword;
    public final LoadStatus pagingState;
    public final boolean showEmpty;
    public final boolean showError;
    public final boolean showSearchBar;
    public final int pageIndex;
    public final List resultItems;
    public final boolean loading;
    public final boolean refreshing;
    public final boolean hasMore;
    public final int tabIndex;
    public final LoadStatus tabPagingState;
    public final List tabs;
    public final int selectedTab;
    public final l_2 onKeywordChange;
    public final l_2 onSearch;
    public final l_2 onItemClick;
    public final a_2 onBack;
    public final l_2 onTabSelect;
    public final l_2 onLoadMore;
    public final l_2 onAuthorClick;
    public final l_2 onVideoClick;
    public final a_2 onClear;
    public final a_2 onRetry;
    public final a_2 onHistoryClear;
    public final a_2 onFocus;
    public final a_2 onDismiss;
    public final a_2 onRefresh;
    public final a_2 onSearchAction;

    /**
     * Values are assigned by position, in this order: a string, two lists, an int, a LoadStatus, a
     * list, three booleans, an int, a LoadStatus, a list, three booleans and an int. Fifteen
     * callbacks follow: three l_2, one a_2, four l_2 and seven a_2.
     */
    public SearchScreenComposable(String str, List list, List list2, int i, LoadStatus loadStatus, List list3, boolean z, boolean z2, boolean z3, int i2, LoadStatus loadStatus2, List list4, boolean z4, boolean z5, boolean z6, int i3, l_2 function1, l_2 function12, l_2 function13, a_2 actionCallback, l_2 function14, l_2 function15, l_2 function16, l_2 function17, a_2 actionCallback2, a_2 actionCallback3, a_2 actionCallback4, a_2 actionCallback5, a_2 actionCallback6, a_2 actionCallback7, a_2 actionCallback8, int i4) {
        this.keyword = str;
        this.hotKeywords = list;
        this.historyItems = list2;
        this.pageIndex = i;
        this.pagingState = loadStatus;
        this.resultItems = list3;
        this.loading = z;
        this.refreshing = z2;
        this.hasMore = z3;
        this.tabIndex = i2;
        this.tabPagingState = loadStatus2;
        this.tabs = list4;
        this.showEmpty = z4;
        this.showError = z5;
        this.showSearchBar = z6;
        this.selectedTab = i3;
        this.onKeywordChange = function1;
        this.onSearch = function12;
        this.onItemClick = function13;
        this.onBack = actionCallback;
        this.onTabSelect = function14;
        this.onLoadMore = function15;
        this.onAuthorClick = function16;
        this.onVideoClick = function17;
        this.onClear = actionCallback2;
        this.onRetry = actionCallback3;
        this.onHistoryClear = actionCallback4;
        this.onFocus = actionCallback5;
        this.onDismiss = actionCallback6;
        this.onRefresh = actionCallback7;
        this.onSearchAction = actionCallback8;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed value is only cast to Integer, and SearchScreen always receives
        // updateChangedFlags(1).
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Many arguments share a type, such as the lists, the int indexes and the boolean flags.
        // Swapping two of them here would still compile but would feed SearchScreen the wrong
        // values.
        SearchScreenKt.SearchScreen(this.keyword, this.hotKeywords, this.historyItems, this.pageIndex, this.pagingState, this.resultItems, this.loading, this.refreshing, this.hasMore, this.tabIndex, this.tabPagingState, this.tabs, this.showEmpty, this.showError, this.showSearchBar, this.selectedTab, this.onKeywordChange, this.onSearch, this.onItemClick, this.onBack, this.onTabSelect, this.onLoadMore, this.onAuthorClick, this.onVideoClick, this.onClear, this.onRetry, this.onHistoryClear, this.onFocus, this.onDismiss, this.onRefresh, this.onSearchAction, composer, flags);
        return Unit.INSTANCE;
    }
}
