/*
 * Draws one of three sections from a shared items list: sectionType picks ParallelChainSection,
 * TipSection or SquareBanner. Each one gets the Composer from the first invoke argument and a mask
 * built from the constant 1.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.peldavex.ai.compose.feature.square.view.SquareScreenKt;

import functions.Function2;

import kotlin.Unit;

import java.util.List;

// 按 sectionType 选择要重组的区块，items 为区块数据。
public final class SectionSwitchContent implements Function2 {
    public final int sectionType;
    /**
     * Passed as is to whichever section is chosen; no branch inspects it here.
     */
    public final List items;

    public SectionSwitchContent(int flags, int sectionType, List items) {
        this.sectionType = sectionType;
        this.items = items;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only 0 and 1 have their own case, so 2, -1 or any other value draws SquareBanner.
        switch (this.sectionType) {
            case 0:
                CaseReportScreenKt.ParallelChainSection(this.items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                CaseReportScreenKt.TipSection(this.items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                SquareScreenKt.SquareBanner(this.items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
