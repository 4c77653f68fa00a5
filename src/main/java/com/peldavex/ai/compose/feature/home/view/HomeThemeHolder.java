/*
 * Holds a single static o0.e_2 value, built once when the class initializes.
 */
package com.peldavex.ai.compose.feature.home.view;

public final class HomeThemeHolder {
    public static final o0.e_2 DefaultSpec = new o0.e_2(new androidx.compose.material3.internal.a_2(4), false, -1703557839);
}
