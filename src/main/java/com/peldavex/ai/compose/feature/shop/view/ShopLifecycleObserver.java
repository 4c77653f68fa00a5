/*
 * Reacts to lifecycle events to pause and resume order polling in a ShopViewModel. The two l1_2
 * holders are supplied by the caller and hold Booleans read with getValue and written with
 * setValue. On ordinal 3 the observer may set navigator and always cancels and clears the view
 * model's polling job. On ordinal 2 it either resets both flags and restarts polling, or resumes a
 * pending poll that is still under its round limit.
 */
package com.peldavex.ai.compose.feature.shop.view;

import androidx.compose.runtime.l1_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.w_2;
import androidx.lifecycle.z_2;

import com.peldavex.ai.compose.feature.shop.viewModel.ShopViewModel;

import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.g1_2;

public final class ShopLifecycleObserver implements w_2 {
    public final ShopViewModel pageIndex;
    public final l1_2 onRefresh;
    public final l1_2 navigator;

    public ShopLifecycleObserver(ShopViewModel pageIndex, l1_2 onRefresh, l1_2 navigator) {
        this.pageIndex = pageIndex;
        this.onRefresh = onRefresh;
        this.navigator = navigator;
    }

    @Override
    public final void s(z_2 lifecycleOwner, q_2.a_2 event) {
        int ordinal = event.ordinal();
        ShopViewModel shopViewModel = pageIndex;
        l1_2 refreshState = onRefresh;
        l1_2 navigatorState = navigator;
        switch (ordinal) {
            case 3: {
                // navigator is set only when onRefresh is already true, so that a later ordinal 2
                // event can find both flags true and take the restart branch.
                if (((Boolean)refreshState.getValue()).booleanValue()) {
                    navigatorState.setValue(Boolean.TRUE);
                }
                // Cancel any running order polling job.
                g1_2 job = shopViewModel.orderPollingJob;
                if (job != null) {
                    ((JobSupport)job).c(null);
                }
                // The field is cleared whether or not a job existed, so after this event the view
                // model never holds a job reference.
                shopViewModel.orderPollingJob = null;
                return;
            }
            case 2: {
                // Both flags must be true. If onRefresh is true but navigator is false, this
                // branch is skipped and control falls to the resume check below.
                if (((Boolean)refreshState.getValue()).booleanValue() && ((Boolean)navigatorState.getValue()).booleanValue()) {
                    Boolean reset = Boolean.FALSE;
                    // Both flags are reset before polling starts again, so one ordinal 3 and
                    // ordinal 2 pair triggers this restart at most once.
                    navigatorState.setValue(reset);
                    refreshState.setValue(reset);
                    shopViewModel.startOrderPolling();
                    return;
                }
                // Resume an unfinished poll for a pending order, at most 20 rounds.
                if (shopViewModel.polling && shopViewModel.pendingOrder != null && shopViewModel.pollCount < 20) {
                    shopViewModel.startOrderPolling();
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
