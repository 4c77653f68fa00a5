package com.peldavex.ai.compose.core.ui.component.common

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap

/** 二维码图片：内容在后台编码；内容为空或编码失败时只占位不画。 */
@Composable
fun QrCodeImage(
    content: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    darkColor: Int = android.graphics.Color.BLACK,
    lightColor: Int = android.graphics.Color.WHITE,
) {
    val bitmap: Bitmap? by produceState<Bitmap?>(null, content, darkColor, lightColor) { produceQrBitmap(content, darkColor, lightColor) }
    val image = bitmap
    if (image == null) {
        Box(modifier = modifier)
    } else {
        Image(bitmap = image.asImageBitmap(), contentDescription = contentDescription, modifier = modifier)
    }
}
