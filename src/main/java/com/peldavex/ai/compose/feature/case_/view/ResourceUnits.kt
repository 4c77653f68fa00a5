package com.peldavex.ai.compose.feature.case_.view

import ai.ComposeColorUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** This dp_ dimension resource id as Dp, e.g. `R.dimen.dp_4.resDp`. */
val Int.resDp: Dp
    @Composable
    @ReadOnlyComposable
    get() = dimensionResource(this)

/** This sp_ dimension resource id as a text size, e.g. `R.dimen.sp_11.resSp`. */
val Int.resSp: TextUnit
    @Composable
    @ReadOnlyComposable
    get() = ComposeColorUtils.spResource(this)
