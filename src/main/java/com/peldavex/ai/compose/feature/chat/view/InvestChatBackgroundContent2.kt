/*
 * Builds the investigation chat screen when invoked as a three-argument function with a layout
 * scope, a composer and an int of change flags. The body nests four layout blocks: a styled
 * container with the top bar and notice board, then the map panel, the refreshable chat list, and
 * a bottom area with two action buttons and the input bar; the top-start overlay and the dialogs
 * follow outside those blocks. Screen state comes in as l1_2 holders through the constructor.
 * Callbacks capture those holders and the view models, are passed to composer.E and are read back
 * from composer.g on later calls. The composer calls must keep their shown order and count,
 * because each block opening is matched by a later K call and each N key by a C call.
 */
package com.peldavex.ai.compose.feature.chat.view

import android.content.Context

import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.n2_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.i3_2
import androidx.compose.runtime.l1_2
import androidx.compose.runtime.l_2

import com.peldavex.ai.compose.feature.case_.viewmodel.CaseViewModel
import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.compose.feature.chat.model.EvidenceReward
import com.peldavex.ai.compose.feature.chat.view.component.BottomActionButton
import com.peldavex.ai.compose.feature.chat.view.component.ChatInputBar
import com.peldavex.ai.compose.feature.chat.view.component.ChatRuleTipDialog
import com.peldavex.ai.compose.feature.chat.view.component.CloseCaseDialog
import com.peldavex.ai.compose.feature.chat.view.component.EvidenceRewardDialog
import com.peldavex.ai.compose.feature.chat.view.component.FullWidthTopInfoBar
import com.peldavex.ai.compose.feature.chat.view.component.MapMarkerDialog
import com.peldavex.ai.compose.feature.chat.view.component.ModelSelectDialog
import com.peldavex.ai.compose.feature.chat.view.component.NoticeBoard
import com.peldavex.ai.compose.feature.chat.view.component.RuleTipItem
import com.peldavex.ai.compose.feature.chat.view.component.TopStartOverlay
import com.peldavex.ai.compose.feature.chat.viewmodel.ChatUiState
import com.peldavex.ai.compose.feature.chat.viewmodel.ChatViewModel
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel
import com.peldavex.ai.http.api.CasePlayInfoApi

/**
 * Content of the InvestChatBackground scope: top bar, map panel, chat list, input bar and the dialogs.
 */
class InvestChatBackgroundContent2(
    val viewModel: InvestigateViewModel,
    val caseViewModel: CaseViewModel,
    val roundCount: Int,
    isCaseClosed: l1_2<Boolean>,
    val caseData: l1_2<CasePlayInfoApi.Data?>,
    val chatViewModel: ChatViewModel,
    val showRuleTip: l1_2<Boolean>,
    notices: l1_2<List<*>>,
    isLoading: l1_2<Boolean>,
    mapData: l1_2<CasePlayInfoApi.MapData?>,
    evidenceList: l1_2<List<*>>,
    val chatState: l1_2<ChatUiState>,
    val listState: LazyListState,
    val caseId: String,
    inputEnabled: l1_2<*>,
    val context: Context,
    dialogVisibleState: l1_2<*>,
    val selectedModel: l1_2<Boolean>,
    val inputText: l1_2<String>,
    evidenceReward: l1_2<EvidenceReward?>,
    evidenceRewardVisible: l1_2<Boolean>,
    selectedPosition: l1_2<CasePlayInfoApi.Position?>,
    optionList: l1_2<List<*>>,
    subtitle: l1_2<String?>,
    title: l1_2<String?>
) : (Any?, Any?, Any?) -> Any {
    /**
     * Constructor parameters not declared as val are kept here with the type i3_2; the assignment
     * compiles only because l1_2 is assignable to i3_2. In invoke each of them is either read
     * through .value or handed to a change check or callback.
     */
    val isCaseClosed: i3_2<Boolean> = isCaseClosed
    val notices: i3_2<List<*>> = notices
    val isLoading: i3_2<Boolean> = isLoading
    val mapData: i3_2<CasePlayInfoApi.MapData?> = mapData
    val evidenceList: i3_2<List<*>> = evidenceList
    val inputEnabled: i3_2<*> = inputEnabled
    val dialogVisibleState: i3_2<*> = dialogVisibleState
    val evidenceReward: i3_2<EvidenceReward?> = evidenceReward
    val evidenceRewardVisible: i3_2<Boolean> = evidenceRewardVisible
    val selectedPosition: i3_2<CasePlayInfoApi.Position?> = selectedPosition
    val optionList: i3_2<List<*>> = optionList
    val subtitle: i3_2<String?> = subtitle
    val title: i3_2<String?> = title

    /**
     * Needed because objects read back from composer.g() are cast to function types such as () ->
     * Unit, and those casts cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        // The three untyped arguments are cast to the layout scope, the composer and the change
        // flags. A call with other argument types fails here with ClassCastException.
        val scope = p0 as p_2
        val composer = p1 as l_2
        var changed = p2 as Int
        // When the mask 6 bits say nothing about the scope, they are filled from
        // composer.M(scope): 4 if it returns true, 2 otherwise. Example: changed 0 becomes 4 or 2,
        // while changed 18 already has the 2 bit set and is left unchanged.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.M(scope)) 4 else 2
        }
        // The body runs only when composer.B returns true. Its second argument is false only when
        // the bits under mask 0x13 equal 18. Example: changed 18 gives 18 and 0x13 = 18, so the
        // argument is false; changed 4 gives 0, so it is true.
        if (composer.B(changed and 1, (changed and 0x13) != 18)) {
            // These values are shared by the blocks below: the t2_2.c modifier, the d_2.c
            // arrangement, the top alignment and the node factory, and later the g_2.a_2 setter
            // keys.
            val hight = t2_2.c
            val arrangement = androidx.compose.foundation.layout.d_2.c
            val top = androidx.compose.ui.c_2.a_2.m
            val bounds1 = androidx.compose.foundation.layout.x_2.a(arrangement, top, composer, 0)
            val hashCode = java.lang.Long.hashCode(composer.v())
            val v = composer.y()
            val focusReqValThis = androidx.compose.ui.h.c(composer, hight)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3
            // Each of the four blocks starts with this guard. If composer.t() returns null,
            // e3_2.f() runs and a NullPointerException ends the call before any node is created.
            if (composer.t() == null) {
                e3_2.f()
                throw NullPointerException()
            }
            composer.r()
            // composer.m() selects either D(nodeFactory) or z(). Both paths then apply the same
            // setter keys in the same order.
            if (composer.m()) {
                composer.D(nodeFactory)
            } else {
                composer.z()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
            // The setter keys are applied in a fixed order: measure policy from x_2.a, the value
            // from composer.y(), the hash of composer.v(), the reuse key, then the modifier. Every
            // later block repeats this order with its own values.
            ai.b.E0(composer, setMeasurePolicy, bounds1)
            val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
            ai.b.E0(composer, setLocalMap, v)
            val setHash = androidx.compose.ui.node.g_2.a_2.g_4
            ai.b.q0(composer, hashCode, setHash)
            val applyReuse = androidx.compose.ui.node.g_2.a_2.h_3
            ai.b.C0(composer, applyReuse)
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            ai.b.E0(composer, setModifier, focusReqValThis)
            val instance = androidx.compose.ui.i_2.a_2.a
            // Two colors built from fixed numbers by ai.a_2.l are wrapped in b0_2 and passed with
            // the full-width modifier to a4.m0_2.n. The result becomes the second block's
            // modifier, so the top bar and notice board are laid out inside it.
            val modifier = t2_2.d(instance, 1.0f)
            val color1 = ai.a_2.l(4280491801L)
            val color2 = ai.a_2.l(2149785369L)
            val brush = a4.m0_2.n(
                arrayOf(androidx.compose.ui.graphics.b0_2(color1), androidx.compose.ui.graphics.b0_2(color2)),
                14, modifier, null, 6
            )
            val bounds2 = androidx.compose.foundation.layout.x_2.a(arrangement, top, composer, 0)
            val hashCode1 = java.lang.Long.hashCode(composer.v())
            val v1 = composer.y()
            val focusReqValThis2 = androidx.compose.ui.h.c(composer, brush)
            if (composer.t() == null) {
                e3_2.f()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.D(nodeFactory)
            } else {
                composer.z()
            }
            ai.b.E0(composer, setMeasurePolicy, bounds2)
            ai.b.E0(composer, setLocalMap, v1)
            // This one call takes the same hash, setter and reuse arguments that the first block
            // passes through the separate ai.b.q0 and ai.b.C0 calls.
            a4.j0_2.n(hashCode1, composer, setHash, composer, applyReuse)
            ai.b.E0(composer, setModifier, focusReqValThis2)
            // Blank titles fall back to the view model's title
            var topTitle = caseData.value?.title
            // A title made only of spaces is treated like a missing one, so it also falls back.
            if (topTitle != null && topTitle.isBlank()) {
                topTitle = null
            }
            if (topTitle == null) {
                topTitle = viewModel.caseTitle
            }
            // The round uses the same blank-to-null step but falls back to "0". A null caseData, a
            // null round or a round of " " all give "0", which is then passed with two fixed
            // strings to a4.b1_2.k to make the round text.
            var roundNumber = caseData.value?.round
            if (roundNumber != null && roundNumber.isBlank()) {
                roundNumber = null
            }
            if (roundNumber == null) {
                roundNumber = "0"
            }
            val round = a4.b1_2.k("第 ", roundNumber, " 轮调查")
            // btnText depends on isClosed(isCaseClosed), while canClose is the negation of
            // isCaseClosed.value. A closed case therefore gets the first label and a false
            // canClose.
            val btnText = if (isClosed(isCaseClosed)) "查看报告" else "结案"
            val canClose = !isCaseClosed.value
            // Callback pattern used throughout: the object from composer.g() is kept unless it is
            // the marker l_2.a_2.a; in that case a new one is built and passed to composer.E.
            // onBackClick captures nothing, so only the marker check applies.
            var onBackClick = composer.g()
            val empty = l_2.a_2.a
            if (onBackClick === empty) {
                onBackClick = androidx.compose.foundation.w0_2(12)
                composer.E(onBackClick)
            }
            // The checks are joined with the non-short-circuit or, so every composer.M and
            // composer.l call runs on each pass. The close callback is rebuilt when the closed
            // state, either view model or the case data reports a change.
            val changedClose = composer.M(isCaseClosed) or composer.l(viewModel) or composer.M(caseData) or
                    composer.l(chatViewModel)
            var onCloseCaseClick = composer.g()
            if (changedClose || onCloseCaseClick === empty) {
                onCloseCaseClick = androidx.navigationevent.compose.l_2(viewModel, chatViewModel, isCaseClosed, caseData, 2)
                composer.E(onCloseCaseClick)
            }
            var onRuleClick = composer.g()
            if (onRuleClick === empty) {
                // onRuleClick captures only showRuleTip, the same holder that decides at the end
                // whether the rule tip dialog is shown.
                onRuleClick = androidx.compose.foundation.lazy.grid.r_2(showRuleTip, 11)
                composer.E(onRuleClick)
            }
            FullWidthTopInfoBar(
                topTitle, round, onBackClick as () -> Unit, onCloseCaseClick as () -> Unit, false, btnText, canClose,
                0L, null, null, onRuleClick as () -> Unit, composer, 384, 6, 912
            )
            // NoticeBoard is the last child of the styled block, and the composer.K that follows
            // matches that block's opening.
            NoticeBoard(notices.value, composer, 0)
            composer.K()
            val booleanValue = isLoading.value
            val mapValue = mapData.value
            // This is true only for two or more entries: sizes 0 and 1 give false, and size 2
            // gives true.
            val leastTwo = evidenceList.value.size > 1
            // Missing case data or missing fields become empty strings, so the map panel always
            // gets non-null text.
            val hint = caseData.value?.hint ?: ""
            val attackType = caseData.value?.attackType ?: ""
            // The dismiss, previous and next callbacks capture only viewModel. Each is rebuilt
            // only when composer.l(viewModel) reports a change or the marker is found.
            val changedDismiss = composer.l(viewModel)
            var onMapDismiss = composer.g()
            if (changedDismiss || onMapDismiss === empty) {
                onMapDismiss = r1_2(viewModel)
                composer.E(onMapDismiss)
            }
            val changedPrevious = composer.l(viewModel)
            var onMapPrevious = composer.g()
            if (changedPrevious || onMapPrevious === empty) {
                onMapPrevious = ak.s_2(viewModel, 15)
                composer.E(onMapPrevious)
            }
            val changedNext = composer.l(viewModel)
            var onMapNext = composer.g()
            if (changedNext || onMapNext === empty) {
                onMapNext = a7.a_2(viewModel, 20)
                composer.E(onMapNext)
            }
            // The marker callback also captures isCaseClosed, so a change in the closed state
            // rebuilds it as well.
            val changedMarker = composer.M(isCaseClosed) or composer.l(viewModel)
            var onMarkerClick = composer.g()
            if (changedMarker || onMarkerClick === empty) {
                onMarkerClick = androidx.compose.foundation.a_2(viewModel, 16, isCaseClosed)
                composer.E(onMarkerClick)
            }
            InvestigateMapPanel(
                booleanValue, mapValue, leastTwo, hint, attackType, onMapDismiss as () -> Unit,
                onMapPrevious as () -> Unit, onMapNext as () -> Unit, onMarkerClick as (Any?) -> Unit, composer, 0
            )
            // The filtered list is computed again only when composer.M reports that the messages
            // list changed or nothing is stored yet. Otherwise the stored list is used.
            val changedMessages = composer.M(chatState.value.messages)
            var visibleMessages = composer.g()
            if (changedMessages || visibleMessages === empty) {
                val messages = chatState.value.messages
                // index is the position of the last ActionOptions entry. It is -1 when there is
                // none, and then the list is used unchanged.
                val index = messages.indexOfLast { it is ChatMessage.ActionOptions }
                if (index < 0) {
                    visibleMessages = messages
                } else {
                    // Older options are hidden; the latest ones only stay while the player has not answered them
                    val answered = messages.drop(index + 1).any { it is ChatMessage.PlayerMessage }
                    // Example: for [options A, player P, options B, reply R], index is 2. If R is
                    // not a PlayerMessage, answered is false and the result is [P, B, R]. If R is
                    // a PlayerMessage, answered is true, both option entries are dropped and the
                    // result is [P, R].
                    visibleMessages = messages.filterIndexed { position, message ->
                        message !is ChatMessage.ActionOptions || !answered && position == index
                    }
                }
                composer.E(visibleMessages)
            }
            val list41 = visibleMessages as List<*>
            // The refresh state is read from chatState on every pass, while onRefresh is rebuilt
            // only when viewModel changes.
            val refreshState = chatState.value.refreshState
            val changedRefresh = composer.l(viewModel)
            var onRefresh = composer.g()
            if (changedRefresh || onRefresh === empty) {
                onRefresh = s1_2(viewModel)
                composer.E(onRefresh)
            }
            if (!(1.0f > 0.0)) {
                y.a_2.a("invalid weight; must be greater than zero")
            }
            // yc.c_2.a receives the refresh state, the modifier from r1_2(1.0f, true) and
            // onRefresh. Its content comes from o0.f_2.c under key 1895965835 with p1_2, which
            // gets the filtered list rather than the raw messages, along with listState, caseId,
            // the closed state, inputEnabled and chatState.
            yc.c_2.a(
                refreshState, androidx.compose.foundation.layout.r1_2(1.0f, true), null, onRefresh as () -> Unit, null,
                false,
                o0.f_2.c(
                    1895965835,
                    p1_2(viewModel, listState, list41, caseId, isCaseClosed, inputEnabled, chatState),
                    composer
                ),
                composer, 100663296, 244
            )
            // The bottom block has a full-width modifier styled by f_2.b with a fixed color and
            // a1_2.a. It holds a narrow element sized from dp_1, the button row, a second such
            // element and the input bar.
            val fillMax22 = t2_2.d(instance, 1.0f)
            val color12 = ai.a_2.l(4279374354L)
            val color25 = androidx.compose.ui.graphics.a1_2.a
            val color13 = androidx.compose.foundation.f_2.b(fillMax22, color12, color25)
            val bounds3 = androidx.compose.foundation.layout.x_2.a(androidx.compose.foundation.layout.d_2.c, top, composer, 0)
            val hashCode2 = java.lang.Long.hashCode(composer.v())
            val v2 = composer.y()
            val focusReqValThis3 = androidx.compose.ui.h.c(composer, color13)
            if (composer.t() == null) {
                e3_2.f()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.D(nodeFactory)
            } else {
                composer.z()
            }
            ai.b.E0(composer, setMeasurePolicy, bounds3)
            ai.b.E0(composer, setLocalMap, v2)
            ai.b.q0(composer, hashCode2, setHash)
            ai.b.C0(composer, applyReuse)
            ai.b.E0(composer, setModifier, focusReqValThis3)
            val animatedVisibility2 = t2_2.d(instance, 1.0f)
            val spacing = sc.d_2.a
            androidx.compose.foundation.layout.l_2.a(
                androidx.compose.foundation.f_2.b(
                    t2_2.f(animatedVisibility2, th.a_2.q0(composer, nc.c_2.dp_1)), ai.a_2.l(4280952870L), color25
                ),
                composer, 0
            )
            // rowModifier combines full width with the dp_16 and dp_10 dimensions through e2_2.h.
            // rowPolicy comes from n2_2.a with a dp_10 arrangement from d_2.h, while the other
            // blocks take their policy from x_2.a.
            val rowModifier = e2_2.h(
                t2_2.d(instance, 1.0f), th.a_2.q0(composer, nc.c_2.dp_16), th.a_2.q0(composer, nc.c_2.dp_10)
            )
            val rowPolicy = n2_2.a(
                androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composer, nc.c_2.dp_10)),
                androidx.compose.ui.c_2.a_2.j, composer, 0
            )
            val hashCode3 = java.lang.Long.hashCode(composer.v())
            val v3 = composer.y()
            val focusReqValThis4 = androidx.compose.ui.h.c(composer, rowModifier)
            if (composer.t() == null) {
                e3_2.f()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.D(nodeFactory)
            } else {
                composer.z()
            }
            ai.b.E0(composer, setMeasurePolicy, rowPolicy)
            ai.b.E0(composer, setLocalMap, v3)
            a4.j0_2.n(hashCode3, composer, setHash, composer, applyReuse)
            ai.b.E0(composer, setModifier, focusReqValThis4)
            val switchModelIcon = nc.d_2.invest_switch_model_icon
            // The switch-model callback also captures selectedModel, but only a viewModel change
            // rebuilds it.
            val changedSwitch = composer.l(viewModel)
            var onSwitchModel = composer.g()
            if (changedSwitch || onSwitchModel === empty) {
                onSwitchModel = com.peldavex.ai.compose.feature.case_.view.l0_2(viewModel, 3, selectedModel)
                composer.E(onSwitchModel)
            }
            BottomActionButton(switchModelIcon, "切换模型", false, false, onSwitchModel as () -> Unit, composer, 48, 12)
            val clueWallIcon = nc.d_2.invest_clue_wall_icon
            // The clue-wall callback captures the view model, context, case data and
            // dialogVisibleState, and all four are part of its change check.
            val changedClueWall = composer.l(viewModel) or composer.l(context) or composer.M(caseData) or
                    composer.M(dialogVisibleState)
            var onClueWall = composer.g()
            if (changedClueWall || onClueWall === empty) {
                onClueWall = androidx.navigationevent.compose.l_2(viewModel, context, caseData, dialogVisibleState, 3)
                composer.E(onClueWall)
            }
            BottomActionButton(clueWallIcon, "线索墙", false, false, onClueWall as () -> Unit, composer, 48, 12)
            // This closes the row block, so the second narrow element and the input bar sit
            // directly in the bottom block.
            composer.K()
            androidx.compose.foundation.layout.l_2.a(
                androidx.compose.foundation.f_2.b(
                    t2_2.f(t2_2.d(instance, 1.0f), th.a_2.q0(composer, nc.c_2.dp_1)), ai.a_2.l(4280952870L), color25
                ),
                composer, 0
            )
            // A closed case makes the input inactive and uses the first placeholder text. The
            // field's text still comes from inputText either way.
            val inputValue = inputText.value
            val inputActive = !isCaseClosed.value
            val placeholder = if (isCaseClosed.value) "案件已结束" else "输入你想问的问题..."
            val inputModifier = e2_2.k(
                instance, th.a_2.q0(composer, nc.c_2.dp_16), 0.0f, th.a_2.q0(composer, nc.c_2.dp_16),
                th.a_2.q0(composer, nc.c_2.dp_10), 2
            )
            // onValueChange captures only the inputText holder, so the marker check alone decides
            // when it is built.
            var onValueChange = composer.g()
            if (onValueChange === empty) {
                onValueChange = androidx.compose.foundation.text.o_2(inputText, 5)
                composer.E(onValueChange)
            }
            // onSend also captures inputText, but only the closed state, inputEnabled and
            // viewModel are in its change check.
            val changedSend = composer.M(isCaseClosed) or composer.M(inputEnabled) or composer.l(viewModel)
            var onSend = composer.g()
            if (changedSend || onSend === empty) {
                onSend = com.peldavex.ai.compose.feature.home.view.d_2(viewModel, isCaseClosed, inputEnabled, inputText)
                composer.E(onSend)
            }
            ChatInputBar(
                inputValue, onValueChange as (Any?) -> Unit, onSend as () -> Unit, inputModifier, false, null,
                inputActive, placeholder, composer, 48, 112
            )
            // These two K calls match the bottom block and then the outermost block, so the
            // overlay and the dialogs are outside both.
            composer.K()
            composer.K()
            // The overlay is added only while not loading; it is placed through scope.a with the
            // c_2.a_2.d alignment and the dp_8 dimension. Both branches call composer.N with their
            // own key and then composer.C, so the two paths differ only in what comes between
            // those calls.
            if (!isLoading.value) {
                composer.N(1878384158)
                TopStartOverlay(
                    e2_2.k(
                        scope.a(instance, androidx.compose.ui.c_2.a_2.d), th.a_2.q0(composer, nc.c_2.dp_8),
                        0.0f, 0.0f, 0.0f, 14
                    ),
                    composer, 0
                )
                composer.C()
            } else {
                composer.N(1878564826)
                composer.C()
            }
            // CloseCaseDialog is composed on every pass whatever the state. Its callback is
            // rebuilt when either view model reports a change.
            val changedCloseDialog = composer.l(viewModel) or composer.l(caseViewModel)
            var onCloseCase = composer.g()
            if (changedCloseDialog || onCloseCase === empty) {
                onCloseCase = androidx.compose.foundation.j0_2(viewModel, 14, caseViewModel)
                composer.E(onCloseCase)
            }
            CloseCaseDialog(onCloseCase as () -> Unit, composer, 0)
            val reward = evidenceReward.value
            // The reward dialog needs a non-null reward. Its visibility comes from a separate
            // flag, so a reward can be held while that flag is false.
            if (reward == null) {
                composer.N(1879063801)
                composer.C()
            } else {
                composer.N(1879063802)
                val rewardVisible = evidenceRewardVisible.value
                val changedConfirm = composer.l(viewModel)
                var onRewardConfirm = composer.g()
                if (changedConfirm || onRewardConfirm === empty) {
                    onRewardConfirm = w1_2(viewModel)
                    composer.E(onRewardConfirm)
                }
                val changedRewardDismiss = composer.l(viewModel)
                var onRewardDismiss = composer.g()
                if (changedRewardDismiss || onRewardDismiss === empty) {
                    onRewardDismiss = x1_2(viewModel)
                    composer.E(onRewardDismiss)
                }
                EvidenceRewardDialog(
                    reward, rewardVisible, onRewardConfirm as () -> Unit, onRewardDismiss as () -> Unit, composer, 0
                )
                composer.C()
            }
            val position = selectedPosition.value
            if (position == null) {
                composer.N(1879379567)
                composer.C()
            } else {
                composer.N(1879379568)
                // A missing name or address becomes an empty string. The confirm callback captures
                // this position and is rebuilt when composer.M(position) reports a different one.
                val name = position.name ?: ""
                val address = position.address ?: ""
                val changedMarkerConfirm = composer.l(viewModel) or composer.M(position)
                var onMarkerConfirm = composer.g()
                if (changedMarkerConfirm || onMarkerConfirm === empty) {
                    onMarkerConfirm = androidx.compose.foundation.g_2(viewModel, 15, position)
                    composer.E(onMarkerConfirm)
                }
                val changedMarkerDismiss = composer.l(viewModel)
                var onMarkerDismiss = composer.g()
                if (changedMarkerDismiss || onMarkerDismiss === empty) {
                    onMarkerDismiss = y1_2(viewModel)
                    composer.E(onMarkerDismiss)
                }
                MapMarkerDialog(name, address, onMarkerConfirm as () -> Unit, onMarkerDismiss as () -> Unit, composer, 0)
                composer.C()
            }
            // The same selectedModel holder sets the dialog's visibility and is captured by the
            // switch button and by the dismiss, select and close callbacks.
            val modelDialogVisible = selectedModel.value
            val list6 = optionList.value
            val subtitle2 = subtitle.value
            val title2 = title.value
            var onModelDialogDismiss = composer.g()
            if (onModelDialogDismiss === empty) {
                onModelDialogDismiss = androidx.compose.foundation.lazy.staggeredgrid.l_2(selectedModel, 5)
                composer.E(onModelDialogDismiss)
            }
            val changedModelSelect = composer.l(viewModel)
            var onModelSelect = composer.g()
            if (changedModelSelect || onModelSelect === empty) {
                onModelSelect = androidx.compose.animation.core.p1_2(viewModel, 13, selectedModel)
                composer.E(onModelSelect)
            }
            var onModelDialogClose = composer.g()
            if (onModelDialogClose === empty) {
                onModelDialogClose = a6.q_2(selectedModel, 8)
                composer.E(onModelDialogClose)
            }
            ModelSelectDialog(
                modelDialogVisible, list6, subtitle2, title2, onModelDialogDismiss as () -> Unit,
                onModelSelect as (Any?) -> Unit, onModelDialogClose as () -> Unit, composer, 1597440
            )
            // The tip text puts roundCount between two fixed strings, so roundCount 5 puts 5 in
            // the text. One RuleTipItem with a null first argument goes through a.a_2.W0, and the
            // result is the dialog's list.
            if (showRuleTip.value) {
                composer.N(1880495227)
                val listOfNotNull = a.a_2.W0(
                    RuleTipItem(
                        null,
                        a1.a_2.j(
                            "每个案件的现场调查最多可进行 ",
                            roundCount,
                            "轮，请合理分配调查次数，仔细观察现场环境，寻找隐藏线索与关键证据。"
                        )
                    )
                )
                var onRuleTipDismiss = composer.g()
                if (onRuleTipDismiss === empty) {
                    // This callback captures showRuleTip, the holder tested above that onRuleClick
                    // from the top bar also captures.
                    onRuleTipDismiss = androidx.compose.foundation.text.contextmenu.internal.r_2(showRuleTip, 10)
                    composer.E(onRuleTipDismiss)
                }
                ChatRuleTipDialog("现场调查说明", listOfNotNull, onRuleTipDismiss as () -> Unit, composer, 390)
                composer.C()
            } else {
                composer.N(1880832538)
                composer.C()
            }
        } else {
            // Reached when composer.B returns false. Nothing is added and no state holder is read.
            composer.u()
        }
        // Unit satisfies the Any return type of the function interface.
        return Unit
    }
}
