/*
 * Builds the ranking screen's header pieces. RankTabRow reports a tapped position in
 * RankTab.entries through onTabSelected. The caller owns that index and feeds it back to
 * RankTabRow and RankTabBackground, which keeps the highlighted title and the background image in
 * step. RankHeader is independent: it only forwards back and rule clicks to the caller, and no
 * state is kept in this file.
 */
package app.rank.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.resources.DimenIds
import app.resources.DrawableIds
import com.peldavex.ai.compose.feature.rank.model.RankTab
import compose.theme.ThemeColors
import dimens.ComposeDimenUtils
import shapes.ShapeTokens
import ai.ComposeColorUtils as ComposeSpUtils

/**
 * 按当前选中的榜单展示对应的背景图
 */
@Composable
fun RankTabBackground(selectedIndex: Int) {
    // selectedIndex must lie within 0 until RankTab.entries.size, otherwise the lookup throws
    // IndexOutOfBoundsException. For example, index 1 maps to CASE and then to ranking_2_bj.
    val tab = RankTab.entries[selectedIndex]
    // The when has no else branch, so adding a RankTab constant fails to compile until it is given
    // a background image.
    val backgroundRes = when (tab) {
        RankTab.PLAYER -> DrawableIds.ranking_1_bj
        RankTab.CASE -> DrawableIds.ranking_2_bj
        RankTab.CREATOR -> DrawableIds.ranking_3_bj
    }
    // FillWidth stretches the image to the full width and keeps its aspect ratio, so its height
    // follows from the drawable's proportions.
    Image(
        painter = painterResource(backgroundRes),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
    )
}

/**
 * 榜单切换栏，选中项下方显示渐变指示条
 */
@Composable
fun RankTabRow(
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = ComposeDimenUtils.dp(DimenIds.dp_16),
                vertical = ComposeDimenUtils.dp(DimenIds.dp_8),
            ),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // The index reported here comes from enum declaration order. That same order decides which
        // background RankTabBackground picks, so tab order, indices and images stay aligned.
        RankTab.entries.forEachIndexed { index, tab ->
            val selected = selectedIndex == index
            // The whole column, both the title and the indicator, is the click target.
            Column(
                modifier = Modifier.clickable { onTabSelected(index) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = tab.title,
                    color = if (selected) ThemeColors.Accent else ThemeColors.TextSecondary,
                    fontSize = ComposeSpUtils.sp(DimenIds.sp_15),
                    fontWeight = FontWeight.Medium,
                )
                Spacer(modifier = Modifier.height(ComposeDimenUtils.dp(DimenIds.dp_6)))
                // 指示条：选中时中间为主题色的渐变，未选中时透明
                Box(
                    modifier = Modifier
                        .size(
                            width = ComposeDimenUtils.dp(DimenIds.dp_32),
                            height = ComposeDimenUtils.dp(DimenIds.dp_2),
                        )
                        .clip(ShapeTokens.rounded(999))
                        .background(
                            brush = if (selected) {
                                // The transparent end stops make the accent fade out toward both
                                // edges of the 32 by 2 bar.
                                Brush.horizontalGradient(
                                    listOf(Color.Transparent, ThemeColors.Accent, Color.Transparent)
                                )
                            } else {
                                // An unselected tab still draws the bar, just fully transparent.
                                // The bar therefore keeps its space, and the titles do not shift
                                // when the selection changes.
                                Brush.horizontalGradient(listOf(Color.Transparent, Color.Transparent))
                            },
                        ),
                )
            }
        }
    }
}

/**
 * 排行榜页面头部
 * @param onBack 返回按钮点击回调（由外层传入）
 * @param onRuleClick 规则按钮点击回调（由外层传入）
 */
@Composable
fun RankHeader(
    onBack: () -> Unit,
    onRuleClick: () -> Unit,
) {
    // The height is fixed at 48dp, and the three children are aligned start, center and end inside
    // the Box. The title stays centered no matter how wide the side items are. The click lambdas
    // are remembered and keyed on their callbacks, so a new handler is created only when the
    // passed callback changes.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(ComposeDimenUtils.dp(DimenIds.dp_48))
            .padding(horizontal = ComposeDimenUtils.dp(DimenIds.dp_16)),
    ) {
        // 返回按钮
        Icon(
            painter = painterResource(DrawableIds.return_icon),
            contentDescription = "返回",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(ComposeDimenUtils.dp(DimenIds.dp_24))
                .clickable(onClick = remember(onBack) { { onBack() } }),
            tint = Color.Unspecified,
        )

        // 标题（居中）
        Text(
            text = "排行榜",
            modifier = Modifier.align(Alignment.Center),
            color = ThemeColors.TextPrimary,
            fontSize = ComposeSpUtils.sp(DimenIds.sp_17),
            fontWeight = FontWeight.Medium,
        )

        // 规则按钮
        Text(
            text = "规则",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clickable(onClick = remember(onRuleClick) { { onRuleClick() } }),
            color = ThemeColors.TextSecondary,
            fontSize = ComposeSpUtils.sp(DimenIds.sp_13),
        )
    }
}
