/*
 * Renders the podium block of a ranking screen: up to three entries for one tab, laid out second,
 * first, third in a single bottom-aligned row. showTopThree picks entries by index and passes each
 * to showRankEntryOrEmpty. That function keeps an empty slot's width with a weighted spacer, or
 * otherwise hands off to showRankEntry. showRankEntry takes its gradient, fill and rank-text
 * colours from the place number and switches image shape and size on the tab. It ends with stat
 * lines built by showStatText from the tab's column titles paired with the entry's values.
 */
package app.rank.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.peldavex.ai.compose.feature.rank.model.RankEntry
import com.peldavex.ai.compose.feature.rank.model.RankLevels
import com.peldavex.ai.compose.feature.rank.model.RankTab
import app.resources.DimenIds
import dimens.resolveDpFromDimen
import palette.ThemeColors
import textunits.resolveSp

/**
 * 显示排行榜前3名
 *
 * @param tab 排行榜类型
 * @param entries 前3名数据
 * @param onClick 点击事件
 */
@Composable
fun showTopThree(
    tab: RankTab,
    entries: List<RankEntry>,
    onClick: (RankEntry) -> Unit
) {
    // 如果前3名数据为空，显示空占位
    if (entries.isEmpty()) {
        // With no entries, a fixed-height gap replaces the whole row so the content below still
        // keeps some spacing. Entries after index 2 are never read, even when the list is longer.
        Spacer(modifier = Modifier.height(resolveDpFromDimen(DimenIds.dp_16)))
        return
    }
    
    // 前3名布局：第2名、第1名、第3名
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = resolveDpFromDimen(DimenIds.dp_8), bottom = resolveDpFromDimen(DimenIds.dp_4)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // 第2名
        showRankEntryOrEmpty(
            tab = tab,
            item = entries.getOrNull(1),
            position = 2,
            onClick = onClick,
            modifier = Modifier.weight(1f)
        )
        
        // 第1名
        showRankEntryOrEmpty(
            tab = tab,
            item = entries.getOrNull(0),
            position = 1,
            onClick = onClick,
            modifier = Modifier.weight(1f)
        )
        
        // 第3名
        showRankEntryOrEmpty(
            tab = tab,
            item = entries.getOrNull(2),
            position = 3,
            onClick = onClick,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * 显示排行榜条目或空占位
 *
 * @param tab 排行榜类型
 * @param item 条目数据（可空）
 * @param position 位置（1、2、3）
 * @param onClick 点击事件
 * @param modifier 修饰符
 */
@Composable
fun showRankEntryOrEmpty(
    tab: RankTab,
    item: RankEntry?,
    position: Int,
    onClick: (RankEntry) -> Unit,
    modifier: Modifier
) {
    // A missing entry still takes its weighted share of the row through the passed modifier. For
    // example, with only two entries, index 2 yields null and the third slot stays blank. The
    // other two cards then keep their second and first place positions instead of spreading out.
    if (item == null) {
        Spacer(modifier = modifier)
        return
    }
    
    // The position argument becomes showRankEntry's mode, which drives every colour and size
    // choice there.
    showRankEntry(tab, item, position, onClick, modifier)
}

/**
 * 显示统计文本（用于前3名卡片）
 *
 * @param title 标题
 * @param value 值
 */
@Composable
fun showStatText(title: String, value: String) {
    // Builds one Text from two spans of the same size: the title in the label colour, then the
    // value in the name colour.
    Text(
        text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = ThemeColors.statLabelText,
                    fontSize = resolveSp(DimenIds.sp_11),
                )
            ) {
                // The trailing space is the only separator between title and value, since the
                // second span adds none.
                append("$title ")
            }
            
            withStyle(
                style = SpanStyle(
                    color = ThemeColors.nameText,
                    fontSize = resolveSp(DimenIds.sp_11),
                )
            ) {
                append(value)
            }
        }
    )
}

/**
 * 显示前3名中的单个条目
 *
 * @param tab 排行榜类型
 * @param entry 条目数据
 * @param mode 名次（1、2、3）
 * @param onClick 点击事件
 * @param modifier 修饰符
 */
@Composable
fun showRankEntry(
    tab: RankTab,
    entry: RankEntry,
    mode: Int,
    onClick: (RankEntry) -> Unit,
    modifier: Modifier
) {
    // 渐变颜色（排行榜头像和卡片使用）
    val gradientColors = when (mode) {
        // Any mode outside 1 to 3 falls back to the third-place colours, just as the border and
        // rank-text choices below do. The brush built from this pair uses infinite offsets so the
        // gradient runs corner to corner across whatever size it is drawn on.
        1 -> listOf(ThemeColors.firstGradientStart, ThemeColors.firstGradientEnd)
        2 -> listOf(ThemeColors.secondGradientStart, ThemeColors.secondGradientEnd)
        3 -> listOf(ThemeColors.thirdGradientStart, ThemeColors.thirdGradientEnd)
        else -> listOf(ThemeColors.thirdGradientStart, ThemeColors.thirdGradientEnd)
    }
    // 从右上角到左下角的渐变
    val gradientBrush = Brush.linearGradient(
        colors = gradientColors,
        start = Offset(Float.POSITIVE_INFINITY, 0f),
        end = Offset(0f, Float.POSITIVE_INFINITY)
    )
    // The same place number picks a solid fill. It is painted inside the clipped shape behind the
    // image content and shows through wherever the image draws nothing.
    val borderColor = when (mode) {
        1 -> ThemeColors.firstAvatarBackground
        2 -> ThemeColors.secondAvatarBackground
        3 -> ThemeColors.thirdAvatarBackground
        else -> ThemeColors.thirdAvatarBackground
    }
    
    // The click is applied before the padding, so the bottom padding area is part of the touch
    // target and reports the same entry.
    Column(
        modifier = modifier
            .clickable(onClick = { onClick(entry) })
            .padding(
                bottom = when (tab) {
                    // Only the first-place card gets bottom padding on this tab. In the
                    // bottom-aligned row this lifts the centre card by the dp_16 dimen, while
                    // second and third sit at zero. This when has no else branch, so it compiles
                    // only while its three cases cover every RankTab value.
                    RankTab.PLAYER -> {
                        if (mode == 1) {
                            resolveDpFromDimen(DimenIds.dp_16)
                        } else {
                            0.dp
                        }
                    }
                    // Case cards are not lifted. Instead, first place gets a larger image and an
                    // extra spacer further down.
                    RankTab.CASE -> 0.dp
                    // Creator first place is lifted by the dp_18 dimen.
                    RankTab.CREATOR -> {
                        if (mode == 1) {
                            resolveDpFromDimen(DimenIds.dp_18)
                        } else {
                            0.dp
                        }
                    }
                }
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // 排名文字
        Text(
            text = entry.rank.toString(),
            fontSize = if (mode == 1) resolveSp(DimenIds.sp_24) else resolveSp(DimenIds.sp_18),
            fontWeight = FontWeight.ExtraBold,
            color = when (mode) {
                // The digits shown come from entry.rank, not from mode; only the colour follows
                // the slot's place.
                1 -> ThemeColors.firstRankText
                2 -> ThemeColors.secondRankText
                3 -> ThemeColors.thirdRankText
                else -> ThemeColors.thirdRankText
            }
        )
        
        // Fixed gap between the rank number and the image, the same for every tab and place.
        Spacer(modifier = Modifier.height(resolveDpFromDimen(DimenIds.dp_6)))

        when (tab) {
            RankTab.PLAYER -> {
                // The avatar and its level badge share a Box so the badge can be aligned to the
                // box's bottom-end corner, overlapping the image.
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart
                ){
                    // The bottom padding sits outside the size, so the Box is taller than the
                    // image and the BottomEnd badge straddles the image's lower edge. The border
                    // is drawn before the clip, so the gradient outline stays visible around the
                    // rounded square. First place uses the larger dp_80 size; others use dp_64.
                    AsyncImage(
                        model = entry.imageUrl,
                        contentDescription = entry.name,
                        modifier = Modifier
                            .padding(bottom = resolveDpFromDimen(DimenIds.dp_8))
                            .size(if (mode == 1) resolveDpFromDimen(DimenIds.dp_80) else resolveDpFromDimen(DimenIds.dp_64))
                            .border(
                                width = resolveDpFromDimen(DimenIds.dp_2),
                                brush = gradientBrush,
                                shape = RoundedCornerShape(resolveDpFromDimen(DimenIds.dp_8))
                            )
                            .clip(RoundedCornerShape(resolveDpFromDimen(DimenIds.dp_8)))
                            .background(
                                color = borderColor,
                                shape = RoundedCornerShape(resolveDpFromDimen(DimenIds.dp_8))
                            ),
                        contentScale = ContentScale.Crop
                    )
                    // A badge appears only for a level above zero. getLevelBadge's result is used
                    // directly as a drawable resource id for painterResource.
                    if (entry.level > 0) {
                        val badgeRes = RankLevels.getLevelBadge(entry.level)
                        Image(
                            painter = painterResource(id = badgeRes),
                            contentDescription = entry.levelName,
                            modifier = Modifier.align(Alignment.BottomEnd)
                                .size(width = resolveDpFromDimen(DimenIds.dp_22), height = resolveDpFromDimen(DimenIds.dp_26)),
                        )
                    }
                }
            }
            // Case entries are portrait rectangles. First place gets both a larger width and
            // height and the thicker dp_3 border, against dp_2 for the others.
            RankTab.CASE -> {
                // 图片（带渐变边框）
                AsyncImage(
                    model = entry.imageUrl,
                    contentDescription = entry.name,
                    modifier = Modifier
                        .width(if (mode == 1) resolveDpFromDimen(DimenIds.dp_123) else resolveDpFromDimen(DimenIds.dp_104))
                        .height(if (mode == 1) resolveDpFromDimen(DimenIds.dp_173) else resolveDpFromDimen(DimenIds.dp_145))
                        .border(
                            width = if (mode == 1) resolveDpFromDimen(DimenIds.dp_3) else resolveDpFromDimen(DimenIds.dp_2),
                            brush = gradientBrush,
                            shape = RoundedCornerShape(resolveDpFromDimen(DimenIds.dp_4))
                        )
                        .clip(RoundedCornerShape(resolveDpFromDimen(DimenIds.dp_4)))
                        .background(
                            color = borderColor,
                            shape = RoundedCornerShape(resolveDpFromDimen(DimenIds.dp_4))
                        )
                )
            }
            // Border, clip and background all use CircleShape, so the outline, the fill and the
            // cropped image line up as one circle.
            RankTab.CREATOR -> {
                // 达人头像（带渐变边框）
                AsyncImage(
                    model = entry.imageUrl,
                    contentDescription = entry.name,
                    modifier = Modifier
                        .size(if (mode == 1) resolveDpFromDimen(DimenIds.dp_75) else resolveDpFromDimen(DimenIds.dp_60))
                        .border(
                            width = resolveDpFromDimen(DimenIds.dp_2),
                            brush = gradientBrush,
                            shape = CircleShape
                        )
                        .clip(CircleShape)
                        .background(
                            color = borderColor,
                            shape = CircleShape
                        )
                )
            }
        }

        // Same gap before the name for every tab. The name is cut to one line with an ellipsis, so
        // long names never change the card height.
        Spacer(modifier = Modifier.height(resolveDpFromDimen(DimenIds.dp_8)))
        
        // 名称
        Text(
            text = entry.name,
            fontSize = if (mode == 1) resolveSp(DimenIds.sp_15) else resolveSp(DimenIds.sp_14),
            color = ThemeColors.nameText,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // 等级显示（玩家类型特有）
        if (tab == RankTab.PLAYER && entry.levelName.isNotBlank()) {
            // The level tag appears only on the player tab and only when levelName has visible
            // text. First place gets a tinted pill: the border at 0.3 alpha and the fill at 0.1
            // alpha of the first-rank text colour.
            Spacer(modifier = Modifier.height(resolveDpFromDimen(DimenIds.dp_2)))
            // A 999.dp corner radius is larger than half of any tag height. The corners are
            // clamped to full rounding, which turns the padded text into a pill.
            Text(
                text = entry.levelName,
                fontSize = resolveSp(DimenIds.sp_11),
                color = if (mode == 1) ThemeColors.firstRankText else ThemeColors.levelTagText,
                modifier = Modifier
                    .border(
                        width = resolveDpFromDimen(DimenIds.dp_1),
                        color = if (mode == 1) ThemeColors.firstRankText.copy(alpha = 0.3f) else Color.Unspecified,
                        shape = RoundedCornerShape(999.dp)
                    )
                    .background(
                        color = if (mode == 1) ThemeColors.firstRankText.copy(alpha = 0.1f) else Color.Unspecified,
                        shape = RoundedCornerShape(999.dp)
                    )
                    .padding(horizontal = resolveDpFromDimen(DimenIds.dp_7), vertical = resolveDpFromDimen(DimenIds.dp_2))
            )
        }

        // 案例榜第一名额外留白
        if (tab == RankTab.CASE && mode == 1) {
            // After this, the stat lines are built. For a player tab with columns [rank, name,
            // level, a, b] and statValues [x, y], drop(2) then drop(1) leaves [a, b], and zip
            // pairs a with x and b with y. zip stops at the shorter list, so unmatched titles or
            // values are not shown.
            Spacer(modifier = Modifier.height(resolveDpFromDimen(DimenIds.dp_8)))
        }

        // 统计数据：跳过排名和名称两列（玩家榜再多跳过一列），与条目数值一一对应
        val columns = tab.columns.drop(2)
        (if (tab == RankTab.PLAYER) columns.drop(1) else columns).zip(entry.statValues).forEach { (title, value) ->
            showStatText(title, value)
        }
    }
}
