/*
 * No-argument callback over an InterrogateViewModel whose variant picks the action. Variant 0
 * hides the portrait; any other value plays the typewriter sound through the shared SfxManager
 * instance, passing it the view model's lock.
 */
package com.peldavex.ai.compose.feature.chat.view;

import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel;
import com.peldavex.ai.util.SfxManager;
import functions.ActionCallback;
import kotlin.Unit;

public final class InterrogateActionLambda implements ActionCallback {
    public final InterrogateViewModel collectedEvidenceIds;
    // Selects the action performed
    public final int variant;

    public InterrogateActionLambda(InterrogateViewModel model, int variant) {
        this.variant = variant;
        this.collectedEvidenceIds = model;
    }

    @Override
    public final Object invoke() {
        InterrogateViewModel viewModel;
        switch (this.variant) {
            case 0:
                this.collectedEvidenceIds.setPortraitVisible(false);
                return Unit.INSTANCE;
            default:
                viewModel = this.collectedEvidenceIds;
                // The lock field is read when the callback runs, so the sound call gets the view
                // model's current lock rather than a value captured at construction.
                SfxManager.instance.playTypewriter(viewModel.lock);
                return Unit.INSTANCE;
        }
    }
}
