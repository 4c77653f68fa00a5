/*
 * Builds one composable screen section as a function object. Invoke lays out a full-size column
 * and fills it, top to bottom, from the state holders and flags given to the constructor, then
 * emits a notice outside that column through the received scope. Every holder is read through
 * .value during invoke, and isReport and isLoading decide which parts appear and which controls
 * are enabled. Each click callback is read back with composer.g() and replaced through
 * composer.E() only when that read returns the `empty` value or a change check on its captured
 * inputs returns true.
 */
package com.peldavex.ai.compose.feature.chat.view

import ai.AppDatabaseHolder
import ai.ComposeColorUtils
import android.content.Context
import android.view.View
import androidx.activity.m_2
import androidx.activity.n_2
import androidx.compose.animation.core.k0_2
import androidx.compose.foundation.i1_2
import androidx.compose.foundation.j0_2
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.l3_2
import androidx.compose.foundation.layout.m3_2
import androidx.compose.foundation.layout.n2_2
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.r1_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.h2_2
import androidx.compose.material3.k7_2
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.i3_2
import androidx.compose.runtime.l1_2
import androidx.compose.ui.focus.a0_2
import androidx.compose.ui.focus.o_2
import androidx.compose.ui.graphics.a1_2
import androidx.compose.ui.node.g_2
import checks.Preconditions
import com.peldavex.ai.compose.core.ui.component.common.ActionLambda
import com.peldavex.ai.compose.core.ui.component.common.StateAction
import com.peldavex.ai.compose.feature.chat.model.Suspect
import com.peldavex.ai.compose.feature.chat.view.component.InvestChatComponents
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseCloseStateHolder
import com.peldavex.ai.compose.feature.chat.viewmodel.ChatScreenState
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel
import composelambda.TrackedLambdas
import helpers.NodeUpdates
import app.audio.processing.TextUtil
import java.util.WeakHashMap
import kotlin.reflect.KFunction
import app.resources.DimenIds
import app.resources.DrawableIds
import swiperefresh.ListScreen
import compose.theme.DimensionTokens
import dimens.ComposeDimenUtils

/**
 * 审讯背景上的主内容：顶部栏、聊天列表、操作按钮、已选列表、输入栏与推荐提问。
 */
class InvestChatBackgroundContent3(
    viewModel: InterrogateViewModel,
    isReport: Boolean,
    hasActiveCase: Boolean,
    chatState: CaseCloseStateHolder,
    suspectState: l1_2,
    isLoading: l1_2,
    caseTitle: l1_2,
    isSending: l1_2,
    screenState: l1_2,
    listState: LazyListState,
    caseId: String,
    isLoadingAnswerPlaceholder: l1_2,
    hintsEnabled: Boolean,
    inputState: l1_2,
    evidenceList: l1_2,
    inputFocusRequester: a0_2,
    isHintEnabled: l1_2,
    focusManager: o_2,
    context: Context,
    clueKey: String,
    clueState: l1_2,
    isPresentEnabled: l1_2,
    questionText: l1_2,
    isLoadingAnswer: l1_2,
    hasError: l1_2,
    suggestedQuestions: l1_2
) : (p_2, androidx.compose.runtime.l_2, Int) -> Unit {
    /**
     * Constructor arguments are kept as public JVM fields without validation; state holders are
     * not unwrapped here but read through .value on each invoke, so every pass uses their current
     * values.
     */
    @JvmField val viewModel: InterrogateViewModel = viewModel
    @JvmField val isReport: Boolean = isReport
    @JvmField val hasActiveCase: Boolean = hasActiveCase
    @JvmField val chatState: CaseCloseStateHolder = chatState
    @JvmField val suspectState: l1_2 = suspectState
    /**
     * Stored as i3_2 although the parameter is l1_2, which compiles only because l1_2 is
     * assignable to i3_2; this class only reads .value from it, as with the other i3_2 fields.
     */
    @JvmField val isLoading: i3_2 = isLoading
    @JvmField val caseTitle: i3_2 = caseTitle
    @JvmField val isSending: l1_2 = isSending
    @JvmField val screenState: l1_2 = screenState
    @JvmField val listState: LazyListState = listState
    @JvmField val caseId: String = caseId
    @JvmField val isLoadingAnswerPlaceholder: i3_2 = isLoadingAnswerPlaceholder
    /**
     * Only forwarded into ChatListContent; the hint chip and the suggestion block below read the
     * isHintEnabled holder instead.
     */
    @JvmField val hintsEnabled: Boolean = hintsEnabled
    @JvmField val inputState: i3_2 = inputState
    @JvmField val evidenceList: i3_2 = evidenceList
    @JvmField val inputFocusRequester: a0_2 = inputFocusRequester
    /**
     * Kept as l1_2; its value decides hint highlighting and whether suggestions appear, and the
     * holder itself goes into the hint action and its change check.
     */
    @JvmField val isHintEnabled: l1_2 = isHintEnabled
    @JvmField val focusManager: o_2 = focusManager
    @JvmField val context: Context = context
    /**
     * Passed with clueState into the clue-wall ActionLambda and included in that action's change
     * check, so a different key rebuilds the action.
     */
    @JvmField val clueKey: String = clueKey
    @JvmField val clueState: i3_2 = clueState
    @JvmField val isPresentEnabled: i3_2 = isPresentEnabled
    @JvmField val questionText: l1_2 = questionText
    @JvmField val isLoadingAnswer: i3_2 = isLoadingAnswer
    @JvmField val hasError: i3_2 = hasError
    @JvmField val suggestedQuestions: i3_2 = suggestedQuestions

    /**
     * Emits the whole section in one pass; changed holds caller flags that are widened into dirty
     * before deciding whether to emit content or take the else branch at the end.
     */
    override fun invoke(
        scope: p_2,
        composer: androidx.compose.runtime.l_2,
        changed: Int
    ) {
        var dirty = changed
        // When the bits of mask 6 are both clear, composer.M(scope) adds 4 when true or 2 when
        // false; for example changed = 0 with M returning true gives dirty = 4.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.M(scope)) 4 else 2)
        }
        // The second argument is false only when dirty masked by 0x13 equals 18: changed = 18
        // skips the widening (18 and 6 = 2) and gives false, while dirty = 4 gives 4 and 0x13 = 0,
        // so true.
        if (composer.B(dirty and 1, (dirty and 0x13) != 18)) {
            val fillMaxSize = t2_2.c
            val arrangementTop = androidx.compose.foundation.layout.d_2.c
            val alignStart = androidx.compose.ui.c_2.a_2.m
            // The column's policy comes from the top arrangement and start alignment; the bottom
            // panel column below reuses the same two values.
            val columnPolicy = androidx.compose.foundation.layout.x_2.a(arrangementTop, alignStart, composer, 0)
            val columnHash = composer.v().hashCode()
            val columnLocals = composer.y()
            val columnModifier = androidx.compose.ui.h.c(composer, fillMaxSize)
            // This node constructor and the five g_2.a_2 members read below are shared by every
            // node opened later in this method: the top bar box, the bottom column, the option row
            // and the suggestion column.
            val nodeConstructor = g_2.a_2.b_3
            // t() must be non-null before a node is opened; otherwise e3_2.f() runs and a
            // NullPointerException is thrown, and the same guard comes before each node below.
            if (composer.t() == null) {
                e3_2.f()
                throw NullPointerException()
            }
            composer.r()
            // m() chooses between D(nodeConstructor) and z(); either way the same setters run
            // afterwards.
            if (composer.m()) {
                composer.D(nodeConstructor)
            } else {
                composer.z()
            }
            val setMeasurePolicy = g_2.a_2.f_4
            // Applies policy, locals, key hash, the h_3 member and modifier in this order; later
            // nodes keep that order but merge the key hash and h_3 steps into one
            // NodeUpdates.updateKeyHash call.
            AppDatabaseHolder.set(composer, setMeasurePolicy, columnPolicy)
            val setLocals = g_2.a_2.e_4
            AppDatabaseHolder.set(composer, setLocals, columnLocals)
            val setKeyHash = g_2.a_2.g_4
            AppDatabaseHolder.setKeyHash(composer, columnHash, setKeyHash)
            val applyOnDeactivated = g_2.a_2.h_3
            AppDatabaseHolder.checkNode(composer, applyOnDeactivated)
            val setModifier = g_2.a_2.d_4
            AppDatabaseHolder.set(composer, setModifier, columnModifier)

            // Status bar spacer
            val modifier = androidx.compose.ui.i_2.a_2.a
            // Full-width spacer sized through p3_2.d with the f member of l3_2.a_2.c(composer); as
            // the column's first child it sits above the top bar.
            val statusBarWidth = t2_2.d(modifier, 1.0f)
            val insetsCache: WeakHashMap<View, l3_2> = l3_2.w
            e2_2.c(composer, p3_2.d(statusBarWidth, l3_2.a_2.c(composer).f))

            // Top bar box
            val topBarWidth = t2_2.d(modifier, 1.0f)
            // The same color literal is used again for the bottom panel background, so both bars
            // change together only if both literals are edited.
            val panelColor = ComposeColorUtils.color(4279374354L)
            val rectangle = a1_2.a
            val topBarModifier = androidx.compose.foundation.f_2.b(topBarWidth, panelColor, rectangle)
            val topStart = androidx.compose.ui.c_2.a_2.a
            // Box policy aligned to topStart with false as its second argument; topStart is reused
            // at the end to place the notice through scope.a.
            val boxPolicy = androidx.compose.foundation.layout.l_2.d(topStart, false)
            val boxHash = composer.v().hashCode()
            val boxLocals = composer.y()
            val boxModifier = androidx.compose.ui.h.c(composer, topBarModifier)
            if (composer.t() == null) {
                e3_2.f()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.D(nodeConstructor)
            } else {
                composer.z()
            }
            AppDatabaseHolder.set(composer, setMeasurePolicy, boxPolicy)
            AppDatabaseHolder.set(composer, setLocals, boxLocals)
            NodeUpdates.updateKeyHash(boxHash, composer, setKeyHash, composer, applyOnDeactivated)
            AppDatabaseHolder.set(composer, setModifier, boxModifier)

            // A null suspect gives an empty name rather than null. The round text below is null
            // while loading or when the round is null or blank; otherwise TextUtil.formatRound
            // wraps it in a fixed prefix and suffix.
            val uid = (suspectState.value as Suspect?)?.name ?: ""

// Round text
            val round = if (!(isLoading.value as Boolean)) {
                (suspectState.value as Suspect?)
                    ?.round
                    ?.takeIf { it.isNotBlank() }
                    ?.let { TextUtil.formatRound("第 ", it, " 轮询问") }
            } else null

// Archive button
            val archiveText = if (isReport) "查看报告" else "结案"
            // Enabled only outside report mode; the same flag is also passed to the hint and
            // present chips and to the input bar, so report mode changes all of them at once.
            val isArchiveEnabled = !isReport
            // Visibility depends only on isLoading and enabling only on isReport, so in report
            // mode the button is passed as visible but not enabled.
            val isArchiveVisible = !(isLoading.value as Boolean)

            val bgColor = ComposeColorUtils.color(4293967474L)
            val roleTag = (suspectState.value as Suspect?)?.cleanRoleTag
            // Falls back in two steps: a non-blank caseTitle wins, else a non-blank mood, else
            // null; e.g. a blank caseTitle and mood "calm" give "calm".
            val subtitle = (caseTitle.value as String).takeIf { it.isNotBlank() }
                ?: ((suspectState.value as Suspect?)?.mood ?: "").takeIf { it.isNotBlank() }

            val empty = androidx.compose.runtime.l_2.a_2.a
            // The back action is built once with x_2(15) when the read returns `empty` and is
            // never rebuilt afterwards, since no change check guards it.
            var backAction = composer.g()
            if (backAction === empty) {
                backAction = androidx.compose.foundation.gestures.x_2(15)
                composer.E(backAction)
            }
            val onBack = backAction as () -> Unit
            // Uses non-short-circuit `or`, so all four checks run on every pass in a fixed order;
            // the action is rebuilt when any of them returns true or the read returns `empty`.
            val archiveChanged = composer.d(isReport) or composer.l(viewModel) or
                composer.d(hasActiveCase) or composer.l(chatState)
            var archiveAction = composer.g()
            if (archiveChanged || archiveAction === empty) {
                archiveAction = ArchiveClickAction(isReport, viewModel, hasActiveCase, chatState)
                composer.E(archiveAction)
            }
            val archiveFunction = archiveAction as () -> Unit
            // No change check guards this action, so StateAction(isSending, 5) is created only
            // when the read returns `empty`.
            var stateAction = composer.g()
            if (stateAction === empty) {
                stateAction = StateAction(isSending, 5)
                composer.E(stateAction)
            }

            // Argument order must match InvestTopBar's parameters; the three trailing integers are
            // fixed literals and are not derived from dirty.
            InvestChatComponents.InvestTopBar(
                uid,
                round,
                onBack,
                archiveFunction,
                isArchiveVisible,
                archiveText,
                isArchiveEnabled,
                bgColor,
                roleTag,
                subtitle,
                stateAction as () -> Unit,
                composer,
                12583296,
                6,
                0
            )
            // Closes the top bar box. Each node opened with r() in this method is matched by one
            // K() call, and the outer column's own K() comes at the very end.
            composer.K()

            // Chat list
            val uiState = (screenState.value as ChatScreenState).uiState
            // uiState comes from the current ChatScreenState. The retry reference is rebuilt only
            // when the viewModel check returns true, then cast to KFunction and then to a
            // no-argument function.
            val retryChanged = composer.l(viewModel)
            var retryRef = composer.g()
            if (retryChanged || retryRef === empty) {
                retryRef = RetryRequestRef(viewModel)
                composer.E(retryRef)
            }
            val retryFunction = retryRef as KFunction<*>
            // Inlined weight check
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            val weight = r1_2(1.0f, true)
            val onRetry = retryFunction as () -> Unit
            // The list body goes through TrackedLambdas.rememberLambda under a fixed key;
            // ChatListContent receives the holders themselves rather than their current values.
            val listContent = TrackedLambdas.rememberLambda(
                -272927175,
                ChatListContent(
                    viewModel,
                    listState,
                    screenState,
                    suspectState,
                    caseId,
                    isReport,
                    isLoadingAnswerPlaceholder,
                    hintsEnabled,
                    inputState
                ),
                composer
            )
            // The chat list is placed after the top bar box and before the bottom panel in the
            // column's order; weight, retry and empty content come from the values built just
            // above.
            ListScreen.ListScreen(
                uiState,
                weight,
                null,
                onRetry,
                ChatListDefaults.emptyContent,
                false,
                listContent,
                composer,
                102236160,
                180
            )

            // Bottom panel
            val bottomBackground = m3_2.c(
                androidx.compose.foundation.f_2.b(
                    t2_2.d(modifier, 1.0f),
                    ComposeColorUtils.color(4279374354L),
                    rectangle
                )
            )
            val spacing = DimensionTokens.spacing
            // The bottom panel has the same full width and color as the top bar, passes through
            // m3_2.c, and e2_2.k then applies dp_16 in its fourth value position.
            val bottomModifier = e2_2.k(
                bottomBackground, 0.0f, 0.0f, 0.0f,
                ComposeDimenUtils.dimenDp(composer, DimenIds.dp_16), 7
            )
            // A second column with the same arrangement and alignment holds the options, selected
            // items, input bar and suggestions, so all of them stack inside the bottom panel.
            val bottomPolicy = androidx.compose.foundation.layout.x_2.a(arrangementTop, alignStart, composer, 0)
            val bottomHash = composer.v().hashCode()
            val bottomLocals = composer.y()
            val bottomNodeModifier = androidx.compose.ui.h.c(composer, bottomModifier)
            if (composer.t() == null) {
                e3_2.f()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.D(nodeConstructor)
            } else {
                composer.z()
            }
            AppDatabaseHolder.set(composer, setMeasurePolicy, bottomPolicy)
            AppDatabaseHolder.set(composer, setLocals, bottomLocals)
            NodeUpdates.updateKeyHash(bottomHash, composer, setKeyHash, composer, applyOnDeactivated)
            AppDatabaseHolder.set(composer, setModifier, bottomNodeModifier)

            val loading = isLoading.value as Boolean
            // The option row and its two dividers appear only when not loading; the loading branch
            // only calls N with its own literal and then C, so both branches keep the same
            // pairing.
            if (!loading) {
                composer.N(613730421)
                InvestChatPanels.DividerPlaceholder(composer, 0)
                // The row is full width, passes through i1_2.c with i1_2.b(composer), then through
                // e2_2.h with dp_16 and dp_10; its children are spaced dp_10 apart with the j
                // alignment.
                val rowModifier = e2_2.h(
                    i1_2.c(t2_2.d(modifier, 1.0f), i1_2.b(composer), false),
                    ComposeDimenUtils.dimenDp(composer, DimenIds.dp_16),
                    ComposeDimenUtils.dimenDp(composer, DimenIds.dp_10)
                )
                val rowPolicy = n2_2.a(
                    androidx.compose.foundation.layout.d_2.h(ComposeDimenUtils.dimenDp(composer, DimenIds.dp_10)),
                    androidx.compose.ui.c_2.a_2.j,
                    composer,
                    0
                )
                val rowHash = composer.v().hashCode()
                val rowLocals = composer.y()
                val rowNodeModifier = androidx.compose.ui.h.c(composer, rowModifier)
                if (composer.t() == null) {
                    e3_2.f()
                    throw NullPointerException()
                }
                composer.r()
                if (composer.m()) {
                    composer.D(nodeConstructor)
                } else {
                    composer.z()
                }
                AppDatabaseHolder.set(composer, setMeasurePolicy, rowPolicy)
                AppDatabaseHolder.set(composer, setLocals, rowLocals)
                NodeUpdates.updateKeyHash(rowHash, composer, setKeyHash, composer, applyOnDeactivated)
                AppDatabaseHolder.set(composer, setModifier, rowNodeModifier)

                val hintIcon = DrawableIds.invest_hint_icon
                // Highlighted only when isHintEnabled holds true outside report mode; e.g. hints
                // on during a report give false.
                val hintHighlighted = (isHintEnabled.value as Boolean) && !isReport
                // The hint action captures viewModel, focusManager and the isHintEnabled holder
                // with tag 2, and is rebuilt when any of the three checks returns true.
                val hintChanged = composer.M(isHintEnabled) or composer.l(viewModel) or composer.l(focusManager)
                var hintAction = composer.g()
                if (hintChanged || hintAction === empty) {
                    hintAction = androidx.compose.foundation.text.input.internal.selection.d_2(
                        viewModel, 2, focusManager, isHintEnabled
                    )
                    composer.E(hintAction)
                }
                InvestChatComponents.OptionChip(
                    hintIcon, "辅助提问", hintHighlighted, isArchiveEnabled,
                    hintAction as () -> Unit, composer, 48, 0
                )

                val presentIcon = DrawableIds.invest_present_evidence_icon
                val presentHighlighted = (isPresentEnabled.value as Boolean) && !isReport
                // The present action depends only on viewModel, so it is rebuilt only when that
                // check returns true or the read returns `empty`.
                val presentChanged = composer.l(viewModel)
                var presentAction = composer.g()
                if (presentChanged || presentAction === empty) {
                    presentAction = m_2(viewModel, 20)
                    composer.E(presentAction)
                }
                InvestChatComponents.OptionChip(
                    presentIcon, "出示证物", presentHighlighted, isArchiveEnabled,
                    presentAction as () -> Unit, composer, 48, 0
                )

                val profileIcon = DrawableIds.invest_profile_icon
                val profileChanged = composer.l(viewModel)
                var profileAction = composer.g()
                if (profileChanged || profileAction === empty) {
                    profileAction = n_2(viewModel, 18)
                    composer.E(profileAction)
                }
                // The profile and clue-wall chips always pass false for both flags and 12 as the
                // last argument, unlike the hint and present chips, so report mode does not change
                // them.
                InvestChatComponents.OptionChip(
                    profileIcon, "角色档案", false, false,
                    profileAction as () -> Unit, composer, 48, 12
                )

                val clueWallIcon = DrawableIds.invest_clue_wall_icon
                // Rebuilt when the viewModel, context, clueKey or clueState check returns true;
                // ActionLambda receives all four plus tag 1.
                val clueChanged = composer.l(viewModel) or composer.l(context) or
                    composer.M(clueKey) or composer.M(clueState)
                var clueAction = composer.g()
                if (clueChanged || clueAction === empty) {
                    clueAction = ActionLambda(viewModel, context, clueKey, clueState, 1)
                    composer.E(clueAction)
                }
                InvestChatComponents.OptionChip(
                    clueWallIcon, "线索墙", false, false,
                    clueAction as () -> Unit, composer, 48, 12
                )
                // Closes the option row before the second divider, so that divider sits below the
                // row inside the bottom column.
                composer.K()
                InvestChatPanels.DividerPlaceholder(composer, 0)
                composer.C()
            } else {
                composer.N(616754688)
                composer.C()
            }

            // Selected items
            if (!(evidenceList.value as List<*>).isEmpty()) {
                // Runs only when evidenceList holds at least one item; the empty case has its own
                // N/C pair with a different literal.
                composer.N(616875588)
                val items = evidenceList.value as List<*>
                val itemChanged = composer.l(viewModel)
                var itemRef = composer.g()
                if (itemChanged || itemRef === empty) {
                    itemRef = SelectedItemRef(viewModel)
                    composer.E(itemRef)
                }
                // The reference is cast twice, first to KFunction and then to a one-argument
                // function, so SelectedItemRef must also be a (Any?) -> Unit or this line throws
                // at runtime.
                val onItemClick = (itemRef as KFunction<*>) as (Any?) -> Unit
                val startPadding = ComposeDimenUtils.dimenDp(composer, DimenIds.dp_16)
                val endPadding = ComposeDimenUtils.dimenDp(composer, DimenIds.dp_16)
                // The row gets dp_16 start and end values, dp_10 in the second position and 0 at
                // the bottom; the input bar below uses the same shape.
                InvestChatPanels.SelectedItemsRow(
                    items,
                    onItemClick,
                    e2_2.k(modifier, startPadding, ComposeDimenUtils.dimenDp(composer, DimenIds.dp_10), endPadding, 0.0f, 8),
                    composer,
                    0
                )
                composer.C()
            } else {
                composer.N(617179264)
                composer.C()
            }

            // Input bar
            val question = questionText.value as String
            // The text-change handler h2_2(questionText, 6) is created once and never rebuilt,
            // since no change check guards it.
            var questionChange = composer.g()
            if (questionChange === empty) {
                questionChange = h2_2(questionText, 6)
                composer.E(questionChange)
            }
            val onQuestionChange = questionChange as (Any?) -> Unit
            // Send is rebuilt when the isReport, inputState, evidenceList or viewModel check
            // returns true; SendQuestionAction also captures the questionText holder.
            val sendChanged = composer.d(isReport) or composer.M(inputState) or
                composer.M(evidenceList) or composer.l(viewModel)
            var sendAction = composer.g()
            if (sendChanged || sendAction === empty) {
                sendAction = SendQuestionAction(isReport, viewModel, inputState, questionText, evidenceList)
                composer.E(sendAction)
            }
            val onSend = sendAction as () -> Unit
            val inputStart = ComposeDimenUtils.dimenDp(composer, DimenIds.dp_16)
            val inputEnd = ComposeDimenUtils.dimenDp(composer, DimenIds.dp_16)
            val inputModifier = e2_2.k(
                modifier, inputStart, ComposeDimenUtils.dimenDp(composer, DimenIds.dp_10), inputEnd, 0.0f, 8
            )
            // True only with at least one evidence item outside report mode; e.g. two items in
            // report mode give false.
            val hasPendingItems = !(evidenceList.value as List<*>).isEmpty() && !isReport
            // The placeholder depends only on isReport, while the enabled flag passed next comes
            // from the same condition through isArchiveEnabled.
            val placeholder = if (isReport) "案件已结束" else "输入你想问的问题..."
            InvestChatComponents.ChatInputBar(
                question,
                onQuestionChange,
                onSend,
                inputModifier,
                hasPendingItems,
                inputFocusRequester,
                isArchiveEnabled,
                placeholder,
                composer,
                1769520,
                0
            )

            // Suggested questions
            if ((isHintEnabled.value as Boolean) && !isReport && !(isLoading.value as Boolean)) {
                // Suggestions appear only with hints on, outside report mode, and when not
                // loading; if any of these fails, the else branch runs, which only calls N with
                // its own literal and then C.
                composer.N(618631800)
                val suggestionWidth = t2_2.d(modifier, 1.0f)
                val suggestionStart = ComposeDimenUtils.dimenDp(composer, DimenIds.dp_16)
                val suggestionEnd = ComposeDimenUtils.dimenDp(composer, DimenIds.dp_16)
                val suggestionModifier = e2_2.k(
                    suggestionWidth, suggestionStart,
                    ComposeDimenUtils.dimenDp(composer, DimenIds.dp_10), suggestionEnd, 0.0f, 8
                )
                // The suggestion column spaces its children dp_10 apart through d_2.h and uses the
                // same start alignment as the outer columns.
                val suggestionPolicy = androidx.compose.foundation.layout.x_2.a(
                    androidx.compose.foundation.layout.d_2.h(ComposeDimenUtils.dimenDp(composer, DimenIds.dp_10)),
                    alignStart,
                    composer,
                    0
                )
                val suggestionHash = composer.v().hashCode()
                val suggestionLocals = composer.y()
                val suggestionNodeModifier = androidx.compose.ui.h.c(composer, suggestionModifier)
                if (composer.t() == null) {
                    e3_2.f()
                    throw NullPointerException()
                }
                composer.r()
                if (composer.m()) {
                    composer.D(nodeConstructor)
                } else {
                    composer.z()
                }
                AppDatabaseHolder.set(composer, setMeasurePolicy, suggestionPolicy)
                AppDatabaseHolder.set(composer, setLocals, suggestionLocals)
                NodeUpdates.updateKeyHash(suggestionHash, composer, setKeyHash, composer, applyOnDeactivated)
                AppDatabaseHolder.set(composer, setModifier, suggestionNodeModifier)
                // isLoadingAnswer is checked before hasError, so when both are true the loading
                // panel is shown and the error retry is not built.
                if (isLoadingAnswer.value as Boolean) {
                    composer.N(1912380675)
                    InvestChatPanels.SuggestionsLoading(composer, 0)
                    composer.C()
                } else if (hasError.value as Boolean) {
                    composer.N(1912383116)
                    // The error retry is a member reference rebuilt when the viewModel check
                    // returns true, then cast to a no-argument function for SuggestionsError.
                    val errorChanged = composer.l(viewModel)
                    var errorRef = composer.g()
                    if (errorChanged || errorRef === empty) {
                        errorRef = RetrySuggestionsRef(viewModel)
                        composer.E(errorRef)
                    }
                    InvestChatPanels.SuggestionsError((errorRef as KFunction<*>) as () -> Unit, composer, 0)
                    composer.C()
                } else {
                    // With an empty list a fixed sp_12 text is shown, offset through e2_2.i with
                    // dp_10; the long run of nulls and zeros after it is passed as given.
                    if ((suggestedQuestions.value as List<*>).isEmpty()) {
                        composer.N(-845469781)
                        val fontSize = ComposeColorUtils.sp(composer, DimenIds.sp_12)
                        val textColor = ComposeColorUtils.color(4287267704L)
                        k7_2.b(
                            "暂无推荐提问，先自己问问吧",
                            e2_2.i(modifier, 0.0f, ComposeDimenUtils.dimenDp(composer, DimenIds.dp_10), 1),
                            textColor, fontSize, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262120
                        )
                        composer.C()
                    } else {
                        composer.N(-845096541)
                        // Each suggestion reads two stored actions in list order; e.g. two
                        // suggestions give two chips and four g() reads. Both checks include
                        // composer.M(suggestion), so a different string at the same position
                        // rebuilds both actions.
                        for (suggestion in suggestedQuestions.value as List<String>) {
                            val askChanged = composer.l(viewModel) or composer.M(suggestion)
                            var askAction = composer.g()
                            if (askChanged || askAction === empty) {
                                askAction = j0_2(viewModel, 11, suggestion)
                                composer.E(askAction)
                            }
                            val onAsk = askAction as () -> Unit
                            val fillChanged = composer.M(suggestion) or composer.l(viewModel)
                            var fillAction = composer.g()
                            if (fillChanged || fillAction === empty) {
                                // The fill action captures the suggestion, viewModel, the input
                                // focus requester and the questionText holder with tag 1; its
                                // change check covers only suggestion and viewModel.
                                fillAction = k0_2(suggestion, viewModel, inputFocusRequester, questionText, 1)
                                composer.E(fillAction)
                            }
                            InvestChatPanels.SuggestionChip(suggestion, onAsk, fillAction as () -> Unit, composer, 0)
                        }
                        composer.C()
                    }
                }
                // Closes the suggestion column; the C() that follows pairs with N(618631800).
                composer.K()
                composer.C()
            } else {
                composer.N(620546112)
                composer.C()
            }
            // These two K() calls close the bottom panel column first and then the outer column.
            composer.K()
            composer.K()
            // Emitted after both columns are closed, so the notice belongs to the received scope
            // rather than to the column; scope.a aligns it to topStart, and e2_2.k adds dp_10 and
            // dp_190 values.
            InvestChatComponents.AiGeneratedNotice(
                e2_2.k(
                    scope.a(modifier, topStart),
                    ComposeDimenUtils.dimenDp(composer, DimenIds.dp_10),
                    ComposeDimenUtils.dimenDp(composer, DimenIds.dp_190),
                    0.0f,
                    0.0f,
                    12
                ),
                composer,
                0
            )
        } else {
            // Taken when B returns false: no content is emitted on this pass and composer.u() is
            // called instead.
            composer.u()
        }
    }
}
