/*
 * Serves as a decoration box for a text input. invoke draws a hint in front of the input only
 * while textStr is empty. type 0 shows the case-title hint, and every other value shows the
 * real-name hint, which has its own color and font weight.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.peldavex.ai.R
import ai.ComposeColorUtils

// 输入框的 decorationBox：内容为空时在输入区前显示占位提示。
class PlaceholderTextField(val textStr: String, val type: Int) {
    @Composable
    fun invoke(innerTextField: @Composable () -> Unit) {
        when (type) {
            0 -> {
                if (textStr.isEmpty()) {
                    film()
                }
                // The inner field is drawn in both branches and after the hint, so the input stays
                // usable and editable while the hint is visible.
                innerTextField()
            }

            else -> {
                if (textStr.isEmpty()) {
                    topCoverBucketBack()
                }
                innerTextField()
            }
        }
    }

    @Composable
    fun film() {
        Text(
            text = "例：深港迷雾案...",
            color = ComposeColorUtils.color(0xFF555555),
            fontSize = ComposeColorUtils.dimenToSp(R.dimen.sp_14),
        )
    }

    @Composable
    fun topCoverBucketBack() {
        Text(
            text = "请输入您的真实姓名",
            color = ComposeColorUtils.color(0xFF55524E),
            fontSize = ComposeColorUtils.dimenToSp(R.dimen.sp_14),
            fontWeight = FontWeight.e,
        )
    }
}
