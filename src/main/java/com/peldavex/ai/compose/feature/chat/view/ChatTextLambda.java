/*
 * Content lambda that renders a PositionMarker from a label, two float coordinates, an enabled
 * flag and an action captured at construction. Invoking it passes these on unchanged together with
 * the supplied Composer.
 */
package com.peldavex.ai.compose.feature.chat.view;

import androidx.compose.runtime.Composer;
import functions.ActionCallback;
import functions.Function2;
import kotlin.Unit;

public final class ChatTextLambda implements Function2 {
    public final float collectedEvidenceIds;
    public final float collectedIntelTopIds;
    public final boolean collectedIntelTotalCount;
    public final ActionCallback collectedIntelTopCount;
    public final String collectedEvidenceIndex;

    public ChatTextLambda(String label, float x, float y, boolean enabled, ActionCallback action, int changed) {
        this.collectedEvidenceIndex = label;
        this.collectedEvidenceIds = x;
        this.collectedIntelTopIds = y;
        this.collectedIntelTotalCount = enabled;
        this.collectedIntelTopCount = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The captured values reach PositionMarker in constructor order (label, x, y, enabled,
        // action). A non-Composer first argument or a non-Integer second argument throws
        // ClassCastException.
        InvestigateComposables.PositionMarker(this.collectedEvidenceIndex, this.collectedEvidenceIds, this.collectedIntelTopIds, this.collectedIntelTotalCount, this.collectedIntelTopCount, composer, androidx.compose.runtime.h.a(7));
        return Unit.INSTANCE;
    }
}
