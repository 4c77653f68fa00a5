package com.peldavex.ai.compose.feature.search.view;

import com.peldavex.ai.compose.feature.search.viewModel.SearchViewModel;

import kotlin.Unit;

import me.SearchIntent;

import fj.a_2;

/**
 * Zero-arg callback that sends one refresh intent to viewModel and returns Unit.INSTANCE.
 */
public final class SearchFilterCallback implements a_2 {
    public final int variant;
    public final SearchViewModel viewModel;

    public SearchFilterCallback(SearchViewModel searchViewModel, int i) {
        this.variant = i;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object invoke() {
        // Variant 0 refreshes cases, and any other value refreshes authors.
        switch (this.variant) {
            case 0:
                this.viewModel.handleIntent(SearchIntent.RefreshCases.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.handleIntent(SearchIntent.RefreshAuthors.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
