/*
 * Renders a background-music picker: a toolbar, a scrollable row of tag chips, a paged list of
 * tracks with preview play buttons, and a confirm bar. BgmSelectScreen is the only function here
 * that touches the view model. It collects the view model's state flows and passes plain values
 * and method references down to BgmSelectContent, which holds no state of its own. Taps go back up
 * the same path: a chip calls selectTag, a card calls selectTrack, its play button calls
 * togglePreview, and the confirm button calls confirmSelection with the caller's onSelectBgm.
 * TrackItem, TrackSubtitle and TagChip take their colours, borders and padding from a single
 * selected flag.
 */
package com.peldavex.ai.compose.feature.case_.view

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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.peldavex.ai.compose.feature.case_.view.component.TrackPlayButton
import com.peldavex.ai.compose.feature.case_.viewmodel.BgmSelectUiState
import com.peldavex.ai.compose.feature.case_.viewmodel.BgmSelectViewModel
import com.peldavex.ai.http.api.MusicLibraryOfficialApi

import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import common.AppDatabaseHolder
import ai.ComposeColorUtils
import dimens.ComposeDimenUtils as DimensionTokens
import swiperefresh.ListScreen
import app.state3.LoadStatus
import org.koin.androidx.compose.koinViewModel
import painter.PainterResolver
import app.resources.DimenIds
import app.resources.DrawableIds
import shapes.ShapeTokens

/**
 * Entry point. viewModel defaults to the instance Koin resolves for this composition, so callers
 * usually pass only onBack and onSelectBgm.
 */
@Composable
fun BgmSelectScreen(
    viewModel: BgmSelectViewModel = koinViewModel(),
    onBack: () -> Unit,
    onSelectBgm: (MusicLibraryOfficialApi.Data) -> Unit,
) {
    // The no-argument collectAsState subscribes to a StateFlow and recomposes this function
    // whenever it emits, so these six values are the current snapshot handed to the content
    // together.
    val selectedBgm by viewModel.selectedBgm.collectAsState()
    val bgmListStatus by viewModel.bgmListStatus.collectAsState()
    val bgmList by viewModel.bgmList.collectAsState()
    val previewVisible by viewModel.bgmPreviewPlayerVisible.collectAsState()
    val previewPlaying by viewModel.bgmPreviewPlayerPlaying.collectAsState()
    val previewTime by viewModel.bgmPreviewPlayerTime.collectAsState()

    // The callbacks are method references, so the content layer forwards a tag string or a track
    // without knowing about the view model. Only confirm is wrapped in a lambda, because
    // confirmSelection also needs the caller's onSelectBgm.
    BgmSelectContent(
        uiState = selectedBgm,
        listUiState = bgmListStatus,
        tracks = bgmList,
        bgmPreviewPlayerVisible = previewVisible,
        bgmPreviewPlayerPlaying = previewPlaying,
        bgmPreviewPlayerTime = previewTime,
        onBackClick = onBack,
        onTagSelect = viewModel::selectTag,
        onTrackSelect = viewModel::selectTrack,
        onTrackPlayToggle = viewModel::togglePreview,
        onRetry = viewModel::reloadBgmList,
        onRefresh = viewModel::refreshBgmList,
        onLoadMore = viewModel::loadMoreBgmList,
        onConfirmClick = { viewModel.confirmSelection(onSelectBgm) },
    )
}

/**
 * Everything shown comes from parameters, and every interaction is reported through a callback, so
 * this layout can be driven by any state source. uiState supplies the tags, the selected tag, the
 * selected track and the preview track, while listUiState decides what the track area shows.
 */
@Composable
fun BgmSelectContent(
    uiState: BgmSelectUiState,
    listUiState: LoadStatus,
    tracks: List<MusicLibraryOfficialApi.Data>,
    bgmPreviewPlayerVisible: Boolean,
    bgmPreviewPlayerPlaying: Boolean,
    bgmPreviewPlayerTime: Boolean,
    onBackClick: () -> Unit,
    onTagSelect: (String) -> Unit,
    onTrackSelect: (MusicLibraryOfficialApi.Data) -> Unit,
    onTrackPlayToggle: (MusicLibraryOfficialApi.Data) -> Unit,
    onRetry: () -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onConfirmClick: () -> Unit,
) {
    // The children stack top to bottom in this order: toolbar, tag row, weighted track list,
    // confirm bar. The list must stay between the two fixed bars for its weight to work.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeColorUtils.color(4279374354L), RectangleShape),
    ) {
        // statusBarsPadding comes before height, so the dp_44 toolbar height is measured below the
        // status-bar inset instead of being eaten by it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .height(DimensionTokens.dimension(DimenIds.dp_44))
                .padding(horizontal = DimensionTokens.dimension(DimenIds.dp_16)),
        ) {
            // The back icon is pinned to the start edge and the title is centred in the same Box,
            // so the title stays centred whatever the icon's width.
            Icon(
                painter = PainterResolver.painter(DrawableIds.bgm_back_icon),
                contentDescription = "返回",
                tint = Color.White,
                modifier = Modifier
                    .size(DimensionTokens.dimension(DimenIds.dp_24))
                    .align(Alignment.CenterStart)
                    .clickable(onClick = { onBackClick() }),
            )
            Text(
                text = "选择背景音乐",
                color = Color.White,
                fontSize = ComposeColorUtils.fontSize(DimenIds.sp_18),
                fontWeight = FontWeight.Medium,
                modifier = Modifier.align(Alignment.Center),
            )
        }

        // The thin translucent border marks off the tag strip from the toolbar above and the list
        // below.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    DimensionTokens.dimension(DimenIds.dp_0_5),
                    ComposeColorUtils.color(4280032288L).copy(alpha = 0.6f),
                    RectangleShape,
                ),
        ) {
            // The padding sits inside the bordered Box, so chips scroll within the strip while the
            // border stays full width.
            LazyRow(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(DimensionTokens.dimension(DimenIds.dp_8)),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = DimensionTokens.dimension(DimenIds.dp_16),
                        top = DimensionTokens.dimension(DimenIds.dp_10),
                        end = DimensionTokens.dimension(DimenIds.dp_16),
                        bottom = DimensionTokens.dimension(DimenIds.dp_13),
                    ),
            ) {
                // A chip counts as selected by string equality with uiState.selectedTag, so two
                // equal tag strings would both show as selected.
                items(uiState.tags) { tag ->
                    TagChip(
                        tag = tag,
                        selected = tag == uiState.selectedTag,
                        onClick = { onTagSelect(tag) },
                    )
                }
            }
        }

        // weight(1f) lets the list fill the space between the tag row and the confirm bar, which
        // keeps the bar on screen however long the list is. ListScreen picks loading, error or
        // content from listUiState, and onRetry serves the error state. In the content, a pull down
        // refreshes the list and a pull up at its end loads the next page.
        ListScreen(
            uiState = listUiState,
            modifier = Modifier.weight(1f).fillMaxWidth(),
            onRetry = onRetry,
            content = {
                UltraSwipeRefresh(
                    state = rememberUltraSwipeRefreshState(),
                    onRefresh = onRefresh,
                    onLoadMore = onLoadMore,
                    modifier = Modifier.fillMaxSize(),
                    headerIndicator = { ClassicRefreshHeader(it) },
                    footerIndicator = { ClassicRefreshFooter(it) },
                ) {
                    // Each track is one card. Rows are keyed by position only, so a refresh that
                    // reorders tracks reuses row slots by index.
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // A card is selected when it equals uiState.selectedTrack. It shows the
                        // playing state only when the preview player is playing and the card
                        // equals uiState.previewTrack, so a selected track that is not being
                        // previewed shows an idle button. The play button's clickable flag follows
                        // bgmPreviewPlayerVisible.
                        items(tracks) { track ->
                            TrackItem(
                                data = track,
                                selected = track == uiState.selectedTrack,
                                isPlaying = bgmPreviewPlayerPlaying && track == uiState.previewTrack,
                                clickable = bgmPreviewPlayerVisible,
                                onSelect = { onTrackSelect(track) },
                                onTogglePlay = { onTrackPlayToggle(track) },
                            )
                        }
                    }
                }
            },
        )

        // The background and border come before navigationBarsPadding, so the bar's colour reaches
        // under the navigation bar while the button sits above it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(ComposeColorUtils.color(4279374354L), RectangleShape)
                .border(
                    DimensionTokens.dimension(DimenIds.dp_0_5),
                    Color.White.copy(alpha = 0.05f),
                    RectangleShape,
                )
                .navigationBarsPadding()
                .padding(
                    start = DimensionTokens.dimension(DimenIds.dp_16),
                    top = DimensionTokens.dimension(DimenIds.dp_16),
                    end = DimensionTokens.dimension(DimenIds.dp_16),
                    bottom = DimensionTokens.dimension(DimenIds.dp_16),
                ),
        ) {
            // The container is transparent and contentPadding is zero. This lets the gradient
            // drawn by the background modifier show through as the button face, clipped to the
            // same dp_12 rounded shape, with the label centred in the full dp_48 height.
            Button(
                onClick = onConfirmClick,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                ),
                shape = ShapeTokens.rounded(DimensionTokens.dimension(DimenIds.dp_12)),
                contentPadding = PaddingValues(0.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DimensionTokens.dimension(DimenIds.dp_48))
                    .background(
                        brush = Brush.horizontalGradient(
                            listOf(
                                ComposeColorUtils.color(4292258170L),
                                ComposeColorUtils.color(4291140207L),
                                ComposeColorUtils.color(4289955675L),
                            ),
                        ),
                        shape = ShapeTokens.rounded(DimensionTokens.dimension(DimenIds.dp_12)),
                    ),
            ) {
                Text(
                    text = "保存修改",
                    fontSize = ComposeColorUtils.fontSize(DimenIds.sp_16),
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}

/**
 * One track card: play button, then title with tag badge over a duration line, then a check mark
 * when selected. It holds no state. onSelect and onTogglePlay are the only ways it reports a tap.
 */
@Composable
fun TrackItem(
    data: MusicLibraryOfficialApi.Data,
    selected: Boolean,
    isPlaying: Boolean,
    clickable: Boolean,
    onSelect: () -> Unit,
    onTogglePlay: () -> Unit,
) {
    // Modifier order sets the layout. The first horizontal padding insets the card from the screen
    // edges, so the card colour, selection tint, border and click area all begin inside that
    // inset. The last padding is the card's inner spacing.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(DimensionTokens.dimension(DimenIds.dp_14)),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DimensionTokens.dimension(DimenIds.dp_16))
            .background(ComposeColorUtils.color(4279900698L), RectangleShape)
            .then(
                if (selected) {
                    // The tint is drawn over the base card colour rather than in place of it, so a
                    // selected card shows the base colour under a translucent overlay.
                    Modifier.background(
                        ComposeColorUtils.color(4291140974L).copy(alpha = 0.1f),
                        RectangleShape,
                    )
                } else {
                    Modifier
                },
            )
            .then(
                if (selected) {
                    // Only a selected card gets the rounded border. Unselected cards add an empty
                    // Modifier, which leaves the chain unchanged.
                    Modifier.border(
                        DimensionTokens.dimension(DimenIds.dp_1),
                        ComposeColorUtils.color(4290746735L).copy(alpha = 0.4f),
                        ShapeTokens.rounded(DimensionTokens.dimension(DimenIds.dp_16)),
                    )
                } else {
                    Modifier
                },
            )
            .clickable(onClick = { onSelect() })
            .padding(
                horizontal = if (selected) {
                    // A selected card uses dp_15 and dp_11 inner padding instead of dp_14 and
                    // dp_10. Its content therefore sits one step further in, and the card grows by
                    // two steps in each direction when selected.
                    DimensionTokens.dimension(DimenIds.dp_15)
                } else {
                    DimensionTokens.dimension(DimenIds.dp_14)
                },
                vertical = if (selected) {
                    DimensionTokens.dimension(DimenIds.dp_11)
                } else {
                    DimensionTokens.dimension(DimenIds.dp_10)
                },
            ),
    ) {
        // The play button receives isPlaying, the clickable flag and onTogglePlay. The card's own
        // click handler, further up the chain, is what calls onSelect.
        TrackPlayButton(isPlaying, clickable, onTogglePlay)
        // weight(1f) gives the text column all the width left between the play button and the
        // optional check mark.
        Column(
            verticalArrangement = Arrangement.spacedBy(DimensionTokens.dimension(DimenIds.dp_4)),
            modifier = Modifier.weight(1f),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null name shows as empty text. weight(1f, fill = false) lets the title take
                // only the width it needs, up to what is left, so a long name ellipsizes on one
                // line while the tag badge after it keeps its full width.
                Text(
                    text = data.name ?: "",
                    color = if (selected) ComposeColorUtils.color(4290746735L) else ComposeColorUtils.color(4293257195L),
                    fontSize = ComposeColorUtils.fontSize(DimenIds.sp_14),
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.weight(1f, fill = false),
                )
                Spacer(modifier = Modifier.width(DimensionTokens.dimension(DimenIds.dp_8)))
                // A null tag becomes an empty string, but the badge's background and padding are
                // still drawn, so an untagged track shows an empty pill.
                TrackSubtitle(
                    text = data.tag ?: "",
                    selected = selected,
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(DimensionTokens.dimension(DimenIds.dp_4)),
            ) {
                // The clock icon and the duration text switch between the same accent and grey
                // colours as the title, so the whole card changes colour with selection.
                Icon(
                    painter = PainterResolver.painter(DrawableIds.bgm_clock_icon),
                    contentDescription = null,
                    tint = if (selected) {
                        ComposeColorUtils.color(4290746735L).copy(alpha = 0.7f)
                    } else {
                        ComposeColorUtils.color(4285231744L)
                    },
                    modifier = Modifier.size(
                        DimensionTokens.dimension(DimenIds.dp_12),
                    ),
                )
                // data.duration is passed to AppDatabaseHolder.formatDuration exactly as received,
                // and the returned string is shown unchanged.
                Text(
                    text = AppDatabaseHolder.formatDuration(data.duration),
                    color = if (selected) ComposeColorUtils.color(4290746735L) else ComposeColorUtils.color(4285231744L),
                    fontSize = ComposeColorUtils.fontSize(DimenIds.sp_11),
                    fontWeight = FontWeight.Medium,
                )
            }
        }
        // Unselected cards have no placeholder here, so their text column gains the dp_20 width
        // that the check mark takes on a selected card.
        if (selected) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(
                        DimensionTokens.dimension(DimenIds.dp_20),
                    )
                    .background(ComposeColorUtils.color(4290746735L).copy(alpha = 0.2f), ShapeTokens.circle)
                    .border(
                        DimensionTokens.dimension(DimenIds.dp_1),
                        ComposeColorUtils.color(4290746735L),
                        ShapeTokens.circle,
                    ),
            ) {
                Icon(
                    painter = PainterResolver.painter(DrawableIds.bgm_check_icon),
                    contentDescription = "已选中",
                    tint = Color.White,
                    modifier = Modifier.size(
                        DimensionTokens.dimension(DimenIds.dp_12),
                    ),
                )
            }
        }
    }
}

/**
 * A small rounded pill that shows a track's tag. Selection changes its fill, text colour and
 * padding, and adds an accent border.
 */
@Composable
fun TrackSubtitle(
    text: String,
    selected: Boolean,
) {
    // The rounded fill is drawn before the optional border and the padding, so both outline the
    // whole pill, padding included.
    Box(
        modifier = Modifier
            .background(
                if (selected) {
                    ComposeColorUtils.color(4290746735L).copy(alpha = 0.2f)
                } else {
                    ComposeColorUtils.color(4280821808L).copy(alpha = 0.5f)
                },
                ShapeTokens.rounded(DimensionTokens.dimension(DimenIds.dp_4)),
            )
            .then(
                if (selected) {
                    Modifier.border(
                        DimensionTokens.dimension(DimenIds.dp_1),
                        ComposeColorUtils.color(4290746735L).copy(alpha = 0.3f),
                        ShapeTokens.rounded(DimensionTokens.dimension(DimenIds.dp_4)),
                    )
                } else {
                    Modifier
                },
            )
            .padding(
                horizontal = if (selected) {
                    // A selected pill uses dp_7 and dp_3 padding instead of dp_6 and dp_2, so it
                    // grows slightly when selected.
                    DimensionTokens.dimension(DimenIds.dp_7)
                } else {
                    DimensionTokens.dimension(DimenIds.dp_6)
                },
                vertical = if (selected) {
                    DimensionTokens.dimension(DimenIds.dp_3)
                } else {
                    DimensionTokens.dimension(DimenIds.dp_2)
                },
            ),
    ) {
        // softWrap = false with maxLines = 1 keeps the tag on one unbroken line. The title beside
        // it gives up width first, so the tag text stays whole.
        Text(
            text = text,
            color = if (selected) ComposeColorUtils.color(4290746735L) else ComposeColorUtils.color(4288455599L),
            fontSize = ComposeColorUtils.fontSize(DimenIds.sp_10),
            fontWeight = FontWeight.Medium,
            softWrap = false,
            maxLines = 1,
        )
    }
}

/**
 * One filter chip in the tag row. It is stateless: selected comes from the caller, and a tap only
 * reports the tag through onClick.
 */
@Composable
fun TagChip(
    tag: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The click uses a remembered MutableInteractionSource with indication = null, so tapping a
    // chip shows no ripple or press highlight. The only feedback is the selected styling, once the
    // caller updates selectedTag.
    Box(
        modifier = Modifier
            .background(ComposeColorUtils.color(4280032288L), ShapeTokens.circle)
            .then(
                if (selected) {
                    // As on the track card, the translucent tint is stacked over the base chip
                    // colour rather than replacing it.
                    Modifier.background(
                        ComposeColorUtils.color(4291140974L).copy(alpha = 0.1f),
                        ShapeTokens.circle,
                    )
                } else {
                    Modifier
                },
            )
            .border(
                DimensionTokens.dimension(DimenIds.dp_1),
                if (selected) {
                    // The border is always drawn, so unselected chips keep the same outline size
                    // and only its colour changes with selection.
                    ComposeColorUtils.color(4290746735L).copy(alpha = 0.5f)
                } else {
                    ComposeColorUtils.color(4280821808L)
                },
                ShapeTokens.circle,
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() },
            )
            .padding(
                horizontal = if (selected) {
                    // Selected chips use dp_15 horizontal padding instead of dp_13, so a chip
                    // widens when selected and the chips after it in the row shift along.
                    DimensionTokens.dimension(DimenIds.dp_15)
                } else {
                    DimensionTokens.dimension(DimenIds.dp_13)
                },
                vertical = DimensionTokens.dimension(DimenIds.dp_7),
            ),
    ) {
        // The label has no line limit, so a long tag makes the chip wider rather than wrapping or
        // ellipsizing.
        Text(
            text = tag,
            color = if (selected) ComposeColorUtils.color(4290746735L) else ComposeColorUtils.color(4288914339L),
            fontSize = ComposeColorUtils.fontSize(DimenIds.sp_12),
            fontWeight = FontWeight.Medium,
        )
    }
}
