/*
 * Composable lambda whose kind picks one of four screens: ActionMenu for 0, CropModeChip for 1,
 * FeedbackScreen for 2 and VipPlanCard for any other value. Each screen receives the stored
 * payload, the dismissible flag and onDismiss. The payload is held as Object and cast per branch
 * in invoke, so its runtime type must match the kind.
 */
package com.peldavex.ai.compose.core.ui.component.dialog;

import androidx.compose.runtime.l_2;

import com.peldavex.ai.compose.core.ui.component.image.AspectRatio;
import com.peldavex.ai.compose.core.ui.component.image.PhotoCropUi;
import com.peldavex.ai.compose.feature.feedback.view.FeedbackScreenKt;
import com.peldavex.ai.compose.feature.shop.model.VipPlan;
import com.peldavex.ai.compose.feature.shop.view.ShopScreenKt;

import functions.ActionCallback;
import functions.Function2;

import java.util.List;

import kotlin.Unit;

public final class SwitchableDialogContent implements Function2 {
    // Selects which composable this lambda renders.
    public final int kind;
    public final boolean dismissible;
    public final Object payload;
    public final ActionCallback onDismiss;

    /**
     * Fixes kind at 2, so the Function2 payload reaches FeedbackScreen; the last parameter is
     * ignored.
     */
    public SwitchableDialogContent(ActionCallback onDismiss, Function2 payload, boolean dismissible, int unused) {
        this.kind = 2;
        this.onDismiss = onDismiss;
        this.payload = payload;
        this.dismissible = dismissible;
    }

    /**
     * Fixes kind at 0, with a List payload for ActionMenu; the last parameter is ignored.
     */
    public SwitchableDialogContent(boolean dismissible, List payload, ActionCallback onDismiss, int unused) {
        this.kind = 0;
        this.dismissible = dismissible;
        this.payload = payload;
        this.onDismiss = onDismiss;
    }

    /**
     * Takes kind explicitly: 1 requires an AspectRatio payload, and any value other than 0, 1 and
     * 2 requires a VipPlan. A mismatched payload fails with a ClassCastException when invoke casts
     * it.
     */
    public SwitchableDialogContent(Object payload, boolean dismissible, ActionCallback onDismiss, int unused, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.dismissible = dismissible;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        AspectRatio aspectRatio;
        switch (this.kind) {
            case 0: {
                List items = (List) this.payload;
                l_2 composer = (l_2) composerObj;
                ((Integer) changedObj).intValue();
                // Each branch unboxes the incoming changed int without using it and passes its own
                // fixed h.a value instead: 385 here, 1 for the crop chip and the VipPlan card, and
                // 7 for FeedbackScreen.
                int changed = androidx.compose.runtime.h.a(385);
                ActionMenuKt.ActionMenu(this.dismissible, items, this.onDismiss, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                aspectRatio = (AspectRatio) this.payload;
                l_2 composer = (l_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = androidx.compose.runtime.h.a(1);
                PhotoCropUi.CropModeChip(aspectRatio, this.dismissible, this.onDismiss, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Function2 content = (Function2) this.payload;
                l_2 composer = (l_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = androidx.compose.runtime.h.a(7);
                FeedbackScreenKt.FeedbackScreen(this.onDismiss, content, this.dismissible, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                VipPlan plan = (VipPlan) this.payload;
                l_2 composer = (l_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = androidx.compose.runtime.h.a(1);
                ShopScreenKt.VipPlanCard(plan, this.dismissible, this.onDismiss, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
