/*
 * Creates one shared e_2 at class load, wrapping a z_2 built with 1, and exposes it as a constant.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.foundation.text.z_2;
import o0.e_2;

public final class ComposableLambdaHolder {
   public static final e_2 COMPOSABLE_LAMBDA;

    static {
        z_2 textLambda;
        textLambda = new z_2(1);
        COMPOSABLE_LAMBDA = new e_2(textLambda, false, -173888018);
    }
}
