/*
 * A click callback for MineCreationItem values that ignores the item, calls setDialogVisible with
 * dialogVisible and false, then runs onConfirm.
 */
package com.peldavex.ai.compose.feature.home.view

import androidx.compose.runtime.l1_2
import com.peldavex.ai.compose.feature.mine.model.MineCreationItem

/**
 * 创作项点击处理：先将 [dialogVisible] 置为 false，再执行 [onConfirm]
 */
class CreationItemClickHandler(
    val onConfirm: () -> Unit,
    val dialogVisible: l1_2
) :
    (MineCreationItem) -> Unit {
    override fun invoke(item: MineCreationItem) {
        setDialogVisible(dialogVisible, false)
        onConfirm()
    }
}
