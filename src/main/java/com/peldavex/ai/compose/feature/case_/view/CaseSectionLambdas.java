/*
 * Creates three shared o0.e_2 instances in the static initializer, pairing each body with false
 * and a key equal to the number spelled in the field name, so every reader of a field sees the
 * same object.
 */
package com.peldavex.ai.compose.feature.case_.view;

/** Composable lambda singletons used by the case sections. */
public final class CaseSectionLambdas {
    public static final o0.e_2 lambda668009794;
    public static final o0.e_2 lambda1006297344;
    public static final o0.e_2 lambdaMinus688027173;

    static {
        SectionContentLambda firstBody = new SectionContentLambda(1);
        lambda668009794 = new o0.e_2(firstBody, false, 668009794);
        androidx.compose.material3.internal.a_2 secondBody = new androidx.compose.material3.internal.a_2(2);
        lambda1006297344 = new o0.e_2(secondBody, false, 1006297344);
        androidx.compose.foundation.x1_2 thirdBody = new androidx.compose.foundation.x1_2((byte) 0, 6);
        lambdaMinus688027173 = new o0.e_2(thirdBody, false, -688027173);
    }
}
