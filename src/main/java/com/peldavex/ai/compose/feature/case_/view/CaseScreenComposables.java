/*
 * Creates one shared o0.e_2 at class load, wrapping an x1_2 built from a zero byte and 5.
 */
package com.peldavex.ai.compose.feature.case_.view;

public final class CaseScreenComposables {
    public static final o0.e_2 composableLambda;

    static {
        androidx.compose.foundation.x1_2 content = new androidx.compose.foundation.x1_2((byte) 0, 5);
        composableLambda = new o0.e_2(content, false, 542837261);
    }
}
