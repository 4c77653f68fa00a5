/*
 * Renders the row at the end of a grid: a small spinning indicator while loading, otherwise a
 * fixed grey hint text. Both are centered in a full-width box with vertical padding. Only
 * isLoading picks between them; whether the footer appears at all is up to the caller.
 */
package com.peldavex.ai.compose.feature.case_.component

import typography.spResource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.peldavex.ai.R

// 网格底部项：加载中显示进度圈，否则提示没有更多.
@Composable
fun LoadMoreFooter(isLoading: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.dp_12)),
        contentAlignment = Alignment.Center
    ) {
        when {
            isLoading -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
                    strokeWidth = dimensionResource(R.dimen.dp_2),
                    color = Color(0xFFBF996F)
                )
            }

            else -> {
                // Every non-loading call lands here. StepGridContent only adds the footer when no
                // further page exists, which matches this text.
                Text(
                    text = "\u6CA1\u6709\u66F4\u591A\u4E86",
                    color = Color(0xFF6B6B70),
                    fontSize = spResource(R.dimen.sp_11)
                )
            }
        }
    }
}
