/*
 * Draws the ranking list's header and entry rows, plus the pinned card for the viewer's own rank,
 * using Jetpack Compose. headerRow and entryRow share one column layout: a rank cell with 22dp
 * start padding, a 26dp gap, a name area weighted 1.75 on the PLAYER tab or 1.4 otherwise, then
 * value cells weighted 0.8 on the CREATOR tab or 1 otherwise. Header labels therefore sit over the
 * matching entry cells when both rows get the same tab. myRankCard reuses RankEntry but lays it
 * out as a single pill-shaped strip. Remote images load through Coil's AsyncImage, and level
 * badges are local drawables picked by RankLevels.
 */
package app.rank.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resources.R
import coil.compose.AsyncImage
import compose.theme.ColorTokens
import ai.ComposeColorUtils
import com.peldavex.ai.compose.feature.rank.model.RankEntry
import com.peldavex.ai.compose.feature.rank.model.RankLevels
import com.peldavex.ai.compose.feature.rank.model.RankTab

/**
 * Fill drawn behind each clipped avatar or cover in entryRow, visible wherever the image has not
 * painted, such as before it loads.
 */
val borderColor = Color(0xFF2A2A32)

/**
 * Reads tab.columns by position, so it needs at least two entries or columns[0] or columns[1]
 * throws; every entry after the second becomes a value column.
 */
@Composable
fun headerRow(tab: RankTab) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.dp_16), vertical = dimensionResource(R.dimen.dp_8)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Uses the same start padding as the rank number in entryRow, so the label starts above
        // the digits.
        Text(
            text = tab.columns[0],
            modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_22)),
            fontSize = ComposeColorUtils.textSizeResource(R.dimen.sp_11),
            color = ColorTokens.headerText,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
        // Matches the 26dp gap in entryRow, so the weighted columns begin at the same x in both
        // rows.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_26)))
        // The weights here mirror entryRow. In the loop below, idx counts within the dropped list,
        // so its last index is columns.size - 3; with five columns the cells get idx 0, 1 and 2,
        // and only idx 2 is end-aligned, like the last metric in entryRow.
        Text(text = tab.columns[1], modifier = Modifier.weight(if (tab == RankTab.PLAYER) 1.75f else 1.4f), fontSize = ComposeColorUtils.textSizeResource(R.dimen.sp_11), color = ColorTokens.headerText, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1)
        // 其余列：最后一列右对齐，其它居中
        tab.columns.drop(2).forEachIndexed { idx, col ->
            Text(text = col, modifier = Modifier.weight(if (tab == RankTab.CREATOR) 0.8f else 1f), fontSize = ComposeColorUtils.textSizeResource(R.dimen.sp_11), color = ColorTokens.headerText, textAlign = if (idx == tab.columns.size - 3) TextAlign.End else TextAlign.Center, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1)
        }
    }
}

/**
 * One list row per entry; a null onClick leaves it inert. Metric cells reuse the header weights
 * and end-align only the last value, and an empty metrics list leaves just the rank, name and, on
 * PLAYER, level cells.
 */
@Composable
fun entryRow(entry: RankEntry, tab: RankTab, onClick: (() -> Unit)?) {
    // clickable is chained before padding, so the tap target and its ripple also cover the padded
    // area; when onClick is null the empty Modifier adds nothing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = dimensionResource(R.dimen.dp_16), vertical = dimensionResource(R.dimen.dp_10)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 排名数字
        Text(text = entry.rank.toString(), modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_22)), fontSize = ComposeColorUtils.textSizeResource(R.dimen.sp_13), fontWeight = FontWeight.Medium, color = ColorTokens.valueText, textAlign = TextAlign.Start)
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_26)))

        // 用户名（区域）
        Row(modifier = Modifier.weight(if (tab == RankTab.PLAYER) 1.75f else 1.4f), verticalAlignment = Alignment.CenterVertically) {
            // Cover entries get a 34dp-wide portrait frame with a 0.75 aspect ratio, about 45.3dp
            // tall (34 / 0.75), with 4dp rounded corners; all other entries get a 34dp circle.
            val coverDecor = entry.isCaseCover
            if (coverDecor) {
                // clip comes before background, so the fill is cut to the same shape as the image.
                AsyncImage(
                    model = entry.avatarUrl,
                    contentDescription = entry.name,
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.dp_34))
                        .aspectRatio(0.75f)
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                        .background(borderColor),
                    contentScale = ContentScale.Crop
                )
            } else {
                AsyncImage(
                    model = entry.avatarUrl,
                    contentDescription = entry.name,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_34))
                        .clip(CircleShape)
                        .background(borderColor),
                    contentScale = ContentScale.Crop
                )
            }
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))
            // The name has no weight, so it takes its own width inside the weighted area and is
            // ellipsized once it would overflow.
            Text(text = entry.name, color = ColorTokens.nameText, fontSize = ComposeColorUtils.textSizeResource(R.dimen.sp_13), overflow = TextOverflow.Ellipsis, maxLines = 1)
        }

        // 名字后显示等级信息
        if (tab == RankTab.PLAYER) {
            // This weighted Row is emitted for every PLAYER entry, even when it stays empty
            // because level is 0 or less, so the metric columns keep their positions across rows;
            // its weight 1f equals that of the third header cell on this tab.
            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                if (entry.level > 0) {
                // The badge is 16dp tall with a 0.9 aspect ratio, so it is about 14.4dp wide.
                Image(
                    painter = painterResource(RankLevels.getLevelBadge(entry.level)),
                    contentDescription = entry.levelName,
                    modifier = Modifier.height(dimensionResource(R.dimen.dp_16)).aspectRatio(0.9f)
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_4)))
                Text(text = entry.levelName, color = ColorTokens.labelText, fontSize = ComposeColorUtils.textSizeResource(R.dimen.sp_12), overflow = TextOverflow.Ellipsis, maxLines = 1)
                }
            }
        }

        // 指标列
        entry.metrics.forEachIndexed { idx, m ->
            Text(text = m, modifier = Modifier.weight(if (tab == RankTab.CREATOR) 0.8f else 1f), fontSize = ComposeColorUtils.textSizeResource(R.dimen.sp_13), color = ColorTokens.valueText, textAlign = if (idx == entry.metrics.size - 1) TextAlign.End else TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
    }
}

/**
 * Pill-shaped card for the viewer's own entry. The caller's modifier starts the chain, so its
 * sizing or offset applies before the padding and clipping below.
 */
@Composable
fun myRankCard(tab: RankTab, entry: RankEntry, modifier: Modifier) {
    // 趋势
    val topTrendText = when (tab) {
        // The trend is the first metric, or an empty string when metrics is empty; on CREATOR a
        // fixed label and a space are put in front, so metrics ["12"] gives that label followed by
        // 12.
        RankTab.CREATOR -> {
            val topTrend = entry.metrics.firstOrNull() ?: ""
            "影响力 " + topTrend
        }
        else -> entry.metrics.firstOrNull() ?: ""
    }
    // The top padding comes before clip, so the 44dp above the card stays unpainted. Compose
    // clamps the 999dp radius to half the height, which gives fully round ends, and border gets
    // the same shape so the outline follows the clip.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.dp_44))
            .clip(RoundedCornerShape(999.dp))
            .background(Brush.horizontalGradient(listOf(ColorTokens.cardGradientStart, ColorTokens.cardGradientEnd)))
            .border(dimensionResource(R.dimen.dp_1), ColorTokens.cardBorder.copy(alpha = 0.7f), RoundedCornerShape(999.dp))
            .padding(horizontal = dimensionResource(R.dimen.dp_12), vertical = dimensionResource(R.dimen.dp_10)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "我的排名", color = ColorTokens.labelText, fontSize = ComposeColorUtils.textSizeResource(R.dimen.sp_11))
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_10)))
        // 名次
        Text(text = entry.rank.toString(), fontSize = ComposeColorUtils.textSizeResource(R.dimen.sp_13), color = ColorTokens.highlightText, fontWeight = FontWeight.Medium)
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_10)))
        // 头像
        AsyncImage(
            model = entry.avatarUrl,
            contentDescription = entry.name,
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp_28))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_2))),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_6)))
        // 名字
        Text(text = entry.name, color = ColorTokens.nameText, fontSize = ComposeColorUtils.textSizeResource(R.dimen.sp_12), fontWeight = FontWeight.Medium, modifier = Modifier.padding(end = dimensionResource(R.dimen.dp_60)), overflow = TextOverflow.Ellipsis, maxLines = 1)
        // The weighted spacer takes all leftover width, pushing the level block and trend to the
        // end; the name's 60dp end padding keeps a gap before them.
        Spacer(modifier = Modifier.weight(1f))
        // 等级
        if (entry.level > 0) {
            // Here the badge has a fixed size of 15 by 24dp, unlike the height-driven badge in
            // entryRow; the badge, its label and the trailing 10dp gap are all omitted when level
            // is 0 or less.
            Image(
                painter = painterResource(RankLevels.getLevelBadge(entry.level)),
                contentDescription = entry.levelName,
                modifier = Modifier.size(dimensionResource(R.dimen.dp_15), dimensionResource(R.dimen.dp_24))
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))
            Text(text = entry.levelName, color = ColorTokens.labelText, fontSize = ComposeColorUtils.textSizeResource(R.dimen.sp_11))
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_10)))
        }
        // Always emitted, even as an empty string, as the last item at the card's right end.
        Text(text = topTrendText, color = ColorTokens.valueText, fontSize = ComposeColorUtils.textSizeResource(R.dimen.sp_12))
    }
}
