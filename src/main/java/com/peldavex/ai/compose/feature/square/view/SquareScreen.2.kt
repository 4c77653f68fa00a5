/*
 * Builds the case square screen in Jetpack Compose: a tab row with a search entry, a horizontally
 * paged set of case lists, a banner carousel, leaderboard shortcuts and a bottom-sheet filter
 * dialog. SquareRoute collects tab, filter, option and banner flows from SquareRouteViewModel and
 * keeps one SquareViewModel per tab. It then hands plain values and callbacks to SquareScreen,
 * whose only own state is the dialog flag and the pager state. The selected tab is kept in step
 * both ways between the route view model and the pager. Filters live in a shared FilterState; the
 * dialog edits a local copy and pushes it back only on confirm or reset. Server records are mapped
 * to CaseItem by toCaseItem and drawn by CaseCard in a two-column staggered grid.
 */
package com.peldavex.ai.compose.feature.square.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.casefeature.navigation.CaseDetail
import com.peldavex.ai.compose.feature.rank.model.RankTab
import coil.compose.AsyncImage
import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.feature.search.navigation.SearchRoutes
import com.peldavex.ai.compose.R
import com.peldavex.ai.compose.core.ui.component.common.TagFlowRow
import com.peldavex.ai.compose.core.ui.component.common.aspectRatioWithMinHeight
import com.peldavex.ai.compose.core.ui.component.image.AspectRatioCache
import com.peldavex.ai.compose.feature.square.viewModel.SquareBannerItem
import com.peldavex.ai.compose.feature.square.viewModel.SquareRouteViewModel
import com.peldavex.ai.compose.feature.square.viewModel.SquareViewModel
import com.peldavex.ai.http.api.CaseStoryListApi
import contract.SquareContract
import dimens.AdaptiveDimens
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import sizing.fontSizeResource
import swiperefresh.ListScreen
import uistate.ListUiState
import util.resolveImageUrl

/**
 * 已选标签栏：展示已选线索，可逐个删除或整体重置
 */
@Composable
fun SelectedTags(tags: List<String>, onRemoveTag: (String) -> Unit, onReset: () -> Unit) {
    // Padding is applied twice. The first pads the panel within its parent; clip, background and
    // border then draw the rounded panel; the second padding insets the contents inside it. Moving
    // background before the first padding would also paint the outer margin.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.dp_16), vertical = dimensionResource(R.dimen.dp_4))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
            .background(Color(0xFF1A1A1A))
            .border(dimensionResource(R.dimen.dp_1), Color(0x0DFFFFFF), RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
            .padding(horizontal = dimensionResource(R.dimen.dp_11), vertical = dimensionResource(R.dimen.dp_7)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the chip strip only the width left after the reset link. Many tags then
        // scroll inside the strip instead of pushing the reset link off screen.
        Row(
            modifier = Modifier.weight(1f).horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "已选线索:",
                color = Color(0xFF998E82),
                fontSize = fontSizeResource(R.dimen.sp_10),
                fontWeight = FontWeight.Medium
            )
            // One chip per tag, in list order. The delete icon reports the chip's own text, so
            // onRemoveTag receives the label string, not an index. Two equal labels would both
            // report the same string.
            tags.forEach { text ->
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                        .background(Color(0x1AE8C086))
                        .border(dimensionResource(R.dimen.dp_1), Color(0x4DE8C086), RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                        .padding(horizontal = dimensionResource(R.dimen.dp_9), vertical = dimensionResource(R.dimen.dp_3)),
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text,
                        color = Color(0xFFE8C086),
                        fontSize = fontSizeResource(R.dimen.sp_10),
                        fontWeight = FontWeight.Medium
                    )
                    Icon(
                        painterResource(R.drawable.label_delete_icon),
                        "删除",
                        modifier = Modifier.size(dimensionResource(R.dimen.dp_10)).clickable { onRemoveTag(text) },
                        tint = Color(0xFFE8C086)
                    )
                }
            }
        }
        // The count is tags.size, so two selected tags show 重置(2). SquareListContent renders this
        // bar only for a non-empty list, so the link never shows a zero count there.
        Text(
            "重置(${tags.size})",
            modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_8)).clickable { onReset() },
            color = Color(0xFF998E82),
            fontSize = fontSizeResource(R.dimen.sp_10),
            fontWeight = FontWeight.Medium,
            textDecoration = TextDecoration.Underline
        )
    }
}

@Composable
fun SquareBannerImage(imageUrl: String, title: String) {
    // Used by the single-banner path and by every pager page of SquareBanner. The fixed dp_93
    // height matches the pager height there, so one banner and several banners take the same slot
    // size. Crop fills the slot and trims any overflow.
    AsyncImage(
        model = imageUrl,
        contentDescription = title,
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_93))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8))),
        contentScale = ContentScale.Crop
    )
}

/**
 * 案件卡片渲染
 */
@Composable
fun CaseCard(case: CaseItem, onClick: () -> Unit = {}) {
    val bgColor = case.bgColor
    val coverUrl = case.coverUrl

    // 获取真实图片尺寸（使用本地缓存）
    var imageRatio by remember(coverUrl) {
        // Seeded from AspectRatioCache by URL. remember(coverUrl) repeats the lookup when the same
        // composable slot starts showing another cover, so a ratio measured for the previous image
        // is not carried over.
        mutableStateOf(AspectRatioCache.getRatio(coverUrl))
    }

    // 使用真实比例或默认值
    val aspectRatio = imageRatio ?: 0.72f
    val minHeight = dimensionResource(R.dimen.dp_200)

    // 使用带最小高度约束的自定义比例修饰符
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatioWithMinHeight(aspectRatio, minHeight)
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
            .background(bgColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
    ) {
        // Only this branch has an onSuccess handler. Blank URLs therefore never write to
        // AspectRatioCache, and their cards stay at the default ratio.
        if (coverUrl.isNotBlank()) {
            AsyncImage(
                model = case.coverUrl,
                contentDescription = case.title,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                onSuccess = { state ->
                    val drawable = state.result.drawable
                    if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                        // Width over height: a 720 by 1000 image gives 0.72. The positive-size
                        // check above prevents a division by zero. Android drawables without an
                        // intrinsic size report -1, so those are skipped.
                        val ratio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
                        // 更新缓存和状态
                        AspectRatioCache.setRatio(case.coverUrl, ratio)
                        // The cache is written first, so another card with the same URL that
                        // composes later reads the measured ratio at once. Setting imageRatio
                        // recomposes this card with the new aspect ratio.
                        imageRatio = ratio
                    }
                }
            )
        } else {
            AsyncImage(
                model = null,
                contentDescription = case.title,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // 难度标签与星级
        Row(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = dimensionResource(R.dimen.dp_9), end = dimensionResource(R.dimen.dp_8))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_22)))
                .background(Color(0x80000000))
                .padding(horizontal = dimensionResource(R.dimen.dp_4), vertical = AdaptiveDimens.unit() * 3f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A blank label removes both the text and its dp_2 spacer, leaving only the stars in
            // the pill.
            if (case.difficultyLabel.isNotBlank()) {
                Text(
                    case.difficultyLabel,
                    color = Color(0xFFF2BE8C),
                    fontSize = fontSizeResource(R.dimen.sp_10),
                    fontWeight = FontWeight.Medium,
                    lineHeight = fontSizeResource(R.dimen.sp_10),
                    maxLines = 1
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.dp_2)))
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Draws five stars, for i from 1 to 5. Star i is lit when i <= rating, so rating 4
                // gives four lit stars and one grey, and rating 0 gives all grey.
                for (i in 1 until 6) {
                    // Color.Unspecified as the tint keeps the drawable's own colours instead of
                    // recolouring it.
                    Icon(
                        painterResource(if (i <= case.rating) R.drawable.star_light else R.drawable.star_grey),
                        contentDescription = null,
                        modifier = Modifier
                            .width(AdaptiveDimens.unit() * 12f)
                            .height(AdaptiveDimens.unit() * 10.8f),
                        tint = Color.Unspecified
                    )
                }
            }
        }

        // 底部渐变
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(Brush.verticalGradient(listOf(Color.Transparent, bgColor.copy(alpha = 0.95f))))
                .padding(horizontal = dimensionResource(R.dimen.dp_12), vertical = dimensionResource(R.dimen.dp_10))
        ) {
            // The title is cut to one line with an ellipsis, so long titles cannot push the tags
            // and stats further down the footer.
            Text(
                case.title,
                color = Color(0xFFE3E2E2),
                fontSize = fontSizeResource(R.dimen.sp_14),
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_6)))
            // 标签最多显示两行
            TagFlowRow(maxLines = 2, spacing = dimensionResource(R.dimen.dp_4)) {
                // Categories built by toCaseItem have already lost their blank entries, so each
                // chip here has visible text.
                case.categories.forEach { tag ->
                    Text(
                        tag,
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color(0x1AE8C086))
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        color = Color(0xFFE8C086),
                        fontSize = 10.sp,
                        maxLines = 1
                    )
                }
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_6)))
            // 统计信息
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 游玩人数
                Row(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painterResource(R.drawable.play_quantity_icon),
                        "游玩人数",
                        modifier = Modifier.size(dimensionResource(R.dimen.dp_10)),
                        tint = Color.Unspecified
                    )
                    // players and successRate are shown exactly as the strings received, with only
                    // a suffix added. No number formatting happens, and an empty value still shows
                    // the suffix alone.
                    Text(
                        "${case.players} 游玩",
                        color = Color(0xFFD4C4B7),
                        fontSize = fontSizeResource(R.dimen.sp_11),
                        fontWeight = FontWeight.Medium
                    )
                }
                // 破案率
                Row(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painterResource(R.drawable.solve_case_icon),
                        "破案率",
                        modifier = Modifier.size(dimensionResource(R.dimen.dp_10)),
                        tint = Color.Unspecified
                    )
                    Text(
                        "${case.successRate} 破案",
                        color = Color(0xFFD4C4B7),
                        fontSize = fontSizeResource(R.dimen.sp_11),
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}

@Composable
fun SquareCaseItem(case: CaseItem) {
    // A tap navigates to the case detail route for this case's id. An id that toCaseItem defaulted
    // to an empty string is passed through unchanged.
    CaseCard(case) { AppNavigator2.navigate(CaseDetail(case.id)) }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OptionGroup(
    label: String,
    sub: String,
    options: List<SquareContract.FilterOption>,
    selectedOption: SquareContract.FilterOption,
    onSelect: (SquareContract.FilterOption) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    Modifier
                        .size(dimensionResource(R.dimen.dp_6), dimensionResource(R.dimen.dp_14))
                        .clip(CircleShape)
                        .background(Color(0xFFE8C086))
                )
                Text(
                    label,
                    color = Color.White,
                    fontSize = fontSizeResource(R.dimen.sp_13),
                    fontWeight = FontWeight.Medium
                )
            }
            // FilterDialog passes an empty sub for all three of its groups, so this text is then
            // empty but still sits at the end of the header row.
            Text(
                sub,
                color = Color(0xFF9CA3AF),
                fontSize = fontSizeResource(R.dimen.sp_11),
                fontWeight = FontWeight.Normal
            )
        }
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))
        ) {
            // isSelected uses ==, so highlighting follows FilterOption's equality. An equal option
            // is highlighted even if it is a different instance. If selectedOption matches none of
            // the options, no chip is highlighted.
            options.forEach { option ->
                val isSelected = selectedOption == option
                // clickable comes before the inner padding, so the whole padded chip is tappable.
                // The chip keeps no state; a selection is only reported through onSelect.
                Text(
                    option.label,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(if (isSelected) Color(0x1AC59D6E) else Color(0xFF1A1A1A))
                        .border(1.dp, if (isSelected) Color(0xFFE8C086) else Color(0x0DFFFFFF), RoundedCornerShape(8.dp))
                        .clickable { onSelect(option) }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    color = if (isSelected) Color(0xFFE8C086) else Color(0xFF998E82),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

/**
 * 破案难度筛选区域
 * 显示标题和星级选项，选中选项显示选中边框
 */
@Composable
fun DifficultyFilterSection(
    options: List<SquareContract.FilterOption>,
    selectedOption: SquareContract.FilterOption,
    onSelect: (SquareContract.FilterOption) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    Modifier
                        .size(dimensionResource(R.dimen.dp_6), dimensionResource(R.dimen.dp_14))
                        .clip(CircleShape)
                        .background(Color(0xFFE8C086))
                )
                Text(
                    "破案难度",
                    color = Color.White,
                    fontSize = fontSizeResource(R.dimen.sp_13),
                    fontWeight = FontWeight.Medium
                )
            }
            Text(
                "线索隐匿与逻辑强度",
                color = Color(0xFF9CA3AF),
                fontSize = fontSizeResource(R.dimen.sp_11),
                fontWeight = FontWeight.Normal
            )
        }
        // weight(1f) shares the row equally among the options, so more options make each tile
        // narrower instead of wrapping, unlike the FlowRow in OptionGroup.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
            verticalAlignment = Alignment.Top
        ) {
            // 将难度取值转换为星级选项
            options.forEach { opt ->
                val isSelected = selectedOption == opt
                // The star text depends only on opt.value: null gives a single star, "0" three
                // filled, "1" four filled, and any other value five. These counts equal the
                // ratings toCaseItem derives for difficulties 0, 1 and 2.
                val starLabel = when (opt.value) {
                    null -> "★"
                    "0" -> "★★★☆☆"
                    "1" -> "★★★★☆"
                    else -> "★★★★★"
                }
                // clickable comes before the vertical padding, so a tap anywhere in the tile,
                // padding included, selects it.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
                        .background(if (isSelected) Color(0x1AC59D6E) else Color(0xFF1A1A1A))
                        .border(
                            dimensionResource(R.dimen.dp_1),
                            if (isSelected) Color(0xFFE8C086) else Color(0x0DFFFFFF),
                            RoundedCornerShape(dimensionResource(R.dimen.dp_8))
                        )
                        .clickable { onSelect(opt) }
                        .padding(vertical = dimensionResource(R.dimen.dp_9)),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_2)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        opt.label,
                        color = if (isSelected) Color(0xFFE8C086) else Color(0xFF998E82),
                        fontSize = fontSizeResource(R.dimen.sp_12),
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        starLabel,
                        color = Color(0xB3E2B36E),
                        fontSize = fontSizeResource(R.dimen.sp_10),
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}

@Composable
fun FilterSummaryRow(filters: List<DimensionFilter>, onFilterClick: () -> Unit) {
    // horizontalScroll comes after background and before padding. The background therefore spans
    // the full width while the padded chips scroll inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF121212))
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = dimensionResource(R.dimen.dp_16), vertical = dimensionResource(R.dimen.dp_6)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every chip calls the same onFilterClick, so tapping any dimension opens the whole filter
        // dialog, not a picker for that one dimension.
        filters.forEach { filter ->
            Row(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(Color(0xFF1A1A1A))
                    .clickable { onFilterClick() }
                    .padding(horizontal = dimensionResource(R.dimen.dp_10), vertical = dimensionResource(R.dimen.dp_6)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With SquareScreen's inputs the value is the label of the option currently chosen
                // for that dimension. An unset dimension shows whatever label its null-valued
                // option carries.
                Text(
                    "${filter.label} · ${filter.value}",
                    color = Color(0xFF998E82),
                    fontSize = fontSizeResource(R.dimen.sp_12),
                    fontWeight = FontWeight.Medium
                )
                Icon(
                    painterResource(R.drawable.label_dropdown_icon),
                    "展开",
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_10)),
                    tint = Color(0xFF998E82)
                )
            }
        }
    }
}

@Composable
fun SquareBanner(banners: List<SquareBannerItem>) {
    // With no banners nothing is composed, so the leaderboard row and list move up with no space
    // reserved.
    if (banners.isEmpty()) {
        return
    }
    // A single banner skips the pager and the timer, so nothing rotates.
    if (banners.size == 1) {
        // 单张图片：直接显示（标题为空时兜底）
        SquareBannerImage(
            imageUrl = banners.first().image,
            title = banners.first().title.ifBlank { "广场Banner" }
        )
        return
    }
    // 多张图片：HorizontalPager 自动轮播
    val pagerState = rememberPagerState(pageCount = { banners.size })
    // Keyed on banners.size, so the loop restarts when the count changes and is cancelled when the
    // carousel leaves composition. Every 4000 ms it jumps to (currentPage + 1) % size; with three
    // banners, page 2 goes back to 0. The loop reads currentPage each time, so a manual swipe only
    // changes where the next step starts.
    LaunchedEffect(banners.size) {
        while (true) {
            delay(4000)
            val next = (pagerState.currentPage + 1) % banners.size
            pagerState.scrollToPage(next)
        }
    }
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.dp_93))
    ) { page ->
        SquareBannerImage(
            imageUrl = banners[page].image,
            title = banners[page].title.ifBlank { "广场Banner" }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SquareListContent(
    selectedTags: List<String>,
    dimensionFilters: List<DimensionFilter>,
    listUiState: ListUiState,
    listData: List<CaseItem>,
    isRefreshing: Boolean,
    isLoadingMore: Boolean,
    hasMore: Boolean,
    onFilterClick: () -> Unit,
    onReset: () -> Unit,
    onRemoveTag: (String) -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit
) {
    // The filter summary and selected tags sit above ListScreen and do not scroll with the grid.
    Column(modifier = Modifier.fillMaxSize()) {
        FilterSummaryRow(filters = dimensionFilters, onFilterClick = onFilterClick)
        // The tag bar is left out entirely when the list is empty, so its reset link appears only
        // while at least one dimension has a value.
        if (selectedTags.isNotEmpty()) {
            SelectedTags(tags = selectedTags, onRemoveTag = onRemoveTag, onReset = onReset)
        }
        // In SquareScreen, onRetry and onRefresh both call the tab view model's refresh, so a
        // retry and a pull-to-refresh start the same work.
        ListScreen(
            listUiState,
            modifier = Modifier.fillMaxSize(),
            onRetry = onRetry,
            content = {
                PullToRefreshBox(
                    isRefreshing = isRefreshing,
                    onRefresh = onRefresh,
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Two fixed columns. Each card sets its own height from its aspect ratio, and
                    // the staggered grid packs these cards of differing heights.
                    LazyVerticalStaggeredGrid(
                        columns = StaggeredGridCells.Fixed(2),
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // No item keys are given, so items are identified by position. A card's
                        // remembered state follows the slot, which is why CaseCard keys its ratio
                        // on coverUrl.
                        items(listData) { case -> SquareCaseItem(case) }
                        if (hasMore) {
                            // This full-width sentinel exists only while hasMore is true. Its
                            // effect runs when the item is first composed as it comes into view,
                            // and again whenever listData.size changes while it stays composed.
                            // For example, if the list grows from 20 to 40 and the sentinel is
                            // still on screen, the next page is requested. isLoadingMore stops a
                            // second request while a load is running.
                            item(span = StaggeredGridItemSpan.FullLine) {
                                // 滑到底部时加载更多
                                LaunchedEffect(listData.size) {
                                    if (!isLoadingMore) onLoadMore()
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterDialog(
    backgroundOptions: List<SquareContract.FilterOption>,
    typeOptions: List<SquareContract.FilterOption>,
    motiveOptions: List<SquareContract.FilterOption>,
    difficultyOptions: List<SquareContract.FilterOption>,
    selectedBackground: SquareContract.FilterOption,
    selectedType: SquareContract.FilterOption,
    selectedMotive: SquareContract.FilterOption,
    selectedDifficulty: SquareContract.FilterOption,
    onDismiss: () -> Unit,
    onConfirm: (background: SquareContract.FilterOption, type: SquareContract.FilterOption, motive: SquareContract.FilterOption, difficulty: SquareContract.FilterOption) -> Unit,
    onReset: () -> Unit
) {
    // 以外部已选值初始化本地状态
    var selectedBg by remember(selectedBackground) { mutableStateOf(selectedBackground) }
    // All four local picks are keyed on the incoming values. If the parent's filter for a
    // dimension changes while the dialog is open, that local pick is replaced by the new value,
    // and any unconfirmed change to it is dropped.
    var selectedTypeOption by remember(selectedType) { mutableStateOf(selectedType) }
    var selectedMotiveOption by remember(selectedMotive) { mutableStateOf(selectedMotive) }
    var selectedDifficultyOption by remember(selectedDifficulty) { mutableStateOf(selectedDifficulty) }
    // 计算已选维度数量
    val selectedCount = remember(selectedBg, selectedTypeOption, selectedMotiveOption, selectedDifficultyOption) {
        // Counts the dimensions whose local pick has a non-null value. If difficulty and motive
        // are picked and background and type are left on null-valued options, the count is 2 and
        // the confirm button reads 确定(2).
        listOf(selectedBg, selectedTypeOption, selectedMotiveOption, selectedDifficultyOption).count { it.value != null }
    }
    // skipPartiallyExpanded opens the sheet straight to its full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Accumulated drag distance in pixels for the custom handle; positive means dragged down. It
    // is reset to zero after every drag, whether or not the drag closed the sheet.
    val offsetY = remember { mutableFloatStateOf(0f) }
    val draggableState = rememberDraggableState { delta -> offsetY.floatValue += delta }
    // The threshold is the dp_40 dimension converted to pixels at the current density, so the
    // required drag distance in dp is the same on every screen.
    val dismissThreshold = with(LocalDensity.current) { dimensionResource(R.dimen.dp_40).toPx() }
    // sheetGesturesEnabled is false, which turns off the sheet's built-in swipe; dragging down can
    // close it only through the handle below. onDismissRequest still handles other dismissals,
    // such as a scrim tap or the back button.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        shape = RoundedCornerShape(topStart = dimensionResource(R.dimen.dp_24), topEnd = dimensionResource(R.dimen.dp_24)),
        containerColor = Color(0xFF121212),
        dragHandle = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .draggable(
                        state = draggableState,
                        orientation = Orientation.Vertical,
                        onDragStopped = {
                            // 下拉超过阈值时关闭弹窗
                            if (offsetY.floatValue > dismissThreshold) {
                                // The net drag is compared: 80 px down then 30 px up leaves 50 px.
                                // hide() animates the sheet away first. invokeOnCompletion runs
                                // onDismiss when that job ends, even if it is cancelled, so the
                                // caller's flag is cleared either way.
                                scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                            }
                            offsetY.floatValue = 0f
                        }
                    )
                    .padding(vertical = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    Modifier
                        .size(width = 40.dp, height = 4.dp)
                        .clip(CircleShape)
                        .background(Color.Gray)
                )
            }
        }
    ) {
        // The content scrolls vertically, so all four groups and the buttons stay reachable on
        // short screens.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // 破案难度
            DifficultyFilterSection(
                options = difficultyOptions,
                selectedOption = selectedDifficultyOption,
                onSelect = { selectedDifficultyOption = it }
            )
            // 背景
            OptionGroup("背景", "", backgroundOptions, selectedBg, { selectedBg = it })
            // 类型
            OptionGroup("类型", "", typeOptions, selectedTypeOption, { selectedTypeOption = it })
            // 动机
            OptionGroup("动机", "", motiveOptions, selectedMotiveOption, { selectedMotiveOption = it })
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Reset changes the parent's filters and puts the local picks back to the incoming
                // selection; new selected values then re-key the remember blocks above. The dialog
                // stays open; only confirm and dismiss close it.
                OutlinedButton(onClick = {
                    onReset()
                    selectedBg = selectedBackground
                    selectedTypeOption = selectedType
                    selectedMotiveOption = selectedMotive
                    selectedDifficultyOption = selectedDifficulty
                }, modifier = Modifier.weight(1f)) {
                    Text("重置")
                }
                // Confirm passes the four local picks in background, type, motive, difficulty
                // order. SquareScreen's onConfirm both applies them and closes the dialog.
                Button(
                    onClick = { onConfirm(selectedBg, selectedTypeOption, selectedMotiveOption, selectedDifficultyOption) },
                    modifier = Modifier.weight(1f)
                ) {
                    Text("确定(${selectedCount})")
                }
            }
        }
    }
}

/**
 * Each tab gets a SquareViewModel stored under its own key, square_ plus the tabKeys entry, and
 * the same entry is passed as a parameter. The keys make koinViewModel return three distinct
 * instances that survive recomposition instead of one shared instance. List order defines page
 * order, so tabKeys needs at least three entries, and index i must match tab i in SquareTabRow.
 */
@Composable
fun SquareRoute(viewModel: SquareRouteViewModel = koinInject()) {
    // 每个 Tab 对应一个独立的列表 ViewModel
    val tabViewModels = listOf(
        koinViewModel<SquareViewModel>(
            key = "square_${SquareContract.tabKeys[0]}",
            parameters = { parametersOf(SquareContract.tabKeys[0]) }
        ),
        koinViewModel<SquareViewModel>(
            key = "square_${SquareContract.tabKeys[1]}",
            parameters = { parametersOf(SquareContract.tabKeys[1]) }
        ),
        koinViewModel<SquareViewModel>(
            key = "square_${SquareContract.tabKeys[2]}",
            parameters = { parametersOf(SquareContract.tabKeys[2]) }
        )
    )

    // 收集数据
    val currentTab by viewModel.currentTab.collectAsState()
    // Each StateFlow is collected as Compose state, so any new value from the route view model
    // recomposes SquareScreen with fresh arguments.
    val filterState by viewModel.filterState.collectAsState()
    val backgrounds by viewModel.backgrounds.collectAsState()
    val caseTypes by viewModel.caseTypes.collectAsState()
    val caseMotives by viewModel.caseMotives.collectAsState()
    val banners by viewModel.banners.collectAsState()

    // Keyed on Unit, so banners are requested once each time SquareRoute enters composition, not
    // on recomposition or on tab changes.
    LaunchedEffect(Unit) {
        viewModel.loadBanners()
    }

    // 主渲染 - 传递 viewModel 的回调方法
    SquareScreen(
        selectedTabIndex = currentTab,
        filters = filterState,
        backgroundOptions = backgrounds,
        typeOptions = caseTypes,
        motiveOptions = caseMotives,
        banners = banners,
        tabViewModels = tabViewModels,
        onSelectTab = viewModel::selectTab,
        onApplyFilters = viewModel::updateFilters,
        onRemoveFilter = viewModel::removeFilter,
        onResetFilters = viewModel::resetFilters
    )
}

@Composable
fun SquareScreen(
    selectedTabIndex: Int,
    filters: SquareContract.FilterState,
    backgroundOptions: List<SquareContract.FilterOption>,
    typeOptions: List<SquareContract.FilterOption>,
    motiveOptions: List<SquareContract.FilterOption>,
    banners: List<SquareBannerItem>,
    tabViewModels: List<SquareViewModel>,
    onSelectTab: (Int) -> Unit,
    onApplyFilters: (SquareContract.FilterOption, SquareContract.FilterOption, SquareContract.FilterOption, SquareContract.FilterOption) -> Unit,
    onRemoveFilter: (String) -> Unit,
    onResetFilters: () -> Unit,
) {
    // Pager 状态：管理 Tab 页面切换
    val pagerState = rememberPagerState(
        initialPage = selectedTabIndex,
        pageCount = { tabViewModels.size }
    )

    // The dialog flag is the only UI state kept here. It is set from any page's filter summary and
    // cleared on dismiss or confirm.
    var showFilterDialog by remember { mutableStateOf(false) }

    val currentTabIndex by rememberUpdatedState(selectedTabIndex)

    // 当 Pager 切换时通知外部
    LaunchedEffect(pagerState) {
        // This collector starts once and never restarts. It reads the tab index through
        // rememberUpdatedState, so it compares against the latest value without relaunching.
        // snapshotFlow emits the current page right away (the initial tab at first) and then only
        // on distinct changes.
        snapshotFlow { pagerState.currentPage }.collect { newPage ->
            // 只有当页面真正改变时才触发回调
            if (newPage != currentTabIndex) {
                // A swipe reports the new page to the view model. When selectedTabIndex then comes
                // back as that same page, the effect below finds the pager already there and does
                // nothing, so the two syncs do not loop.
                onSelectTab(newPage)
            }
        }
    }

    // 当 selectedTabIndex 改变时，同步 Pager
    LaunchedEffect(selectedTabIndex) {
        // The pager starts at the selected index; later index changes are applied here.
        // scrollToPage jumps without animating.
        if (pagerState.currentPage != selectedTabIndex) {
            // A tab tap goes to onSelectTab, the view model changes selectedTabIndex, and this
            // jump moves the pager. The collector above then sees a page equal to currentTabIndex
            // and stays quiet.
            pagerState.scrollToPage(selectedTabIndex)
        }
    }

    // 已选标签：只保留有具体取值的维度
    val selectedTagsList = listOf(filters.background, filters.type, filters.motive, filters.difficulty)
        .filter { it.value != null }
        .map { it.label }

    // 维度 label/当前值
    val dimensionFilters = listOf(
        DimensionFilter("背景", filters.background.label),
        DimensionFilter("类型", filters.type.label),
        DimensionFilter("动机", filters.motive.label),
        DimensionFilter("难度", filters.difficulty.label),
    )

    // The tab row is drawn in its own column with zIndex 10, so it sits on top. The pager column
    // is pushed down by dp_56, the same height SquareTabRow sets for itself, so the lists start
    // below the tabs. Both columns apply statusBarsPadding, which keeps them aligned under the
    // status bar.
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF121212))) {
        // ---- TabRow + 搜索 ----
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .zIndex(10f)
                .background(Color(0xFF121212))
        ) {
            SquareTabRow(selectedTabIndex = selectedTabIndex, onTabSelected = onSelectTab)
        }

        // ---- 案例列表（支持左右滑动切换） ----
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(top = dimensionResource(R.dimen.dp_56))
        ) {
            // userScrollEnabled lets a swipe change the tab. Such swipes reach the view model
            // through the snapshotFlow collector above.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                userScrollEnabled = true
            ) { page ->
                val tabViewModel = tabViewModels[page]
                // The flows are collected inside the page, so only pages the pager has composed
                // subscribe to their view model's state.
                val listUiState by tabViewModel.listUiState.collectAsState()
                val listData by tabViewModel.listData.collectAsState()
                val isRefreshing by tabViewModel.isRefreshing.collectAsState()
                val isLoadingMore by tabViewModel.isLoadingMore.collectAsState()
                val hasMore by tabViewModel.hasMore.collectAsState()
                Column(modifier = Modifier.fillMaxSize()) {
                    // The banner and leaderboard sit inside each page above the list. Each
                    // composed page therefore runs its own carousel with its own pager state and
                    // timer.
                    SquareBanner(banners)
                    LeaderboardRow()
                    // Every page gets the same selectedTagsList and dimensionFilters, built from
                    // the shared FilterState. Only the list data, the flags and the refresh and
                    // load callbacks come from that page's own view model. selectedTagsList keeps
                    // the labels of dimensions with a non-null value, in background, type, motive,
                    // difficulty order. dimensionFilters always has four entries.
                    SquareListContent(
                        selectedTags = selectedTagsList,
                        dimensionFilters = dimensionFilters,
                        listUiState = listUiState,
                        listData = listData,
                        isRefreshing = isRefreshing,
                        isLoadingMore = isLoadingMore,
                        hasMore = hasMore,
                        onFilterClick = { showFilterDialog = true },
                        onReset = onResetFilters,
                        onRemoveTag = onRemoveFilter,
                        onRefresh = { tabViewModel.refresh() },
                        onLoadMore = { tabViewModel.loadMore() },
                        onRetry = { tabViewModel.refresh() }
                    )
                }
            }
        }
    }

    // ---- 筛选对话框 ----
    if (showFilterDialog) {
        // Difficulty options come from the static SquareContract.difficultyOptions. The other
        // three lists come from the route view model and may still be empty when the dialog opens.
        FilterDialog(
            backgroundOptions = backgroundOptions,
            typeOptions = typeOptions,
            motiveOptions = motiveOptions,
            difficultyOptions = SquareContract.difficultyOptions,
            selectedBackground = filters.background,
            selectedType = filters.type,
            selectedMotive = filters.motive,
            selectedDifficulty = filters.difficulty,
            onDismiss = { showFilterDialog = false },
            onConfirm = { bg, t, m, d ->
                onApplyFilters(bg, t, m, d)
                showFilterDialog = false
            },
            onReset = onResetFilters
        )
    }
}

@Composable
fun SquareTabRow(selectedTabIndex: Int, onTabSelected: (Int) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_56))
            .padding(horizontal = dimensionResource(R.dimen.dp_16)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text Tabs
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_24)),
            verticalAlignment = Alignment.Bottom
        ) {
            // The three labels are hard-coded, and their indexes are the tab indexes sent to
            // onTabSelected, so their order must match the tab view models built in SquareRoute.
            listOf("优质", "热门", "最新").forEachIndexed { index, text ->
                val isSelected = selectedTabIndex == index
                // indication = null removes the ripple on tab taps, so selection is shown only by
                // text style and the underline.
                Column(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onTabSelected(index) },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val fontSize = if (isSelected) {
                        fontSizeResource(R.dimen.sp_18)
                    } else {
                        fontSizeResource(R.dimen.sp_16)
                    }
                    Text(
                        text,
                        color = if (isSelected) Color(0xFFF2BE8C) else Color(0xFFD4C4B7),
                        fontSize = fontSize,
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_4)))
                    // An unselected tab draws a spacer as tall as the indicator, so every tab
                    // column keeps the same bottom part. With the row aligned to the bottom, the
                    // labels then stay in line even though the selected one uses a larger font.
                    if (isSelected) {
                        Box(
                            Modifier
                                .size(width = dimensionResource(R.dimen.dp_16), height = dimensionResource(R.dimen.dp_2))
                                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_1)))
                                .background(Color(0xFFF2BE8C))
                        )
                    } else {
                        Spacer(Modifier.height(dimensionResource(R.dimen.dp_2)))
                    }
                }
            }
        }
        // Search
        Row(
            modifier = Modifier
                .width(dimensionResource(R.dimen.dp_165))
                .height(dimensionResource(R.dimen.dp_32))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                .background(Color(0xFF18181C))
                .clickable(onClick = { AppNavigator2.navigate(SearchRoutes.Search) })
                .padding(horizontal = dimensionResource(R.dimen.dp_12)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The whole search pill is clickable, not just this text, and it navigates to the
            // search route. No text is typed on this screen.
            Text(
                "搜索案宗",
                color = Color(0xFF998E82),
                fontSize = fontSizeResource(R.dimen.sp_14),
                fontWeight = FontWeight.Medium
            )
            Icon(
                painterResource(R.drawable.search_icon),
                "搜索",
                modifier = Modifier.size(dimensionResource(R.dimen.dp_18)),
                tint = Color(0xFF998E82)
            )
        }
    }
}

@Composable
fun LeaderboardRow() {
    // Both painters are created before layout, so their intrinsic sizes can set the aspect ratios
    // below.
    val rankPainter = painterResource(R.drawable.square_menu_rank)
    val levelPainter = painterResource(R.drawable.square_menu_level)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each image takes half the row through weight(1f), and its height comes from the
        // painter's ratio, or 2.4265f when intrinsicAspectRatio returns null. ContentScale.Fit
        // keeps the whole image visible. Taps open the Rank route with the RankTab ordinal: CASE
        // here, PLAYER for the second image.
        Image(
            painter = rankPainter,
            contentDescription = "案件排行榜",
            modifier = Modifier
                .weight(1f)
                .aspectRatio(rankPainter.intrinsicAspectRatio() ?: 2.4265f)
                .clickable(onClick = { AppNavigator2.navigate(app.rank.Rank(RankTab.CASE.ordinal)) }),
            contentScale = ContentScale.Fit
        )
        Image(
            painter = levelPainter,
            contentDescription = "玩家等级榜",
            modifier = Modifier
                .weight(1f)
                .aspectRatio(levelPainter.intrinsicAspectRatio() ?: 2.4265f)
                .clickable(onClick = { AppNavigator2.navigate(app.rank.Rank(RankTab.PLAYER.ordinal)) }),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * 图片固有宽高比；尺寸无效或比例非有限正数时返回 null
 */
fun Painter.intrinsicAspectRatio(): Float? {
    val sizeValue = this.intrinsicSize
    // Compose reports an unknown size as Size.Unspecified with NaN sides. Those pass this check,
    // because comparisons with NaN are false, but then give a NaN ratio that the next check
    // rejects.
    if (sizeValue.width <= 0f || sizeValue.height <= 0f) return null
    val ratio = sizeValue.width / sizeValue.height
    // abs(ratio) <= Float.MAX_VALUE is false for NaN and infinity, so both return null. A 300 by
    // 100 size gives 3.0, while NaN by NaN returns null.
    return if (Math.abs(ratio) <= Float.MAX_VALUE && ratio > 0f) ratio else null
}

fun CaseStoryListApi.Data.toCaseItem(): CaseItem {
    // Missing strings become empty strings, so id, players, successRate and coverUrl reach
    // CaseItem as non-null strings.
    val id = this.id ?: ""
    val rawTitle = this.title ?: ""
    // Blank or missing titles get a placeholder name, so every card has a title line to show.
    val title = if (rawTitle.isBlank()) "未命名案件" else rawTitle
    // 难度等级 +3 映射为星级（0~5）
    val rating = ((this.difficulty ?: 0) + 3).coerceIn(0, 5)
    // Null counts as 0 and therefore maps to 普通, as does any value other than 1 or 2, negatives
    // included.
    val difficultyLabel = when (this.difficulty ?: 0) {
        1 -> "困难"
        2 -> "硬核"
        else -> "普通"
    }
    val players = this.playCount ?: ""
    val successRate = this.solveRate ?: ""
    // A null tag list becomes empty, and blank tags are dropped, so CaseCard draws no empty chips.
    val categories = (this.tags ?: emptyList()).filter { !it.isBlank() }
    // Every mapped case gets the same colour, which CaseCard uses both for the card background and
    // for the bottom gradient.
    val bgColor = Color(0xFF000000)
    // resolveImageUrl can return null. The empty-string fallback then sends CaseCard down its
    // blank-cover branch, and no aspect ratio is ever cached for that card.
    val coverUrl = resolveImageUrl(this.cover) ?: ""
    return CaseItem(
        rating = rating,
        bgColor = bgColor,
        id = id,
        title = title,
        difficultyLabel = difficultyLabel,
        players = players,
        successRate = successRate,
        coverUrl = coverUrl,
        categories = categories
    )
}
