/*
 * Shows a captcha picture decoded from a Base64 string inside a rounded box of fixed height, and
 * calls onClick when the box is tapped. Decoding runs in produceState keyed on captcha, so a new
 * string starts a fresh decode. The decoded bitmap sets the box's width through its aspect ratio.
 * While no bitmap is available, either before the first decode finishes or after a failed one, a
 * tap-to-refresh hint is shown instead.
 */
package com.peldavex.ai.compose.feature.login.component

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import dimens.dpResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import resources.R
import typography.spResource

@Composable
fun CaptchaImage(
    captcha: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val height = dpResource(R.dimen.dp_48)

    // 使用 produceState 监听 captcha 变化
    val image by produceState<ImageBitmap?>(
        initialValue = null,
        key1 = captcha
    ) {
        // Decoding runs on the IO dispatcher so it stays off the composition thread; runCatching
        // turns malformed Base64 into null instead of a crash.
        value = withContext(Dispatchers.IO) {
            runCatching {
                val bytes = Base64.decode(captcha, Base64.DEFAULT)
                // decodeByteArray returns null for bytes that are not an image, so an empty or
                // corrupt captcha also ends up as the placeholder text.
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()
            }.getOrNull()
        }
    }

    // 动态计算宽高比
    val aspectRatio = remember(image) {
        // For example, a 200x80 bitmap gives 2.5. A zero height or a non-finite ratio falls back
        // to the default constant, as does a null image.
        image?.let { bitmap ->
            if (bitmap.height > 0) {
                (bitmap.width.toFloat() / bitmap.height).takeIf { it.isFinite() && it > 0f }
            } else null
        } ?: 1.8541666666666667f // 默认宽高比
    }
    // Copies the delegated property into a local so the null check below can smart-cast it.
    val bitmap = image

    // Height is fixed first and matchHeightConstraintsFirst derives width from it, e.g. a 48dp
    // height with ratio 2.5 gives 120dp; clip comes before background so the fill is rounded.
    Box(
        modifier = modifier
            .height(height)
            .aspectRatio(aspectRatio, matchHeightConstraintsFirst = true)
            .clip(RoundedCornerShape(dpResource(R.dimen.dp_12)))
            .background(LoginColors.ColorInputBackground, RectangleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        if (bitmap != null) {
            Image(
                bitmap = bitmap,
                contentDescription = "图形验证码",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        } else {
            Text(
                text = "点击刷新",
                color = LoginColors.ColorHint,
                fontSize = spResource(R.dimen.sp_11)
            )
        }
    }
}
