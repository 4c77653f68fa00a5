/*
 * Builds four shared o0.e_2 instances once, when the class is first loaded, each wrapping a
 * different body object with false and an int key whose digits match the field name, with Minus
 * marking a negative key.
 */
package com.peldavex.ai.compose.feature.case_.view;

import app.scene.ComposeSlotLambda;
import app.screens.ScreenContentLambda;

/** Composable lambda singletons used by the case badges. */
public final class CaseBadgeLambdas {
    public static final o0.e_2 lambda699802394;
    public static final o0.e_2 lambdaMinus222248020;
    public static final o0.e_2 lambdaMinus874883444;
    public static final o0.e_2 lambdaMinus1836508659;

    static {
        // Each body is constructed with its own small int argument; the order of these statements
        // only fixes which field gets which body.
        androidx.compose.foundation.text.y_2 firstBody = new androidx.compose.foundation.text.y_2(2);
        lambda699802394 = new o0.e_2(firstBody, false, 699802394);
        androidx.compose.foundation.text.z_2 secondBody = new androidx.compose.foundation.text.z_2(2);
        lambdaMinus222248020 = new o0.e_2(secondBody, false, -222248020);
        ComposeSlotLambda thirdBody = new ComposeSlotLambda(2);
        lambdaMinus874883444 = new o0.e_2(thirdBody, false, -874883444);
        ScreenContentLambda fourthBody = new ScreenContentLambda(2);
        lambdaMinus1836508659 = new o0.e_2(fourthBody, false, -1836508659);
    }
}
