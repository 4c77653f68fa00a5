package app.ui

import androidx.compose.material3.k7_2
import androidx.compose.material3.l8_2
import androidx.compose.material3.r0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.i_2
import app.theme.AppColors
import j1.f0_2
import j1.i0_2
import t1.o_2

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
     * @param fontSize        非 [o_2.c] 时写入样式，否则沿用基础样式中的对应值
     * @param lineHeight      非 [o_2.c] 时写入样式的行高，否则沿用基础样式的行高
     * @param minLines        最小行数
     * @param softWrap        是否允许自动换行
     * @param maxLines        最大行数
     * @param textStyle       显式传 i0_2 时取代按 role 选取的基础样式（颜色仍按 style/color 走）
     */
    @JvmStatic
    @Composable
    fun styledText(
        text: String,
        modifier: i_2 = i_2.a_2,
        style: HeicInterceptor = HeicInterceptor.PRIMARY,
        role: TextRole = TextRole.BODY_LARGE,
        color: Long = b0_2.h_3,
        fontSize: Long = o_2.c,
        lineHeight: Long = o_2.c,
        minLines: Int = 1,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        overflow: Int = 1,
        onTextLayout: (f0_2) -> Unit = {},
        textStyle: i0_2? = null,
    ) {
        // 颜色优先级：显式 color > 预设 palette
        val resolvedColor = if (!b0_2.d(color, b0_2.h_3)) {
            // b0_2.h_3 marks "no colour passed", so a caller passing exactly that value gets the
            // palette colour.
            color
        } else {
            when (style) {
                // PRIMARY and any unlisted style keep the marker, so no colour is fixed here.
                HeicInterceptor.PRIMARY    -> b0_2.h_3
                // Secondary and tertiary are built by b0_2.c from the theme's q and s colours with
                // 0.75 and 0.6. They are read from the current composition.
                HeicInterceptor.SECONDARY  -> b0_2.c(0.75f, r0_2.a.current.q)
                HeicInterceptor.TERTIARY   -> b0_2.c(0.6f, r0_2.a.current.s)
                HeicInterceptor.WHITE      -> b0_2.d
                HeicInterceptor.LINK       -> AppColors.link
                HeicInterceptor.SUCCESS    -> AppColors.success
                HeicInterceptor.WARNING    -> AppColors.warning
                HeicInterceptor.ERROR      -> AppColors.error
                else                       -> b0_2.h_3
            }
        }

        // 基础样式优先级：显式 textStyle > 按 role 选取的排版样式
        val resolvedFontSize = textStyle ?: when (role) {
            TextRole.DISPLAY_LARGE -> l8_2.a.current.a
            TextRole.DISPLAY_MEDIUM -> l8_2.a.current.b
            TextRole.TITLE_LARGE -> l8_2.a.current.g
            TextRole.TITLE_MEDIUM -> l8_2.a.current.h
            TextRole.BODY_LARGE -> l8_2.a.current.j
            TextRole.BODY_MEDIUM -> l8_2.a.current.k
            TextRole.BODY_SMALL -> l8_2.a.current.l
        }

        val spanStyle = resolvedFontSize.a
        // fontSize and lineHeight use o_2.c the way colour uses b0_2.h_3: only a different value
        // overrides the base style.
        val effectiveLetterSpacing = if (!o_2.a(fontSize, o_2.c)) {
            fontSize
        } else {
            resolvedFontSize.a.h
        }
        val effectiveLineHeight = if (!o_2.a(lineHeight, o_2.c)) {
            lineHeight
        } else {
            resolvedFontSize.b_3.c
        }
        val styledSpan = i0_2.a(
            resolvedFontSize,
            resolvedColor,
            0L,
            spanStyle.c,
            spanStyle.d,
            spanStyle.f,
            effectiveLetterSpacing,
            resolvedFontSize.a.m,
            resolvedFontSize.b_3.a,
            effectiveLineHeight,
            null,
            null,
            16609106,
        )

        k7_2.b(
            text = text,
            modifier = modifier,
            color = if (!b0_2.d(resolvedColor, b0_2.h_3)) resolvedColor else b0_2.h_3,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            onTextLayout = onTextLayout,
            style = styledSpan,
        )
    }
}
