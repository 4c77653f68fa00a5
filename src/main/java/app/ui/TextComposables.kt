package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import theme.AppColors

object TextComposables {

    /**
     * 全局文本组件 —— "样式先行"模式，统一颜色/style 选择，同时暴露常用 Text 参数。
     *
     * 参数说明：
     * @param text            文本内容
     * @param modifier        修饰符
     * @param style           语义预设，未显式传 color 时决定文本颜色
     * @param role            排版级别，未传 textStyle 时决定基础样式
     * @param color           显式颜色，传入时覆盖预设里的颜色
     * @param fontSize        非 [TextUnit.Unspecified] 时写入样式，否则沿用基础样式中的对应值
     * @param lineHeight      非 [TextUnit.Unspecified] 时写入样式的行高，否则沿用基础样式的行高
     * @param minLines        最小行数
     * @param softWrap        是否允许自动换行
     * @param maxLines        最大行数
     * @param textStyle       显式传 TextStyle 时取代按 role 选取的基础样式（颜色仍按 style/color 走）
     */
    @JvmStatic
    @Composable
    fun styledText(
        text: String,
        modifier: Modifier = Modifier,
        style: HeicInterceptor = HeicInterceptor.PRIMARY,
        role: TextRole = TextRole.BODY_LARGE,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
        minLines: Int = 1,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        overflow: Int = 1,
        onTextLayout: (TextLayoutResult) -> Unit = {},
        textStyle: TextStyle? = null,
    ) {
        // 颜色优先级：显式 color > 预设 palette
        val resolvedColor = if (color != Color.Unspecified) {
            // Color.Unspecified marks "no colour passed", so a caller passing exactly that value gets the
            // palette colour.
            color
        } else {
            when (style) {
                // PRIMARY and any unlisted style keep the marker, so no colour is fixed here.
                HeicInterceptor.PRIMARY    -> Color.Unspecified
                // Secondary and tertiary are the theme's onSurface and onSurfaceVariant colours at
                // alpha 0.75 and 0.6. They are read from the current composition.
                HeicInterceptor.SECONDARY  -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.75f)
                HeicInterceptor.TERTIARY   -> MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f)
                HeicInterceptor.WHITE      -> Color.White
                HeicInterceptor.LINK       -> AppColors.link
                HeicInterceptor.SUCCESS    -> AppColors.success
                HeicInterceptor.WARNING    -> AppColors.warning
                HeicInterceptor.ERROR      -> AppColors.error
                else                       -> Color.Unspecified
            }
        }

        // 基础样式优先级：显式 textStyle > 按 role 选取的排版样式
        val resolvedFontSize = textStyle ?: when (role) {
            TextRole.DISPLAY_LARGE -> MaterialTheme.typography.displayLarge
            TextRole.DISPLAY_MEDIUM -> MaterialTheme.typography.displayMedium
            TextRole.TITLE_LARGE -> MaterialTheme.typography.titleLarge
            TextRole.TITLE_MEDIUM -> MaterialTheme.typography.titleMedium
            TextRole.BODY_LARGE -> MaterialTheme.typography.bodyLarge
            TextRole.BODY_MEDIUM -> MaterialTheme.typography.bodyMedium
            TextRole.BODY_SMALL -> MaterialTheme.typography.bodySmall
        }

        // fontSize and lineHeight use TextUnit.Unspecified the way colour uses Color.Unspecified:
        // only a different value overrides the base style.
        val effectiveFontSize = if (fontSize != TextUnit.Unspecified) {
            fontSize
        } else {
            resolvedFontSize.fontSize
        }
        val effectiveLineHeight = if (lineHeight != TextUnit.Unspecified) {
            lineHeight
        } else {
            resolvedFontSize.lineHeight
        }
        val styledSpan = resolvedFontSize.copy(
            color = resolvedColor,
            fontSize = effectiveFontSize,
            lineHeight = effectiveLineHeight,
        )

        Text(
            text = text,
            modifier = modifier,
            color = if (resolvedColor != Color.Unspecified) resolvedColor else Color.Unspecified,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            overflow = toTextOverflow(overflow),
            onTextLayout = onTextLayout,
            style = styledSpan,
        )
    }

    private fun toTextOverflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
