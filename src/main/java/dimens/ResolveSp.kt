package dimens

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import ai.ComposeColorUtils

/** A sp_ dimension resource id as sp (`DimenIds.sp_14.resolveSp()`). */
@Composable
fun @receiver:DimenRes Int.resolveSp(): TextUnit = ComposeColorUtils.resolveSp(this)
