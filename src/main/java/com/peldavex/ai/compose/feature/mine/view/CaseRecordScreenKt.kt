/*
 * Renders a case-record screen with a collapsing header, a tab row with a difficulty picker, and a
 * horizontal pager that holds one paged record list per tab. The header shows level artwork, an
 * experience panel and four stat tiles. CaseRecordScreen collects the user's progress flows from
 * UserState into one CaseRecordRewardInfo and reads the current difficulty from CaseFilterHolder.
 * It creates three CaseRecordViewModel instances, for the ALL, SUCCESS and FAIL tabs, and passes
 * their collected states to CaseRecordPages. CaseRecordPages keeps the pager and the selected tab
 * index in step in both directions, and sends refresh, load-more, retry and page-shown events back
 * by page index. A collapse fraction read from the scaffold moves the background images and fades
 * in the top bar's background.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.core.navigation.AppNavigator
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.core.ui.component.common.CollapsingMode
import com.peldavex.ai.compose.core.ui.component.common.CollapsingToolbarScaffold
import com.peldavex.ai.compose.feature.mine.model.CaseDifficulty
import com.peldavex.ai.compose.feature.mine.model.CaseRecordItem
import com.peldavex.ai.compose.feature.mine.model.CaseRecordTab
import com.peldavex.ai.compose.feature.mine.viewModel.CaseFilterHolder
import com.peldavex.ai.compose.feature.mine.viewModel.CaseRecordViewModel
import typography.spResource
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import resources.R
import statelayout.StateLayout

/**
 * Draws one fixed-height stat tile with an icon on top, the value with an optional smaller suffix,
 * and a label underneath. Width comes from the caller's modifier: StatsGrid passes weight(1f), so
 * its four tiles share the row equally. When suffix is null, nothing follows the value, so the
 * value stays centred under the icon.
 */
@Composable
fun StatItem(modifier: Modifier, icon: Int, value: String, label: String, suffix: String? = null): Unit =
    Box(
        modifier = modifier
            .height(dimensionResource(R.dimen.dp_103))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
            .background(Color(0xFF0F0F0F))
            .border(dimensionResource(R.dimen.dp_1), Color(0x0FFFFFFF), RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
            .padding(vertical = dimensionResource(R.dimen.dp_14), horizontal = dimensionResource(R.dimen.dp_4)),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
                tint = Color(0xFFD4C4B7),
            )
            // Bottom alignment, plus the suffix's own 2dp bottom padding, sets the small suffix
            // against the lower edge of the larger value text rather than centring it.
            Row(verticalAlignment = Alignment.Bottom) {
                Text(value, color = Color(0xFFF1F5F9), fontSize = spResource(R.dimen.sp_20), fontWeight = FontWeight.Medium)
                if (suffix != null) {
                    Text(
                        suffix,
                        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.dp_2)),
                        color = Color(0xFFD4C4B7),
                        fontSize = spResource(R.dimen.sp_11),
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
            Text(label, color = Color(0xFFD4C4B7), fontSize = spResource(R.dimen.sp_10), fontWeight = FontWeight.Medium)
        }
    }

/**
 * Builds a 200dp-tall header with a level-dependent portrait pinned to the top-right corner. The
 * level name, the "Lv." text and ExpProgressBar sit at the bottom-left and take 64% of the width,
 * so the text area stays clear of most of the 145dp-wide portrait.
 */
@Composable
fun LevelHeader(state: CaseRecordRewardInfo): Unit {
    Box(modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.dp_200))) {
        // The level is clamped into 1..10 before the image is chosen, so the else branch is
        // reached only for 10. For example, level 4 gives level_lv4_img, level 0 or a negative
        // level gives level_lv1_img, and level 15 gives level_lv10_img.
        val levelRes = when (state.level.coerceIn(1, 10)) {
            1 -> R.drawable.level_lv1_img
            2 -> R.drawable.level_lv2_img
            3 -> R.drawable.level_lv3_img
            4 -> R.drawable.level_lv4_img
            5 -> R.drawable.level_lv5_img
            6 -> R.drawable.level_lv6_img
            7 -> R.drawable.level_lv7_img
            8 -> R.drawable.level_lv8_img
            9 -> R.drawable.level_lv9_img
            else -> R.drawable.level_lv10_img
        }
        Image(
            painter = painterResource(levelRes),
            contentDescription = "侦探立绘",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(dimensionResource(R.dimen.dp_145), dimensionResource(R.dimen.dp_200)),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth(0.64f)
                .padding(start = dimensionResource(R.dimen.dp_16)),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
                verticalAlignment = Alignment.Bottom,
            ) {
                // A blank or whitespace-only levelName falls back to a fixed default title. At
                // level 10 or above the name turns gold instead of near-white, which matches the
                // extra background that CaseRecordPages draws at the same threshold.
                Text(
                    text = state.levelName.ifBlank { "见习侦探" },
                    color = Color(if (state.level >= 10) 0xFFFFB766 else 0xFFF1F5F9),
                    fontSize = spResource(R.dimen.sp_24),
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Bold,
                )
                // The shown level has a floor of 1, like the portrait clamp, so level 0 reads
                // "Lv.1". It has no upper cap, so level 15 still reads "Lv.15" even though the
                // portrait stops at 10.
                Text(
                    text = "Lv.${state.level.coerceAtLeast(1)}",
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.dp_8)),
                    color = Color(0xFFF2BE8C),
                    fontSize = spResource(R.dimen.sp_18),
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Medium,
                )
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
            ExpProgressBar(state)
        }
    }
}

/**
 * Draws the experience panel in four stacked parts: the next-level label with the remaining EXP, a
 * progress track, the current and next EXP figures, and a VIP row. Every value comes straight from
 * the passed CaseRecordRewardInfo, and nothing is kept between recompositions except the click
 * interaction source.
 */
@Composable
fun ExpProgressBar(state: CaseRecordRewardInfo): Unit {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
            .background(Color(0x1A000000))
            .border(dimensionResource(R.dimen.dp_1), Color(0x0DFFFFFF), RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
            .padding(dimensionResource(R.dimen.dp_10)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_6))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_3)))
                        .background(Color(0xFFF2BE8C)),
                )
                Text(
                    "距离Lv.${state.nextLevel}",
                    color = Color(0xFFD6D3D1),
                    fontSize = spResource(R.dimen.sp_11),
                    fontWeight = FontWeight.Medium,
                )
            }
            Text(
                "还需 ${state.needExp} EXP",
                color = Color(0xFFA8A29E),
                fontSize = spResource(R.dimen.sp_11),
                fontWeight = FontWeight.Medium,
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_8))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                .background(Color(0x1AFFFFFF)),
        ) {
            // The fraction is exp / (exp + needExp), not exp / nextExp. For example, exp 300 and
            // needExp 200 give a total of 500 and a progress of 0.6, so 60% of the track fills. A
            // total of zero or less returns 0 instead of dividing by it, and the clamp keeps odd
            // inputs such as a negative needExp from filling past the track.
            val total = state.exp + state.needExp
            val progress = if (total <= 0) 0f else (state.exp.toFloat() / total).coerceIn(0f, 1f)
            // fillMaxWidth(progress) sizes the gradient fill against the track's width. At 0 the
            // fill has no width and only the faint track shows.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(progress)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                    .background(
                        Brush.horizontalGradient(
                            listOf(Color(0xFFBA8555), Color(0xFFE5BF88), Color(0xFFF0D7B0)),
                        ),
                    ),
            )
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(
                "当前累积经验",
                color = Color(0xFFA8A29E),
                fontSize = spResource(R.dimen.sp_11),
                fontWeight = FontWeight.Medium,
            )
            // This label shows raw exp against nextExp, while the bar above takes its fraction
            // from exp and needExp, so the label and the bar read different fields.
            Text(
                "${state.exp} / ${state.nextExp}",
                color = Color(0xFFA8A29E),
                fontSize = spResource(R.dimen.sp_11),
                fontWeight = FontWeight.Medium,
            )
        }
        // Rectangular border strip that holds the VIP state. Its top and bottom padding give the
        // strip its height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(dimensionResource(R.dimen.dp_1), Color(0x0DFFFFFF), RectangleShape)
                .padding(top = dimensionResource(R.dimen.dp_6), bottom = dimensionResource(R.dimen.dp_6)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Every visual property in this block (spacing, chip fill, border, padding, icon, text
            // colour and caption) branches on isVip separately. A change to one state's look has
            // to touch each of these branches.
            Row(
                horizontalArrangement = Arrangement.spacedBy(
                    if (state.isVip) dimensionResource(R.dimen.dp_8) else dimensionResource(R.dimen.dp_6),
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                        .background(if (state.isVip) Color(0x26D4A373) else Color(0x8044403C))
                        .border(
                            dimensionResource(R.dimen.dp_1),
                            if (state.isVip) Color(0x66D4A373) else Color(0xFF57534E),
                            RoundedCornerShape(dimensionResource(R.dimen.dp_4)),
                        )
                        .padding(
                            horizontal = if (state.isVip) dimensionResource(R.dimen.dp_7) else dimensionResource(R.dimen.dp_5),
                            vertical = dimensionResource(R.dimen.dp_3),
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(if (state.isVip) R.drawable.vip_open else R.drawable.vip_not_open),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.dp_10)),
                        tint = Color.Unspecified,
                    )
                    Text(
                        "VIP",
                        modifier = Modifier.padding(
                            start = if (state.isVip) dimensionResource(R.dimen.dp_4) else dimensionResource(R.dimen.dp_2),
                        ),
                        color = if (state.isVip) Color(0xFFF0D7B0) else Color(0xFFD6D3D1),
                        fontSize = spResource(R.dimen.sp_9),
                        fontWeight = FontWeight.Medium,
                    )
                }
                Text(
                    if (state.isVip) "尊享经验加速20%中" else "VIP享经验加速20%",
                    color = if (state.isVip) Color(0xFFF0D7B0) else Color(0xFFD6D3D1),
                    fontSize = spResource(R.dimen.sp_11),
                    fontWeight = FontWeight.Medium,
                )
            }
            // The call-to-action appears only when isVip is false. The downward-arrow drawable is
            // rotated by -90 degrees, counter-clockwise, so it points right.
            if (!state.isVip) {
                Row(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {},
                    ),
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_2)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        "去开通",
                        color = Color(0xFFE5BF88),
                        fontSize = spResource(R.dimen.sp_11),
                        fontWeight = FontWeight.Medium,
                    )
                    Icon(
                        painter = painterResource(R.drawable.arrows_bottom_ic),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.dp_12)).rotate(-90f),
                        tint = Color(0xFFE5BF88),
                    )
                }
            }
        }
    }
}

/**
 * Lays out four equal-weight stat tiles in one row with 8dp gaps. The values are passed as they
 * are, except that success rate gets a "%" suffix.
 */
@Composable
fun StatsGrid(state: CaseRecordRewardInfo): Unit = Row(
    modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.dp_16)),
    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
) {
    StatItem(Modifier.weight(1f), R.drawable.total_games_icon, state.totalGames, "探案总场次")
    StatItem(Modifier.weight(1f), R.drawable.win_games_icon, state.successCount, "成功破案")
    StatItem(Modifier.weight(1f), R.drawable.lose_games_icon, state.failCount, "破案失败")
    // Only this tile adds "%". CaseRecordScreen strips a trailing "%" from successRate first, so
    // "85%" shows as "85" with a separate "%" and never as "85%%".
    StatItem(Modifier.weight(1f), R.drawable.solve_rate_icon, state.successRate, "破案成功率", "%")
}

/**
 * Shows every CaseDifficulty in a bottom sheet with no drag handle and no half-expanded state.
 * Tapping an option reports it through onSelect, and dismissing the sheet calls onDismiss. The
 * caller decides whether the sheet stays shown, because the sheet has no visibility flag of its
 * own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DifficultyDropdown(
    difficulty: CaseDifficulty,
    onDismiss: () -> Unit,
    onSelect: (CaseDifficulty) -> Unit,
): Unit {
    // The local selection is keyed on difficulty, so a new incoming difficulty resets it. A tap
    // updates it at once, and the tapped badge highlights before the parent reacts.
    val selected = remember(difficulty) { mutableStateOf(difficulty) }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.dp_16),
            topEnd = dimensionResource(R.dimen.dp_16),
        ),
        containerColor = Color(0xFF121212),
        contentColor = Color.White,
        scrimColor = Color(0x99000000),
        dragHandle = null,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.dp_16)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
        ) {
            // Badges follow the enum's declaration order, one full-width badge for each entry.
            CaseDifficulty.entries.forEach { option ->
                DifficultyBadge(Modifier.fillMaxWidth(), option, selected = option == selected.value) {
                    // The local state is set before the callback. In CaseRecordPages, onSelect
                    // also closes the sheet, so the new highlight may be visible only briefly.
                    selected.value = option
                    onSelect(option)
                }
            }
        }
    }
}

/**
 * Draws a 50dp tile with the difficulty title and a row of stars. The star count comes from
 * difficulty.stars, and repeat draws no stars for a count of 0 or less. Selection changes the
 * fill, border colour, title colour and weight. The tile is clickable without a ripple.
 */
@Composable
fun DifficultyBadge(modifier: Modifier, difficulty: CaseDifficulty, selected: Boolean, onClick: () -> Unit): Unit {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.dp_8))
    // Clip comes before background, so the fill takes the rounded shape. The border uses the same
    // shape, so the outline and the fill line up.
    Column(
        modifier = modifier
            .height(dimensionResource(R.dimen.dp_50))
            .clip(shape)
            .background(if (selected) Color(0x1ABF996F) else Color(0xFF1A1A1A))
            .border(dimensionResource(R.dimen.dp_1), if (selected) Color(0xFFBF996F) else Color.Transparent, shape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            difficulty.title,
            color = Color(if (selected) 0xFFF2BE8C else 0xFFD4C4B7),
            fontSize = spResource(R.dimen.sp_12),
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_4)))
        Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_1))) {
            repeat(difficulty.stars) {
                Icon(
                    painter = painterResource(R.drawable.star_light),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_9)),
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

/**
 * Shows one record as a clickable row with no ripple. A 64dp cover with a star overlay sits on the
 * left, the title, time and EXP in the middle, and a success or failure marker on the right.
 */
@Composable
fun CaseRecordCard(item: CaseRecordItem, onClick: () -> Unit): Unit =
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .background(Color(0x0DFFFFFF))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            )
            .padding(dimensionResource(R.dimen.dp_10)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(dimensionResource(R.dimen.dp_64))) {
            // Coil loads coverUrl asynchronously, and the record title serves as the image's
            // content description.
            AsyncImage(
                model = item.coverUrl,
                contentDescription = item.title,
                modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4))),
                contentScale = ContentScale.Crop,
            )
            Row(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = dimensionResource(R.dimen.dp_3), bottom = dimensionResource(R.dimen.dp_3))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_2)))
                    .background(Color(0xB3000000))
                    .padding(horizontal = dimensionResource(R.dimen.dp_3), vertical = dimensionResource(R.dimen.dp_1)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_1)),
            ) {
                // There are always five star slots, and the first `rating` of them are lit. For
                // example, rating 3 gives three lit and two grey stars, a rating of 5 or more
                // lights all five, and 0 or less lights none.
                repeat(5) { index ->
                    Icon(
                        painter = painterResource(if (index < item.rating) R.drawable.star_light else R.drawable.star_grey),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.dp_9)),
                        tint = Color.Unspecified,
                    )
                }
            }
        }
        Spacer(Modifier.width(dimensionResource(R.dimen.dp_12)))
        // weight(1f) gives this column the space left over after the cover and the status marker.
        // A long title then ends in an ellipsis on one line instead of pushing the marker off the
        // card.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4)),
        ) {
            Text(
                item.title,
                color = Color(0xFFF1F5F9),
                fontSize = spResource(R.dimen.sp_14),
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(item.time, color = Color(0xFFD4C4B7), fontSize = spResource(R.dimen.sp_11))
            Text(
                "获得经验 ${item.exp}",
                color = Color(0xFFF0BE72),
                fontSize = spResource(R.dimen.sp_11),
                fontWeight = FontWeight.Medium,
            )
        }
        Spacer(Modifier.width(dimensionResource(R.dimen.dp_8)))
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(if (item.isSuccess) R.drawable.case_success_icon else R.drawable.case_failure_icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.dp_15)),
                tint = Color.Unspecified,
            )
            // The icon and the text colour both branch on isSuccess, so success and failure always
            // show as a matched pair.
            Text(
                if (item.isSuccess) "破案成功" else "破案失败",
                color = Color(if (item.isSuccess) 0xFFF2BE8C else 0xFF762F27),
                fontSize = spResource(R.dimen.sp_12),
                fontWeight = FontWeight.Medium,
            )
        }
    }

/**
 * Renders one pager page. StateLayout receives the page's recordsState and onRetry, and wraps a
 * pull-to-refresh list of record cards. isRefreshing drives the refresh indicator, and onRefresh
 * fires when the user pulls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CaseRecordTabContent(
    pageState: CaseRecordPageState,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onItemClick: (CaseRecordItem) -> Unit,
): Unit {
    StateLayout(pageState.recordsState, Modifier.fillMaxSize(), onRetry = onRetry) {
        PullToRefreshBox(
            isRefreshing = pageState.isRefreshing,
            onRefresh = onRefresh,
            modifier = Modifier.fillMaxSize(),
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(dimensionResource(R.dimen.dp_16)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
            ) {
                // Items are given no key, so the list identifies rows by position.
                items(pageState.records) { item ->
                    CaseRecordCard(item) { onItemClick(item) }
                }
                // While hasMore is true, an empty footer item is appended. When LazyColumn
                // composes it near the end of the scroll, the effect calls onLoadMore. The effect
                // is keyed on records.size, so it fires once for each list length, and again after
                // new rows arrive if the footer is still composed. If a load adds no rows, it
                // fires again only when the footer leaves composition and comes back. A list short
                // enough to show the footer at once triggers a load immediately.
                if (pageState.hasMore) {
                    item {
                        LaunchedEffect(pageState.records.size) { onLoadMore() }
                    }
                }
            }
        }
    }
}

/**
 * Wires the injected CaseFilterHolder and UserState, plus three tab view models, into
 * CaseRecordPages. The selected tab is the only state this function owns itself.
 */
@Composable
fun CaseRecordScreen(
    filter: CaseFilterHolder = koinInject(),
    userState: UserState = koinInject(),
): Unit {
    // Each tab gets a distinct key, so Koin keeps three separate CaseRecordViewModel instances
    // side by side, each built with its own tab through parametersOf. The same key on a later
    // recomposition returns the same instance.
    val viewModelAll = koinViewModel<CaseRecordViewModel>(key = "case_record_ALL") { parametersOf(CaseRecordTab.ALL) }
    val viewModelSuccess =
        koinViewModel<CaseRecordViewModel>(key = "case_record_SUCCESS") { parametersOf(CaseRecordTab.SUCCESS) }
    val viewModelFail = koinViewModel<CaseRecordViewModel>(key = "case_record_FAIL") { parametersOf(CaseRecordTab.FAIL) }
    // Page index i reads pages[i] and calls viewModels[i], and the tab titles come from
    // CaseRecordTab.entries by index. These lists therefore have to stay in the same order as the
    // enum.
    val viewModels = listOf(viewModelAll, viewModelSuccess, viewModelFail)
    // Each user field is collected on its own. A change to any of them recomposes this function
    // and rebuilds info.
    val level by userState.level.collectAsState()
    val levelName by userState.levelName.collectAsState()
    val exp by userState.exp.collectAsState()
    val nextExp by userState.nextExp.collectAsState()
    val needExp by userState.needExp.collectAsState()
    val nextLevel by userState.nextLevel.collectAsState()
    val isVip by userState.isVip.collectAsState()
    val totalGames by userState.totalGames.collectAsState()
    val successCount by userState.successCount.collectAsState()
    val failCount by userState.failCount.collectAsState()
    val successRate by userState.successRate.collectAsState()
    val difficulty by filter.difficulty.collectAsState()
    // rememberSaveable keeps the selected tab across configuration changes and saved-state
    // restoration. It starts at 0, the first tab.
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }
    // Arguments are positional, so their order decides which field each value lands in. Only
    // successRate is changed: a trailing "%" is dropped, so "85%" becomes "85", and a value
    // without "%" passes through unchanged.
    val info = CaseRecordRewardInfo(
        level,
        levelName,
        exp,
        nextExp,
        needExp,
        nextLevel,
        isVip,
        totalGames,
        successCount,
        failCount,
        successRate.removeSuffix("%"),
    )
    // The three page states are collected here in a fixed order. Every per-page callback receives
    // the page index and routes to the view model at that index.
    CaseRecordPages(
        state = info,
        difficulty = difficulty,
        pages = listOf(collectTabState(viewModelAll), collectTabState(viewModelSuccess), collectTabState(viewModelFail)),
        selectedTab = selectedTab,
        onBack = { AppNavigator.navigateUp() },
        onTabSelected = { index -> selectedTab = index },
        onDifficultySelected = filter::selectDifficulty,
        // The page callbacks act on the view model of the given tab index.
        onRefresh = { page -> viewModels[page].refresh() },
        onLoadMore = { page -> viewModels[page].loadMore() },
        onRetry = { page -> viewModels[page].retry() },
        onPageShown = { page -> viewModels[page].loadIfNeeded() },
        onItemClick = {},
    )
}

/**
 * Lays out the whole screen from the passed data and callbacks. It owns the pager state, the
 * header collapse fraction and the difficulty sheet flag, and syncs the pager with selectedTab in
 * both directions.
 */
@Composable
fun CaseRecordPages(
    state: CaseRecordRewardInfo,
    difficulty: CaseDifficulty,
    pages: List<CaseRecordPageState>,
    selectedTab: Int,
    onBack: () -> Unit,
    onTabSelected: (Int) -> Unit,
    onDifficultySelected: (CaseDifficulty) -> Unit,
    onRefresh: (Int) -> Unit,
    onLoadMore: (Int) -> Unit,
    onRetry: (Int) -> Unit,
    onPageShown: (Int) -> Unit,
    onItemClick: (CaseRecordItem) -> Unit,
): Unit {
    // The page count comes from CaseRecordTab.entries, while pages[page] is read for each page, so
    // pages needs at least that many entries. initialPage is used only when the pager state is
    // first created.
    val pagerState = rememberPagerState(initialPage = selectedTab) { CaseRecordTab.entries.size }
    val scope = rememberCoroutineScope()
    val statusBarTop = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val topBarHeight = dimensionResource(R.dimen.dp_64)
    // For example, a 24dp status bar gives 24 + 64 + 44 = 132dp, covering the status bar, the top
    // bar and the 44dp tab row.
    val toolbarHeight = statusBarTop + topBarHeight + dimensionResource(R.dimen.dp_44)
    // A fraction of 1 means fully expanded. topBarAlpha is 1 minus the fraction, so the top bar's
    // background is transparent when expanded and opaque when collapsed; a fraction of 0.25 gives
    // an alpha of 0.75.
    val expandFraction = remember { mutableFloatStateOf(1f) }
    val topBarAlpha = (1f - expandFraction.floatValue).coerceIn(0f, 1f)
    val density = LocalDensity.current
    val toolbarOffset = remember { mutableFloatStateOf(0f) }
    // The pixel height is recomputed only when the dp height or the density changes, and the
    // offset lambdas below use it.
    val toolbarHeightPx = remember(toolbarHeight, density) { with(density) { toolbarHeight.toPx() } }
    val showDifficultySheet = remember { mutableStateOf(false) }
    // The effect below outlives a composition, so it reads the selected tab through this state.
    val currentTab by rememberUpdatedState(selectedTab)
    LaunchedEffect(pagerState) {
        // settledPage changes once a swipe comes to rest, so swipes report the new page back as the
        // selected tab; a tab's animation is not cut short by the pages it passes.
        snapshotFlow { pagerState.settledPage }.collect { page ->
            if (page != currentTab) onTabSelected(page)
        }
    }
    // When selectedTab changes, for example from a tab click or a restored state, the pager
    // animates to it. The check skips the animation when the pager is already there, as it is
    // after a swipe has settled and reported its page.
    LaunchedEffect(selectedTab) {
        if (pagerState.currentPage != selectedTab) pagerState.animateScrollToPage(selectedTab)
    }
    // The sheet is composed only while the flag is true. Both dismissing and selecting clear the
    // flag, which removes the sheet.
    if (showDifficultySheet.value) {
        DifficultyDropdown(
            difficulty,
            onDismiss = { showDifficultySheet.value = false },
            onSelect = { selected ->
                showDifficultySheet.value = false
                onDifficultySelected(selected)
            },
        )
    }
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF121212))) {
        // The header background moves up as the toolbar collapses.
        Image(
            painter = painterResource(R.drawable.bg_default),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_287))
                .offset {
                    // y = toolbarOffset - (1 - expandFraction) * toolbarHeightPx. For example,
                    // with a height of 300px, a fraction of 0.4 and an offset of 0, y = -0.6 * 300
                    // = -180, so the image moves up 180px. The state is read inside the offset
                    // lambda, so it is read during placement and does not recompose this function.
                    IntOffset(
                        0,
                        (toolbarOffset.floatValue - (1f - expandFraction.floatValue) * toolbarHeightPx).roundToInt(),
                    )
                },
            contentScale = ContentScale.Crop,
        )
        // From level 10 upward, a second background is stacked on the first with the same height
        // and the same offset formula, so both layers move together.
        if (state.level >= 10) {
            Image(
                painter = painterResource(R.drawable.level_lv10_bj),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.dp_287))
                    .offset {
                        IntOffset(
                            0,
                            (toolbarOffset.floatValue - (1f - expandFraction.floatValue) * toolbarHeightPx).roundToInt(),
                        )
                    },
                contentScale = ContentScale.Crop,
            )
        }
        // In the toolbar slot, the value returned by collapsed() is watched through snapshotFlow
        // and stored as 1 minus that value in expandFraction. For example, 0.3 is stored as 0.7,
        // which drives both the background offset and the top bar's alpha.
        CollapsingToolbarScaffold(
            Modifier.fillMaxSize(),
            Color.Transparent,
            false,
            CollapsingMode.Translate,
            toolbarHeight,
            { collapsed ->
                LaunchedEffect(collapsed) { snapshotFlow { collapsed() }.collect { expandFraction.floatValue = 1f - it } }
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Reserves the status bar and the 64dp top bar, which is drawn over this
                    // content, so the header starts below it.
                    Spacer(Modifier.height(statusBarTop + topBarHeight))
                    LevelHeader(state)
                    StatsGrid(state)
                    // A tab click starts the pager animation at once and also updates selectedTab.
                    // The effect keyed on selectedTab then animates only if the pager is not
                    // already at that page.
                    DifficultySelector(
                        selectedTab,
                        difficulty,
                        onTabSelected = { index ->
                            scope.launch { pagerState.animateScrollToPage(index) }
                            onTabSelected(index)
                        },
                        onDifficultyClick = { showDifficultySheet.value = true },
                    )
                }
            },
        ) {
            // Each page reports itself through onPageShown whenever the pager composes it,
            // including a neighbour that is partly visible during a swipe. A page that leaves
            // composition and returns reports again.
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                LaunchedEffect(page) { onPageShown(page) }
                CaseRecordTabContent(
                    pages[page],
                    onRefresh = { onRefresh(page) },
                    onLoadMore = { onLoadMore(page) },
                    onRetry = { onRetry(page) },
                    onItemClick = onItemClick,
                )
            }
        }
        // The top bar is composed last and given zIndex 10, so it draws over the header images and
        // the pager. Only its background fades with topBarAlpha, while the icons and the title
        // stay opaque.
        CaseRecordTopBar(
            Modifier
                .fillMaxWidth()
                .zIndex(10f)
                .background(Color(0xFF121212).copy(alpha = topBarAlpha)),
            onBack = onBack,
        )
    }
}

/**
 * Draws a top bar with a back button on the left, a centred title and a rule icon on the right.
 * The spacer pushes the 64dp row below the status bar.
 */
@Composable
internal fun CaseRecordTopBar(
    modifier: Modifier,
    onBack: () -> Unit,
): Unit {
    Column(modifier = modifier.fillMaxWidth()) {
        // This spacer takes the status-bar height, the same value that statusBarTop adds to the
        // header spacer in CaseRecordPages, so the bar and the header content line up.
        Spacer(Modifier.statusBarsPadding())
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_64))
                .padding(horizontal = dimensionResource(R.dimen.dp_16)),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onBack,
                    )
                    .padding(vertical = dimensionResource(R.dimen.dp_8), horizontal = dimensionResource(R.dimen.dp_4)),
            ) {
                Icon(
                    painterResource(R.drawable.arrows_left_return_ic),
                    "返回",
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_24)),
                    tint = Color.White,
                )
            }
            Text(
                "破案记录",
                color = Color.White,
                fontSize = spResource(R.dimen.sp_18),
                fontWeight = FontWeight.Medium,
            )
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { AppNavigator.navigate(mineroutes.RuleNavEntry) },
                    ),
            ) {
                Image(
                    painterResource(R.drawable.level_rule_icon),
                    contentDescription = "等级规则",
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_24)),
                )
            }
        }
    }
}

/**
 * Draws a 44dp bar with the tabs on the left and the current difficulty, which opens the picker,
 * on the right. The 44dp height is the same amount added into toolbarHeight in CaseRecordPages.
 */
@Composable
fun DifficultySelector(
    selectedTab: Int,
    difficulty: CaseDifficulty,
    onTabSelected: (Int) -> Unit,
    onDifficultyClick: () -> Unit,
): Unit =
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_44))
            .background(Color(0xFF121212))
            .padding(horizontal = dimensionResource(R.dimen.dp_16)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_24))) {
            // A tab counts as selected by comparing its index in the enum with selectedTab, and a
            // click reports that index.
            CaseRecordTab.entries.forEachIndexed { index, tab ->
                TabItem(tab.title, selected = selectedTab == index, onClick = { onTabSelected(index) })
            }
        }
        Row(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDifficultyClick,
            ),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                difficulty.title,
                color = Color(0xFFF2BE8C),
                fontSize = spResource(R.dimen.sp_12),
                fontWeight = FontWeight.Bold,
            )
            Icon(
                painterResource(R.drawable.arrows_bottom_ic),
                "选择难度",
                modifier = Modifier.size(dimensionResource(R.dimen.dp_14)),
                tint = Color(0xFFF2BE8C),
            )
        }
    }

/**
 * Draws a tab title with an underline. The 24x2dp underline is always laid out and is only
 * transparent when the tab is not selected, so switching tabs does not shift the row.
 */
@Composable
fun TabItem(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
): Unit {
    Column(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick,
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            title,
            color = if (selected) Color(0xFFF2BE8C) else Color(0xFFD4C4B7),
            fontSize = spResource(R.dimen.sp_16),
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_6)))
        Box(
            modifier = Modifier
                .width(dimensionResource(R.dimen.dp_24))
                .height(dimensionResource(R.dimen.dp_2))
                .background(if (selected) Color(0xFFF2BE8C) else Color.Transparent),
        )
    }
}

/**
 * Reads the current values of a view model's five flows into one CaseRecordPageState. Any emission
 * from these flows recomposes the caller. Because this function calls collectAsState, it has to be
 * called during composition and in a stable order, as CaseRecordScreen does with its fixed list.
 */
@Composable
fun collectTabState(viewModel: CaseRecordViewModel): CaseRecordPageState =
    CaseRecordPageState(
        recordsState = viewModel.recordsState.collectAsState().value,
        records = viewModel.records.collectAsState().value,
        isRefreshing = viewModel.isRefreshing.collectAsState().value,
        isLoadingMore = viewModel.isLoadingMore.collectAsState().value,
        hasMore = viewModel.hasMore.collectAsState().value,
    )
