package com.peldavex.ai.compose.feature.creator.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.peldavex.ai.compose.core.ui.component.loading.LoadingIndicator
import com.peldavex.ai.compose.feature.square.view.CaseItem

/*
 * 创作者主页（CreatorScreen.kt）用到、别处没有的部件，按其调用处写成：意图、作品条目、主题取值、
 * 加载/出错/内容的几种形态、分隔线、作品卡片、标题与两种按钮。
 */

/** 创作者主页的意图。 */
sealed interface CreatorIntent {
    data object LoadInfo : CreatorIntent
    data object Follow : CreatorIntent
    data object Unfollow : CreatorIntent
    data object Block : CreatorIntent
}

/** 作品列表的条目即广场的案件条目。 */
typealias CaseInfo = CaseItem

/** 页面用到的间距、尺寸、形状与颜色。 */
internal object Theme {
    object spacing {
        val mediumSmall = 8.dp
        val mediumLarge = 12.dp
        val large = 16.dp
        val extraLarge = 24.dp
    }

    object size {
        val creatorContent = 170.dp
    }

    object shapes {
        val large = RoundedCornerShape(16.dp)
    }

    object colors {
        val surface = Color(0xFF1E1E24)
        val primary = Color(0xFF8B5CF6)
    }

    object gradient {
        val purpleEnd = Color(0xFFC084FC)
    }
}

/** 加载中的占位。 */
internal object LoadingType {
    /** [count] 行灰色占位卡片。 */
    @Composable
    fun ListItems(modifier: Modifier = Modifier, count: Int) {
        Column(
            modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            repeat(count) {
                Box(
                    Modifier.fillMaxWidth().height(120.dp).clip(RoundedCornerShape(8.dp))
                        .background(Color(0xFF2A2A32))
                )
            }
        }
    }
}

/** 出错的占位。 */
internal object ErrorType {
    /** 出错提示（无提示时用通用文字），点按由外层重试。 */
    @Composable
    fun Common(message: String?, modifier: Modifier = Modifier) {
        Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = message ?: "加载失败", color = Color.White.copy(alpha = 0.75f), fontSize = 14.sp)
            Spacer(Modifier.height(8.dp))
            Text(text = "点击重试", color = Color.Gray, fontSize = 12.sp)
        }
    }
}

/** 内容形态。 */
internal object ContentType {
    /**
     * 头部 [topContent] 与按 [columns] 分列的作品，放在一个用 [state] 的列表里（页面据其可见项判断触底）；
     * 加载更多时底部显示加载圈，没有更多时显示“没有更多了”。
     */
    @Composable
    fun <T> StaggeredGrid(
        items: List<T>,
        modifier: Modifier = Modifier,
        columns: StaggeredGridCells,
        hasMore: Boolean,
        isLoadingMore: Boolean,
        isRefreshing: Boolean,
        onLoadMore: () -> Unit,
        state: LazyListState,
        topContent: @Composable () -> Unit,
        item: @Composable (T) -> Unit,
    ) {
        val density = LocalDensity.current
        val widthPx = with(density) { LocalConfiguration.current.screenWidthDp.dp.roundToPx() }
        val count = with(columns) { density.calculateCrossAxisCellSizes(widthPx, 0) }.size.coerceAtLeast(1)
        LazyColumn(state = state, modifier = modifier) {
            item { topContent() }
            items(items.chunked(count)) { row ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    row.forEach { Box(Modifier.weight(1f)) { item(it) } }
                    repeat(count - row.size) { Spacer(Modifier.weight(1f)) }
                }
            }
            item {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    when {
                        isLoadingMore -> LoadingIndicator()
                        !hasMore && items.isNotEmpty() && !isRefreshing -> Text("没有更多了", color = Color.Gray, fontSize = 12.sp)
                    }
                }
            }
        }
    }
}

@Composable
fun HorizontalMediumDivider(thickness: Dp, color: Color) {
    HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp), thickness = thickness, color = color.copy(alpha = 0.1f))
}

/** 作品卡片：封面、标题、难度与游玩次数。 */
@Composable
fun CreatorContentCard(modifier: Modifier = Modifier, item: CaseInfo, onClick: () -> Unit) {
    Column(
        modifier = modifier.clip(RoundedCornerShape(8.dp)).background(Color(0xFF1E1E24)).clickable(onClick = onClick),
    ) {
        AsyncImage(
            model = item.coverUrl,
            contentDescription = item.title,
            modifier = Modifier.fillMaxWidth().aspectRatio(item.aspectRatio ?: 0.72f).background(item.bgColor),
            contentScale = ContentScale.Crop,
        )
        Text(
            text = item.title,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            text = "${item.difficultyLabel} · ${item.playCount}人玩过",
            modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
            color = Color.Gray,
            fontSize = 12.sp,
            maxLines = 1,
        )
    }
}

@Composable
fun CommonTitleLarge(text: String, maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign? = null) {
    Text(text = text, color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold, maxLines = maxLines, textAlign = textAlign)
}

/** 描边按钮（[showBorder] 为 false 时只有底色）。 */
@Composable
fun StrokeButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, showBorder: Boolean = true) {
    val shape = RoundedCornerShape(999.dp)
    Box(
        modifier = modifier.height(44.dp).clip(shape).background(Color(0xFF2A2A32))
            .then(if (showBorder) Modifier.border(BorderStroke(1.dp, Color.White.copy(alpha = 0.3f)), shape) else Modifier)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, color = Color.White, fontSize = 15.sp)
    }
}

/** 渐变底色按钮。 */
@Composable
fun BrushButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, brush: Brush) {
    Box(
        modifier = modifier.height(44.dp).clip(RoundedCornerShape(999.dp)).background(brush).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium)
    }
}
