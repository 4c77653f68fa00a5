/*
 * Holds one composable built once when the class loads; InvestSheetLambda hands it to
 * StatefulContent next to its own sheet content.
 */
package com.peldavex.ai.compose.feature.mine.view;

import com.peldavex.ai.compose.feature.case_.view.CaseScreenLambda2;
import lambdas.ComposableLambda;

public final class DefaultComposables {
    public static final ComposableLambda lambda;

    static {
        CaseScreenLambda2 content = new CaseScreenLambda2(2);
        lambda = new ComposableLambda(content, false, -325616907);
    }
}
