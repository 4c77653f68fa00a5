/*
 * Adds a bottom filler item whose height is bottomBarHeight minus getBottomBarHeight(), clamped at
 * zero, and which forwards taps to onClick.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import navigation.getBottomBarHeight

/**
 * 底部占位分组项
 */
internal fun LazyListScope.spacerSectionItem(
    bottomBarHeight: Dp,
    onClick: () -> Unit,
) {
    item {
        // 高度无效时不占位
        if (bottomBarHeight.value.isFinite()) {
            // Height example: 80dp minus 56dp gives 24dp, while 40dp minus 56dp clamps to 0dp.
            EmptyCreations(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((bottomBarHeight - getBottomBarHeight()).coerceAtLeast(0.dp)),
                onClick = onClick,
            )
        }
    }
}
