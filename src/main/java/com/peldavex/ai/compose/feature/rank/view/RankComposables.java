/*
 * Creates three ComposableLambdaHolder constants once at class load, each from its own lambda
 * object, a false flag and a fixed int. Every read of a field returns the same shared instance.
 */
package com.peldavex.ai.compose.feature.rank.view;

import androidx.compose.foundation.lazy.grid.l_2;
import androidx.compose.foundation.text.n2_2;

import o0.ComposableLambdaHolder;

public final class RankComposables {

    public static final ComposableLambdaHolder lambda1 = new ComposableLambdaHolder(new androidx.compose.foundation.layout.c_2(9), false, -273435749);

    public static final ComposableLambdaHolder lambda2 = new ComposableLambdaHolder(new n2_2(11), false, -830115950);

    public static final ComposableLambdaHolder lambda3 = new ComposableLambdaHolder(new l_2(13), false, 679905875);
}
