package com.peldavex.ai.compose.core.ui.component.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** 整块区域居中的加载提示：即全局加载指示器 [LoadingIndicator]。 */
@Composable
fun LoadingView(modifier: Modifier = Modifier) = LoadingIndicator(modifier)
