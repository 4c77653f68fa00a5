/*
 * Stores seven untyped slots plus a kind code, then casts the slots back when invoked as a
 * composable. Kind 0 shows a horizontal pager of case-record pages. Kind 1 shows an invite poster
 * recorded into a graphics layer. Any other kind shows a share-poster sheet with save and share
 * actions. The typed constructor fills only the pager slots, so every other kind must come through
 * the general constructor with slots in the order invoke reads them.
 */
package com.peldavex.ai.compose.feature.mine.view

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import com.peldavex.ai.compose.feature.share.view.component.PosterSaveAction
import com.peldavex.ai.compose.feature.share.view.component.PosterShareAction
import com.peldavex.ai.compose.feature.share.view.component.SharePosterSheet
import kotlinx.coroutines.CoroutineScope
import theme.scaledDp

/**
 * 多用途内容块：根据 kind 渲染不同内容，
 * 0 为分页列表，1 为邀请海报，其余为分享海报面板。
 */
class MultiSlotComposable {
    /**
     * A slot's meaning depends on kind, and invoke decides each slot's type by branch, so slot
     * order in a constructor and the casts in invoke must change together.
     */
    private val firstArg: Any?
    private val secondArg: Any?
    private val thirdArg: Any?
    private val fourthArg: Any?
    private val fifthArg: Any?
    private val sixthArg: Any?
    private val seventhArg: Any?
    private val kind: Int

    constructor(
        pagerState: PagerState,
        onPageChanged: (Int) -> Unit,
        reviews: List<*>,
        onItemClick: (Int) -> Unit,
        onLikeClick: (Int) -> Unit,
        onCommentClick: (Int) -> Unit,
        onRetry: (Int) -> Unit,
    ) {
        kind = KIND_PAGER
        firstArg = pagerState
        secondArg = onPageChanged
        // reviews goes to the seventh slot and onRetry to the sixth, matching the pager branch's
        // casts rather than the parameter order.
        seventhArg = reviews
        thirdArg = onItemClick
        fourthArg = onLikeClick
        fifthArg = onCommentClick
        sixthArg = onRetry
    }

    /**
     * The sixth and seventh slots are typed State, so passing kind 0 here makes the pager branch
     * fail when it casts sixthArg to a function. For kind 1 both slots must hold String values;
     * for other kinds both must be MutableState, and the sixth must hold a Boolean.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        fifthArg: Any?,
        sixthArg: State<*>,
        seventhArg: State<*>,
        kind: Int,
    ) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.fifthArg = fifthArg
        this.sixthArg = sixthArg
        this.seventhArg = seventhArg
    }

    @Composable
    operator fun invoke(scope: Any?) {
        // A slot holding the wrong type throws ClassCastException during composition, not during
        // construction.
        when (kind) {
            KIND_PAGER -> {
                val pagerState = firstArg as PagerState
                @Suppress("UNCHECKED_CAST")
                val onPageChanged = secondArg as (Int) -> Unit
                val reviews = seventhArg as List<*>
                @Suppress("UNCHECKED_CAST")
                val onItemClick = thirdArg as (Int) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onLikeClick = fourthArg as (Int) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onCommentClick = fifthArg as (Int) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onRetry = sixthArg as (Int) -> Unit
                // Each page builds a fresh CaseRecordPageContent and calls it with the pager's
                // scope and page index, so all pages share the same callbacks and review list.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                ) { page ->
                    CaseRecordPageContent(
                        onPageChanged,
                        reviews,
                        onItemClick,
                        onLikeClick,
                        onCommentClick,
                        onRetry,
                    )(this, page)
                }
            }
            KIND_INVITE_POSTER -> {
                val title = firstArg as String
                val value = secondArg as String
                val label = thirdArg as String
                val caption = fourthArg as String
                val graphicsLayer = fifthArg as GraphicsLayer
                @Suppress("UNCHECKED_CAST")
                val registerRewardState = sixthArg as State<String>
                @Suppress("UNCHECKED_CAST")
                val inviteRewardState = seventhArg as State<String>
                // Reading both states here makes this branch recompose whenever either reward text
                // changes.
                val registerReward = registerRewardState.value
                val inviteReward = inviteRewardState.value
                // A blank reward drops its sentence. With a register reward of "10" and a blank
                // invite reward, there is one line, and rewardTip is that line plus a final
                // exclamation mark. If both are blank, the tip is empty.
                val rewardLines = buildList {
                    if (registerReward.isNotBlank()) {
                        add("注册侦探录即可获得 " + registerReward + "金币")
                    }
                    if (inviteReward.isNotBlank()) {
                        add("输入邀请码再得 " + inviteReward + "金币")
                    }
                }
                val rewardTip = if (rewardLines.isEmpty()) "" else rewardLines.joinToString(" ") + "！"
                InvitePoster(
                    title,
                    value,
                    label,
                    caption,
                    rewardTip,
                    Modifier
                        .statusBarsPadding()
                        .padding(top = scaledDp(87))
                        .width(scaledDp(345))
                        .drawWithContent {
                            // Each draw records the poster into graphicsLayer and then draws that
                            // layer, so the layer holds the last drawn poster for any other holder
                            // of the same layer.
                            graphicsLayer.record { this@drawWithContent.drawContent() }
                            drawLayer(graphicsLayer)
                        },
                )
            }
            else -> {
                val posterState = firstArg as MutableState<*>
                val context = secondArg as Context
                val coroutineScope = thirdArg as CoroutineScope
                val graphicsLayer = fourthArg as GraphicsLayer
                @Suppress("UNCHECKED_CAST")
                val onDismiss = fifthArg as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val sheetVisibleState = sixthArg as MutableState<Boolean>
                val savingState = seventhArg as MutableState<*>
                val sheetVisible = sheetVisibleState.value
                // The keys leave out savingState and sheetVisibleState, so the save action keeps
                // the instances it first captured until one of the four keys changes.
                val onSave = remember(posterState, context, coroutineScope, graphicsLayer) {
                    PosterSaveAction(context, coroutineScope, posterState, graphicsLayer, savingState, sheetVisibleState)
                }
                // The share action is rebuilt only when the poster state or the context instance
                // changes.
                val onShare = remember(posterState, context) {
                    PosterShareAction(context, posterState)
                }
                SharePosterSheet(sheetVisible, onSave, onShare, onDismiss)
            }
        }
    }

    /**
     * Any kind other than these two selects the share-sheet branch.
     */
    companion object {
        private const val KIND_PAGER = 0
        private const val KIND_INVITE_POSTER = 1
    }
}
