/*
 * Draws the scene-investigation tab of the chat feature: a foldable map panel with markers placed
 * by fractional coordinates, the scene message list, and two dialogs on top. SceneTabScreen
 * collects the InvestigateViewModel flows and keeps its own UI flags (map shown, selected marker,
 * open dialogs), then passes them down to MapPanel. MapPanel turns each CasePlayInfoApi.Position
 * into a PositionMarker through parseFraction. Clicking a marker selects it by name and opens a
 * place dialog whose confirm action sends text through the view model. Launched effects keep the
 * message list at its end as messages arrive, as the last one grows and as the keyboard moves.
 */
package com.peldavex.ai.compose.feature.chat.view

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseCloseStateHolder
import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.compose.feature.chat.view.component.ChatRuleTipDialog
import com.peldavex.ai.compose.feature.chat.view.component.MapLegend
import com.peldavex.ai.compose.feature.chat.view.component.MapMarkerDialog
import com.peldavex.ai.compose.feature.chat.view.component.RuleTipSection
import com.peldavex.ai.compose.feature.chat.view.component.TabContentContainer
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateStateHolder
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel
import com.peldavex.ai.http.api.CasePlayInfoApi
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import res.R
import util.textDimensionResource

/**
 * Draws one map marker, a name label over a dot, inside the caller's Box. x and y are fractions
 * from 0 to 1. BiasAlignment places the whole column within the Box's free space, not its dot
 * centre. So x = 0.25 gives bias -0.5, putting the column's left edge a quarter of the free width
 * in. At x = 0 the column's left edge touches the Box edge.
 */
@Composable
fun BoxScope.PositionMarker(
    name: String,
    x: Float,
    y: Float,
    selected: Boolean,
    onClick: () -> Unit
) {
    // 坐标为 0..1 的比例，映射到 BiasAlignment 的 -1..1
    Column(
        modifier = Modifier
            .align(BiasAlignment(x * 2f - 1f, 2f * y - 1f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label's border and text switch to the highlight colour when selected, so the chosen
        // marker stands out both in text and outline.
        Box(
            modifier = Modifier
                .background(
                    color = Color(0xFF2A2A2A),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dp_2))
                )
                .border(
                    width = dimensionResource(R.dimen.dp_1),
                    color = if (selected) Color(0xFFBF996F) else Color(0xFF4D4635),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dp_2))
                )
                .padding(horizontal = dimensionResource(R.dimen.dp_8), vertical = dimensionResource(R.dimen.dp_2))
        ) {
            Text(
                text = name,
                color = if (selected) Color(0xFFBF996F) else Color(0xFFD0C5AF),
                fontSize = textDimensionResource(R.dimen.sp_12)
            )
        }
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_4)))
        // A fixed 22-unit slot holds the dot. The ring shown when selected does not change the
        // column's size, so the marker does not shift when selection toggles.
        Box(
            modifier = Modifier.size(dimensionResource(R.dimen.dp_22)),
            contentAlignment = Alignment.Center
        ) {
            if (selected) {
                // The selection ring is drawn first, so it sits behind the smaller filled dot
                // centred in the same slot.
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_22))
                        .border(dimensionResource(R.dimen.dp_2), Color(0xFFBF996F), CircleShape)
                )
            }
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_14))
                    .clip(CircleShape)
                    .background(
                        if (selected) Color(0xFFBF996F) else Color(0xFFD0C5AF)
                    )
            )
        }
    }
}

/**
 * Reads a map coordinate string as a fraction from 0 to 1. Values above 1 are read as percentages,
 * and the result is clamped. For example, "0.25" gives 0.25, "25" gives 0.25, "150" gives 1,
 * "-0.3" gives 0, and "1.5" gives 0.015. Exactly "1" stays 1.
 */
fun parseFraction(value: String?): Float {
    // Null or text that is not a number falls back to 0.5, which puts the marker in the centre of
    // the map.
    val v = value?.toFloatOrNull() ?: return 0.5f
    // toFloatOrNull accepts "NaN", and NaN would pass through coerceIn unchanged, so it is caught
    // here and sent to the centre too.
    if (v.isNaN()) return 0.5f
    return if (v > 1f) (v / 100f).coerceIn(0f, 1f) else v.coerceIn(0f, 1f)
}

/**
 * Draws a header row that the caller toggles through onSaveCurrent. When showMap is true, it also
 * draws the map image with markers and a legend laid over it. The loading flag only decides
 * whether the prev and next arrow buttons are shown.
 */
@Composable
fun MapPanel(
    showMap: Boolean,
    mapData: CasePlayInfoApi.MapData?,
    loading: Boolean,
    selectedPointId: String,
    selectedPointName: String,
    onSaveCurrent: () -> Unit,
    onPrev: () -> Unit,
    onNext: () -> Unit,
    onMarkerClick: (CasePlayInfoApi.Position) -> Unit
) {
    // A blank or missing map name falls back to a fixed default title. The same value also labels
    // the image for accessibility.
    val mapName = mapData?.name.orEmpty().ifBlank { "\u73b0\u573a\u5e73\u9762\u56fe" }
    // When the map is folded, the header gets an outer horizontal inset before its background is
    // drawn, so it looks narrower than the open map below it.
    Column(Modifier.fillMaxWidth()) {
        // header row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (showMap) Modifier
                    else Modifier.padding(horizontal = dimensionResource(R.dimen.dp_16))
                )
                .background(Color(0x801F1B16))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onSaveCurrent
                )
                .padding(
                    start = if (loading) 0.dp else dimensionResource(R.dimen.dp_16),
                    top = dimensionResource(R.dimen.dp_12),
                    end = dimensionResource(R.dimen.dp_16),
                    bottom = dimensionResource(R.dimen.dp_12)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The prev button takes the row's leading space. For that reason the start padding
            // above drops to 0 when loading is true.
            if (loading) {
                // The arrow boxes have their own clickable, so taps on them run onPrev or onNext
                // rather than the row's onSaveCurrent.
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_24))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onPrev
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.invest_map_prev_icon),
                        contentDescription = "\u4e0a\u4e00\u5f20",
                        modifier = Modifier.size(dimensionResource(R.dimen.dp_12)),
                        tint = Color.Unspecified
                    )
                }
            }
            Icon(
                painter = painterResource(R.drawable.invest_map_icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.dp_10)),
                tint = Color.Unspecified
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_4)))
            Text(
                mapName,
                color = Color(0xFFEAE1D8),
                fontSize = textDimensionResource(R.dimen.sp_12),
                maxLines = 1
            )
            if (loading) {
                Spacer(Modifier.width(dimensionResource(R.dimen.dp_4)))
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_24))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onNext
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.invest_map_next_icon),
                        contentDescription = "\u4e0b\u4e00\u5f20",
                        modifier = Modifier.size(dimensionResource(R.dimen.dp_12)),
                        tint = Color.Unspecified
                    )
                }
            }
            // The weighted spacer pushes the fold icon to the row's end, whatever the title
            // length.
            Spacer(Modifier.weight(1f))
            // The same fold icon is rotated 180 degrees while the map is open, so one drawable
            // serves both states.
            Icon(
                painter = painterResource(R.drawable.invest_fold_icon),
                contentDescription = if (showMap) "\u6536\u8d77" else "\u5c55\u5f00",
                modifier = Modifier
                    .width(dimensionResource(R.dimen.dp_8))
                    .rotate(if (showMap) 180f else 0f),
                tint = Color.Unspecified
            )
        }

        if (showMap) {
            // The map area has a fixed 254-unit height, with only its bottom corners rounded to
            // join the header above.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.dp_254))
                    .clip(
                        RoundedCornerShape(
                            bottomEnd = dimensionResource(R.dimen.dp_4),
                            bottomStart = dimensionResource(R.dimen.dp_4)
                        )
                    )
                    .background(Color(0xFF1A1A1A))
            ) {
                // A blank URL becomes a null model, so AsyncImage never gets an empty string to
                // load.
                val imageUrl = mapData?.imageUrl?.takeIf { it.isNotBlank() }
                AsyncImage(
                    model = imageUrl,
                    contentDescription = mapName,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(dimensionResource(R.dimen.dp_8))
                        .alpha(0.8f)
                        .border(
                            width = dimensionResource(R.dimen.dp_1),
                            color = Color(0x804D4635)
                        ),
                    contentScale = ContentScale.Fit
                )

                // 标记：每个点一个位置
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(dimensionResource(R.dimen.dp_8))
                ) {
                    // Markers are drawn after the image in the same Box, so they sit on top of it.
                    for (p in mapData?.positions.orEmpty()) {
                        val id = p.name.orEmpty()
                        // The point's name doubles as its id. Points with a blank name are
                        // skipped, so they can neither be drawn nor selected.
                        if (id.isBlank()) continue
                        val px = parseFraction(p.x)
                        val py = parseFraction(p.y)
                        // A non-blank selectedPointName wins, and selection is then by exact name
                        // match. Since names are the ids, two points sharing a name both show as
                        // selected.
                        val selected = if (selectedPointName.isNotBlank()) {
                            id == selectedPointName
                        } else {
                            selectedPointId.isNotBlank() && mapName == selectedPointId
                        }
                        PositionMarker(
                            name = id,
                            x = px,
                            y = py,
                            selected = selected,
                            onClick = { onMarkerClick(p) }
                        )
                    }
                }

                // The legend is drawn last, so it overlays any marker placed near the left middle
                // of the map.
                MapLegend(
                    Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = dimensionResource(R.dimen.dp_8))
                )
            }
        }
    }
}

/**
 * Screen for the investigation scene. The view model defaults to the one Koin provides for the
 * current owner, so reading its flows here shares the state other screens see.
 */
@Composable
fun SceneTabScreen(
    model: InvestigateViewModel = koinViewModel()
) {
    val context: Context = LocalContext.current
    val stateHolder: InvestigateStateHolder = koinInject()
    val closeVm: CaseCloseStateHolder = koinInject()
    val current by model.uiState.collectAsState()
    val statusFlags by model.statusFlags.collectAsState()
    val sending by model.sending.collectAsState()
    val inputText by model.inputText.collectAsState()
    val caseOpened by model.caseOpened.collectAsState()
    val casePlayInfo by model.casePlayInfo.collectAsState()
    val caseOpenLoading by model.caseOpenLoading.collectAsState()
    val currentSpeaker by model.currentSpeaker.collectAsState()
    val currentSpeed by model.currentSpeed.collectAsState()
    val selectedSuspectId by model.selectedSuspectId.collectAsState()
    val suspects by model.suspects.collectAsState()
    // These flags use remember rather than rememberSaveable. A configuration change therefore
    // closes the map and dialogs and clears the selected marker.
    var selectedMapPointId by remember { mutableStateOf("") }
    var showMapDialog by remember { mutableStateOf(false) }
    val clues by model.clues.collectAsState()
    val evidences by model.evidences.collectAsState()
    val userState: UserState = koinInject()
    val userInfo by userState.userInfo.collectAsState()
    val memberInfo by userState.memberInfo.collectAsState()

    // 结案总结：优先 summary，其次 conclusiveTxt
    val summaryRaw: String? = remember(casePlayInfo) {
        // A blank summary counts as missing, so conclusiveTxt is used instead. If both are blank
        // or absent, the result is null.
        casePlayInfo?.summary?.ifBlank { null } ?: casePlayInfo?.conclusiveTxt?.ifBlank { null }
    }

    val listState: LazyListState = rememberLazyListState()
    val messages = current.messages
    // The last message's text length is a key for the scroll effect below. Text growing inside the
    // same message, with the count unchanged, still triggers a scroll. Message types not listed
    // give 0.
    val lastMessageLength = when (val lastMsg = messages.lastOrNull()) {
        is ChatMessage.Narration -> lastMsg.content.length
        is ChatMessage.PlayerMessage -> lastMsg.content.length
        is ChatMessage.SuspectMessage -> lastMsg.content.length
        else -> 0
    }

    // True when the list cannot scroll further forward. This includes a list shorter than the
    // viewport. derivedStateOf makes readers recompose only when this Boolean flips, not on every
    // scroll offset.
    val isAtBottom by remember { derivedStateOf { !listState.canScrollForward } }
    // These use rememberSaveable, so after rotation initialScrollDone stays true and the
    // first-open jump is not repeated.
    var autoScrollToBottom by rememberSaveable { mutableStateOf(true) }
    var userScrolledAway by rememberSaveable { mutableStateOf(false) }
    var initialScrollDone by rememberSaveable { mutableStateOf(false) }
    var lastMessageCount by rememberSaveable { mutableIntStateOf(0) }

    // 新消息或最后一条消息内容变化时滚动到底部
    LaunchedEffect(messages.size, lastMessageLength) {
        if (messages.isEmpty()) return@LaunchedEffect
        val lastIndex = messages.lastIndex
        // The first time messages exist, the list jumps to the end without animation, so opening
        // the tab does not visibly scroll through the history.
        if (!initialScrollDone) {
            listState.scrollToItem(lastIndex)
            initialScrollDone = true
        } else if (autoScrollToBottom && (isAtBottom || !userScrolledAway)) {
            listState.animateScrollToItem(lastIndex)
        }
        lastMessageCount = messages.size
    }

    val density = LocalDensity.current
    val imeBottom = WindowInsets.ime.getBottom(density)
    val imeVisible = imeBottom > 0
    // Keyed on a Boolean, this runs on composition and again only when the keyboard appears or
    // disappears, not on each inset step. sending is read when the effect starts, so a later
    // change to it does not re-run the check.
    LaunchedEffect(imeVisible) {
        if (imeVisible && !sending) {
            model.onKeyboardShown()
        }
    }

    // 键盘高度变化时保持列表停留在底部
    LaunchedEffect(imeBottom) {
        // imeBottom changes on every frame of the keyboard animation. Re-pinning on each change
        // keeps the last item visible as the viewport shrinks. The coerceAtLeast(0) guard keeps
        // the index valid for an empty list.
        if (isAtBottom) {
            listState.scrollToItem((listState.layoutInfo.totalItemsCount - 1).coerceAtLeast(0))
        }
    }

    var showMap by remember { mutableStateOf(false) }
    val maxRounds: Int = remember(casePlayInfo) {
        // The round limit may arrive as text such as "30" or "12.7", which give 30 and 12.
        // Missing, non-numeric, zero or negative values fall back to 50. It is recomputed only
        // when casePlayInfo changes.
        casePlayInfo?.maxRounds?.toFloatOrNull()?.toInt()?.takeIf { it > 0 } ?: 50
    }

    var showRuleTip by remember { mutableStateOf(false) }
    TabContentContainer {
        // The rules, as the compiled InvestChatBackgroundContent2's top bar opens them.
        TextButton(onClick = { showRuleTip = true }, modifier = Modifier.align(Alignment.End)) {
            Text("现场调查说明", color = Color(0xFFC99F63))
        }
        // The header toggles the local showMap flag. Arrows are hidden via loading = false, and
        // selection goes by name only, because selectedPointId is always passed as empty here.
        MapPanel(
            showMap = showMap,
            mapData = casePlayInfo?.mapData,
            loading = false,
            selectedPointId = "",
            selectedPointName = selectedMapPointId,
            onSaveCurrent = { showMap = !showMap },
            onPrev = {},
            onNext = {},
            onMarkerClick = { p -> selectedMapPointId = p.name.orEmpty(); showMapDialog = true }
        )
        SceneMessageList(model, listState, messages, sending, statusFlags, inputText)
    }
    // A marker's place card; "去到这里" sends going there as the player's next action.
    if (showMapDialog) {
        // The place is found again by name. With duplicate names the first match wins. If none
        // matches, a null description goes to the dialog.
        val place = casePlayInfo?.mapData?.positions.orEmpty().firstOrNull { it.name == selectedMapPointId }
        // The confirm action closes the dialog before sending, then sends a fixed prefix joined
        // with the selected point's name as text. The dismiss action only closes the dialog.
        MapMarkerDialog(selectedMapPointId, place?.desc, { showMapDialog = false; model.sendText("前往$selectedMapPointId") }, { showMapDialog = false })
    }
    if (showRuleTip) {
        // The rules dialog shows one untitled section whose text embeds maxRounds, so it reflects
        // the case's own round limit or the fallback of 50.
        ChatRuleTipDialog(
            "现场调查说明",
            listOf(RuleTipSection(null, "每个案件的现场调查最多可进行 ${maxRounds}轮，请合理分配调查次数，仔细观察现场环境，寻找隐藏线索与关键证据。")),
            { showRuleTip = false },
        )
    }
}
