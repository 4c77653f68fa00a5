package com.peldavex.ai.compose.core.ui.component.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * 图片：本地路径、Uri 或网络地址均交给 Coil 加载。
 */
@Composable
fun JarImage(
    model: Any?,
    contentScale: ContentScale,
    modifier: Modifier = Modifier,
) {
    AsyncImage(model = model, contentDescription = null, modifier = modifier, contentScale = contentScale)
}
