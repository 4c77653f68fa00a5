/*
 * Holds two shared o0.e_2 instances made once at class load, each wrapping its own body with false
 * and the int key written in the field's name, where Minus stands for a negative sign.
 */
package com.peldavex.ai.compose.feature.case_.view;

/** Composable lambda singletons used by the case views. */
public final class CaseViewLambdas {
    public static final o0.e_2 lambdaMinus171147307;
    public static final o0.e_2 lambdaMinus41282729;

    static {
        androidx.compose.foundation.text.n2_2 firstBody = new androidx.compose.foundation.text.n2_2(3);
        lambdaMinus171147307 = new o0.e_2(firstBody, false, -171147307);
        androidx.compose.foundation.lazy.grid.l_2 secondBody = new androidx.compose.foundation.lazy.grid.l_2(6);
        lambdaMinus41282729 = new o0.e_2(secondBody, false, -41282729);
    }
}
