package com.peldavex.ai.compose.core.ui.component.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.peldavex.ai.manager.LoadingManager
import resources.R
import sizing.fontSizeResource

/** 背景遮罩颜色（半透明黑色） */
private val overlayColor = Color(0x66000000)

/** 卡片背景颜色 */
private val cardColor = Color(0xF21E1E1E)

/** 指示器颜色 */
private val indicatorColor = Color(0xFFBF996F)

/** 指示器轨道颜色 */
private val indicatorTrackColor = Color(0x33BF996F)

/** 文字颜色 */
private val textColor = Color(0xFFE5E2E1)

/**
 * @描述 加载动画：[LoadingManager] 可见时以弹窗显示，不可取消。
 */
@Composable
fun LoadingOverlay() {
    val state by LoadingManager.state.collectAsState()
    if (!state.visible) return
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false),
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxSize().background(overlayColor),
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_120))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    .background(cardColor),
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_28)),
                    color = indicatorColor,
                    strokeWidth = dimensionResource(R.dimen.dp_2),
                    trackColor = indicatorTrackColor,
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_12)))
                Text(state.message, color = textColor, fontSize = fontSizeResource(R.dimen.sp_13))
            }
        }
    }
}
