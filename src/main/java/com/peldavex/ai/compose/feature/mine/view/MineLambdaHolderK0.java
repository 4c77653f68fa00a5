/*
 * Builds one o0.e_2 around ActionContentSwitch(2) when the class is initialised and exposes that
 * single instance through the static final field.
 */
package com.peldavex.ai.compose.feature.mine.view;

import com.peldavex.ai.compose.feature.case_.view.ActionContentSwitch;

public final class MineLambdaHolderK0 {

    public static final o0.e_2 lambda;

    static {
        ActionContentSwitch actionContentSwitch = new ActionContentSwitch(2);
        lambda = new o0.e_2(
            actionContentSwitch, false, -176283444);
    }
}
