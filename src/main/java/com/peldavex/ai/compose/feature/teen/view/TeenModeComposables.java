/*
 * Holds one shared static o0.e_2 instance, created when the class loads.
 */
package com.peldavex.ai.compose.feature.teen.view;

import androidx.compose.foundation.lazy.layout.j1_2;

public final class TeenModeComposables
{
    public static final o0.e_2 lambda = new o0.e_2(
            new j1_2(5), false, 665373866);

}
