/*
 * Builds two o0.e_2 instances once, in the static initializer, so every reader of screenContent
 * and actionContent gets the same objects for the life of the class.
 */
package com.peldavex.ai.compose.feature.case_.view;

import app.screens.ScreenContentLambda;

public final class CaseComposableCache {
    public static final o0.e_2 actionContent;
    public static final o0.e_2 screenContent;

    static {
        ScreenContentLambda screenContentLambda = new ScreenContentLambda(1);
        screenContent = new o0.e_2(screenContentLambda, false, -1889415764);
        ActionContentSwitch actionContentSwitch = new ActionContentSwitch(0);
        actionContent = new o0.e_2(actionContentSwitch, false, -908460950);
    }
}
