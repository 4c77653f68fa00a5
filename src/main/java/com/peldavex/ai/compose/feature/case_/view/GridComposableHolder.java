/*
 * Creates one shared e_2 at class load, wrapping an l_2 built with 5, and exposes it as a
 * constant.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.foundation.lazy.grid.l_2;
import o0.e_2;

public final class GridComposableHolder {
    public static final e_2 GRID_COMPOSABLE_LAMBDA;

    static {
        l_2 gridLambda;
        gridLambda = new l_2(5);
        GRID_COMPOSABLE_LAMBDA = new e_2(gridLambda, false, -989559447);
    }
}
