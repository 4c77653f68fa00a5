/*
 * Content lambda that renders the IdentitySection for a DetectiveProfile. It captures the profile,
 * an enabled flag, four action callbacks, two listeners and the caller's change value. Unlike the
 * variant-based lambdas in this package it has a single target, and it keeps the constructor's
 * changed value, setting its lowest bit before each call.
 */
package com.peldavex.ai.compose.feature.chat.view;

import androidx.compose.runtime.Composer;
import com.peldavex.ai.compose.feature.chat.model.DetectiveProfile;
import functions.ActionCallback;
import functions.Function1;
import functions.Function2;
import kotlin.Unit;

public final class DetectiveProfileLambda implements Function2 {
    public final DetectiveProfile collectedEvidenceIds;
    public final boolean collectedIntelTotalCount;
    public final ActionCallback collectedEvidenceIndex;
    public final ActionCallback collectedIntelTopIds;
    public final ActionCallback collectedEvidenceTotalCount;
    public final Function1 collectedIntelTopCount;
    public final Function1 collectedIntelOnSelect;
    public final ActionCallback collectedIntelItems;
    /**
     * The only constructor argument kept beyond the content parameters. It is reused on every
     * invoke instead of the changedArg that invoke receives.
     */
    public final int changedFlags;

    /**
     * IdentitySection receives its arguments in exactly this parameter order. If these parameters
     * are reordered, the argument list in invoke must be changed to match.
     */
    public DetectiveProfileLambda(DetectiveProfile detectiveProfile, boolean enabled, ActionCallback firstAction, Function1 firstListener, ActionCallback secondAction, ActionCallback thirdAction, ActionCallback fourthAction, Function1 secondListener, int changed) {
        this.collectedEvidenceIds = detectiveProfile;
        this.collectedIntelTotalCount = enabled;
        this.collectedEvidenceIndex = firstAction;
        this.collectedIntelTopCount = firstListener;
        this.collectedIntelTopIds = secondAction;
        this.collectedEvidenceTotalCount = thirdAction;
        this.collectedIntelItems = fourthAction;
        this.collectedIntelOnSelect = secondListener;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedFlags | 1 always sets the lowest bit and leaves the others as given. For example,
        // changed 48 becomes 49, and 49 stays 49.
        CaseSettingsComposables.IdentitySection(this.collectedEvidenceIds, this.collectedIntelTotalCount, this.collectedEvidenceIndex, this.collectedIntelTopCount, this.collectedIntelTopIds, this.collectedEvidenceTotalCount, this.collectedIntelItems, this.collectedIntelOnSelect, composer, androidx.compose.runtime.h.a(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
