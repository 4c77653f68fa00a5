/*
 * When run, copies the map's name into visibleDelegate and then sets cameraAlphaDelegate to true,
 * in that order.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.case_.model.CaseMap;

import fj.Function0;

public final class CaseMapStateUpdater implements Function0 {
    public final CaseMap caseMap;
    public final androidx.compose.runtime.l1_2 visibleDelegate;
    public final androidx.compose.runtime.l1_2 cameraAlphaDelegate;

    public CaseMapStateUpdater(CaseMap caseMap, androidx.compose.runtime.l1_2 visibleDelegate,
            androidx.compose.runtime.l1_2 cameraAlphaDelegate) {
        this.caseMap = caseMap;
        this.visibleDelegate = visibleDelegate;
        this.cameraAlphaDelegate = cameraAlphaDelegate;
    }

    @Override
    public final Object invoke() {
        String name = caseMap.getName();
        this.visibleDelegate.setValue(name);
        Boolean shown = Boolean.TRUE;
        // This is always TRUE, whatever the map holds; only the value written to visibleDelegate
        // depends on caseMap.
        cameraAlphaDelegate.setValue(shown);
        return kotlin.Unit.INSTANCE;
    }
}
