/*
 * A zero-argument callback that sends one fixed intent to SearchViewModel.handleIntent and returns
 * Unit.
 */
package com.peldavex.ai.compose.feature.search.view;

import com.peldavex.ai.compose.feature.search.viewModel.SearchViewModel;

import kotlin.Unit;

import me.SearchIntent;

import fj.a_2;

public final class SearchActionCallback implements a_2 {
    public final int variant;
    public final SearchViewModel viewModel;

    public SearchActionCallback(SearchViewModel searchViewModel, int i) {
        this.variant = i;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object invoke() {
        // Variant 0 sends ClearHistory, and every other value, not just 1, sends LoadMoreCases.
        switch (this.variant) {
            case 0:
                this.viewModel.handleIntent(SearchIntent.ClearHistory.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.handleIntent(SearchIntent.LoadMoreCases.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
