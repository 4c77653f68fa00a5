/*
 * An action that sends one of two fixed events to the image library view model. Variant 0 closes
 * the AI dialog, and any other value requests the next page. It returns Unit after the view model
 * call.
 */
package com.peldavex.ai.compose.feature.case_.component;

import com.peldavex.ai.compose.feature.case_.viewmodel.ImageLibraryViewModel;

import functions.ActionCallback;
import ai.feature.mvi.CaseEvent;

import kotlin.Unit;

public final class ViewModelActionLambda implements ActionCallback {
    // Selects which event is sent to the view model.
    public final int variant;
    /**
     * Every invoke calls handleIntent on this view model, so it must be set before the action is
     * used.
     */
    public final ImageLibraryViewModel viewModel;

    public ViewModelActionLambda(ImageLibraryViewModel imageLibraryViewModel, int variant) {
        this.variant = variant;
        this.viewModel = imageLibraryViewModel;
    }

    @Override
    public final Object invoke() {
        // Only 0 maps to CloseAiDialog. Any other value, including negatives, loads the next page.
        switch (this.variant) {
            case 0:
                this.viewModel.handleIntent(CaseEvent.CloseAiDialog.INSTANCE);
                break;
            default:
                this.viewModel.handleIntent(CaseEvent.LoadNextPage.INSTANCE);
                break;
        }
        // Returns Unit after handleIntent returns, and nothing from the view model is passed back.
        return Unit.INSTANCE;
    }
}
