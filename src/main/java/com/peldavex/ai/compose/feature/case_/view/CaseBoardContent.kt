/*
 * Renders the case editor's scrolling column. When invoked with a board, a composer and an int, it
 * emits one reusable layout node and draws these sections inside it in a fixed order: an optional
 * notice banner, title, cover, board, two text inputs, writing style, background music, round
 * count, and a trailing spacer. Every section reads its values from the CaseEditorState given to
 * the constructor. Edits are reported through callbacks built around onAction, the view model or
 * the shared MutableState holders. Each callback is stored in a remembered slot and reused across
 * recompositions until its key check fires. The sequence of remembered-value reads and composer
 * calls must stay the same on every pass, because Compose matches slots by position.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import audio.BgmSelectCallback
import casecore.CaseViewModel
import casecore.InputChangeHandler
import casecore.ValueChangeHandler
import caseeditor.CaseBoard
import caseeditor.CaseEditorState
import caseeditor.CaseSection
import com.peldavex.ai.compose.feature.case_.component.Notices
import com.peldavex.ai.compose.feature.case_.component.SectionActionCallback
import com.peldavex.ai.compose.feature.case.model.PresetWriteStyle
import dimens.DimenRes
import nodes.NodeUpdater
import resources.ResourceDimens
import theme.Spacing

/**
 * Acts as a composable lambda over (board, composer, flags). The MutableState holders are shared
 * with whoever built this object, so callbacks that write to them change state that is visible
 * outside it.
 */
class CaseBoardContent(
    val scrollState: androidx.compose.foundation.y1_2,
    val state: CaseEditorState,
    val onAction: (Any?) -> Unit,
    val caseTitle: String,
    val canShowPreview: Boolean,
    val viewModel: CaseViewModel,
    val onPlayBgm: () -> Unit,
    val isSheetVisible: MutableState<Boolean>,
    val expandedSections: MutableState<Set<String>>,
    val introVisible: MutableState<Boolean>,
    val selectedTab: MutableState<Int>,
    val isPlaying: MutableState<Boolean>,
    val sectionScrollIndex: androidx.compose.runtime.j1_2,
    val bgmTrackIndex: androidx.compose.runtime.j1_2,
) : (CaseBoard, Composer, Int) -> Unit {
    /**
     * Remembered values come back as Any? and are cast to the function type each section expects.
     * Parameter types are erased at runtime, so a stored value of the wrong shape would only fail
     * when the section calls it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(board: CaseBoard, composer: Composer, key: Int) {
        val scrolled = androidx.compose.foundation.i1_2.c(
            androidx.compose.foundation.layout.t2_2.c,
            scrollState,
            true
        )
        val screenPadding = Spacing.ScreenHorizontalPadding
        // Each dimension value comes from ResourceDimens.dimen with the composer, so it is read
        // during this composition. The innermost call receives scrolled, and each outer call
        // receives the result of the call inside it.
        val scrollRoot = androidx.compose.foundation.layout.e2_2.k(
            androidx.compose.foundation.layout.e2_2.k(
                androidx.compose.foundation.layout.e2_2.i(
                    scrolled,
                    ResourceDimens.dimen(composer, DimenRes.dp_20),
                    0.0f,
                    2
                ),
                0.0f,
                ResourceDimens.dimen(composer, DimenRes.dp_16),
                0.0f,
                0.0f,
                13
            ),
            0.0f,
            0.0f,
            0.0f,
            ResourceDimens.dimen(composer, DimenRes.dp_16),
            7
        )
        val defaultArrangement = androidx.compose.foundation.layout.d_2.a
        val measurePolicy = androidx.compose.foundation.layout.x_2.a(
            androidx.compose.foundation.layout.d_2.h(ResourceDimens.dimen(composer, DimenRes.dp_16)),
            androidx.compose.ui.c_2.a_2.m,
            composer,
            0
        )
        // The hash, the composition locals and the materialized modifier are captured before the
        // node starts, so they can be written onto it as soon as it is created or reused.
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = androidx.compose.ui.h.c(composer, scrollRoot)
        val factory = androidx.compose.ui.node.g_2.a_2.b_3
        // Emits the column's layout node and applies its measure policy, locals, key hash and modifier.
        if (composer.applier == null) {
            // With no applier there is nowhere to put a node, so after the e3_2.f call a
            // NullPointerException is thrown and no node work runs.
            androidx.compose.runtime.e3_2.f()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // The first composition at this position builds a new node from factory. Later passes
        // reuse the existing node, and the NodeUpdater calls below refresh its values.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
        NodeUpdater.set(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
        NodeUpdater.setCompositeKeyHash(composer, compositeKeyHash, androidx.compose.ui.node.g_2.a_2.g_4)
        NodeUpdater.initialize(composer, androidx.compose.ui.node.g_2.a_2.h_3)
        NodeUpdater.set(composer, androidx.compose.ui.node.g_2.a_2.d_4, materialized)

        // sectionTasks is read once here and later gives both the intro and the base-info busy
        // flags.
        val notice = state.notice
        val sectionTasks = state.sectionTasks
        // Both branches make an N/C pair with keys that differ by one, and only the non-null
        // branch draws the banner between them. The call pattern therefore stays balanced whether
        // or not a notice exists.
        if (notice == null) {
            composer.N(1482991672)
            composer.C()
        } else {
            composer.N(1482991673)
            Notices.NoticeBanner(notice, null, composer, 0)
            composer.C()
        }

        val title = state.title
        // Each onAction-keyed callback has its own M(onAction) call and its own slot. It is
        // rebuilt when that check returns true or the slot still holds Composer.Empty, and
        // otherwise the stored instance is handed to the section again.
        val titleChanged = composer.M(onAction)
        var onTitleChange = composer.rememberedValue()
        val empty = Composer.Empty
        if (titleChanged || onTitleChange === empty) {
            onTitleChange = androidx.compose.animation.core.j1_2(2, onAction)
            composer.updateRememberedValue(onTitleChange)
        }
        CaseEditorSections.TitleSection(title, onTitleChange as (String) -> Unit, composer, 0)

        val uploadedCover = state.uploadedCover
        // An uploaded cover takes priority over state.coverUrl. For example, if uploadedCover.url
        // is a local upload, that URL is shown even while coverUrl still holds the earlier value.
        val coverSource = if (uploadedCover != null) {
            uploadedCover.url
        } else {
            state.coverUrl
        }
        val coverKind = state.coverKind
        val isCoverGenerating = state.isCoverGenerating
        // The preview shows only when the sheet flag is set and canShowPreview is true. If either
        // is false, the section receives false.
        val previewVisible = isSheetVisible.value && canShowPreview
        var onDismissPreview = composer.rememberedValue()
        // This callback is keyed only on the slot being empty, so it is built once per position
        // and keeps the isSheetVisible holder it first captured.
        if (onDismissPreview === empty) {
            onDismissPreview = androidx.compose.foundation.lazy.layout.j0_2(isSheetVisible, 3)
            composer.updateRememberedValue(onDismissPreview)
        }
        val viewModelChanged = composer.M(viewModel)
        var onSelectCover = composer.rememberedValue()
        // The cover-selection callback is tied to viewModel rather than onAction, so it is rebuilt
        // when the check on viewModel returns true.
        if (viewModelChanged || onSelectCover === empty) {
            onSelectCover = androidx.activity.n_2(viewModel, 17)
            composer.updateRememberedValue(onSelectCover)
        }
        val coverActionChanged = composer.M(onAction)
        var onCoverAction = composer.rememberedValue()
        if (coverActionChanged || onCoverAction === empty) {
            onCoverAction = CaseActionCallback(1, onAction)
            composer.updateRememberedValue(onCoverAction)
        }
        CaseEditorSections.CoverSection(
            coverSource,
            coverKind,
            isCoverGenerating,
            caseTitle,
            previewVisible,
            onDismissPreview as () -> Unit,
            onSelectCover as () -> Unit,
            onCoverAction as () -> Unit,
            composer,
            196608
        )

        val boardActionChanged = composer.M(onAction)
        var onBoardAction = composer.rememberedValue()
        if (boardActionChanged || onBoardAction === empty) {
            onBoardAction = androidx.compose.foundation.lazy.grid.j_2(onAction, 5)
            composer.updateRememberedValue(onBoardAction)
        }
        // Both the section toggle and the tab callback are built only when their slot is empty.
        // They capture expandedSections with introVisible, and selectedTab, respectively.
        var onToggleSection = composer.rememberedValue()
        if (onToggleSection === empty) {
            onToggleSection = androidx.compose.foundation.a_2(expandedSections, 12, introVisible)
            composer.updateRememberedValue(onToggleSection)
        }
        var onTabSelected = composer.rememberedValue()
        if (onTabSelected === empty) {
            onTabSelected = androidx.compose.foundation.gestures.b0_2(selectedTab, 5)
            composer.updateRememberedValue(onTabSelected)
        }
        // Only bits 1 to 3 of key are kept, and 0x6c00 is OR-ed in. For example, key 0x13 gives
        // 0x13 and 0xe = 0x2, then 0x2 or 0x6c00 = 0x6c02.
        CaseEditorSections.BoardSection(
            board,
            state,
            onBoardAction as (Any?, Any?) -> Unit,
            onToggleSection as (Any?) -> Unit,
            onTabSelected as (Any?, Any?) -> Unit,
            composer,
            (key and 0xe) or 0x6c00
        )

        val intro = state.intro
        val introChanged = composer.M(onAction)
        var onIntroChange = composer.rememberedValue()
        if (introChanged || onIntroChange === empty) {
            onIntroChange = androidx.compose.foundation.layout.w1_2(4, onAction)
            composer.updateRememberedValue(onIntroChange)
        }
        val introEventChanged = composer.M(onAction)
        var onIntroEvent = composer.rememberedValue()
        if (introEventChanged || onIntroEvent === empty) {
            onIntroEvent = CaseEventCallback(0, onAction)
            composer.updateRememberedValue(onIntroEvent)
        }
        // The intro is shown as busy while sectionTasks holds an entry for CaseSection.INTRO. Once
        // that entry is removed, the next composition passes false.
        val introBusy = sectionTasks.containsKey(CaseSection.INTRO)
        val introActionChanged = composer.M(onAction)
        var onIntroAction = composer.rememberedValue()
        if (introActionChanged || onIntroAction === empty) {
            onIntroAction = CaseActionCallback(2, onAction)
            composer.updateRememberedValue(onIntroAction)
        }
        CaseEditorSections.TextInputSection(
            "\u6848\u4ef6\u7b80\u4ecb",
            "\uff08\u73a9\u5bb6\u53ef\u89c1\uff09",
            intro,
            "\u7b80\u8ff0\u6848\u4ef6\u7684\u6838\u5fc3\u51b2\u7a81\u4e0e\u5f00\u573a\u5c40\u9762\uff0c\u6216\u8005\u60f3\u5bf9\u4fa6\u63a2\u4eec\u8bf4\u7684\u8bdd\uff0c\u4ec5\u7528\u4e8e\u5438\u5f15\u9605\u8bfb\u8005\u4e0d\u5f71\u54cd\u540e\u7eed\u6848\u4ef6\u751f\u6210...",
            onIntroChange as (String) -> Unit,
            onIntroEvent as () -> Unit,
            introBusy,
            onIntroAction as () -> Unit,
            false,
            composer,
            3126
        )

        // Base info follows the same pattern as the intro, but uses its own handler objects with
        // their own mode numbers, and its busy flag comes from the CaseSection.BASE_INFO entry.
        val baseInfo = state.baseInfo
        val baseInfoChanged = composer.M(onAction)
        var onBaseInfoChange = composer.rememberedValue()
        if (baseInfoChanged || onBaseInfoChange === empty) {
            onBaseInfoChange = InputChangeHandler(1, onAction)
            composer.updateRememberedValue(onBaseInfoChange)
        }
        val baseInfoEventChanged = composer.M(onAction)
        var onBaseInfoEvent = composer.rememberedValue()
        if (baseInfoEventChanged || onBaseInfoEvent === empty) {
            onBaseInfoEvent = CaseCommandCallback(2, onAction)
            composer.updateRememberedValue(onBaseInfoEvent)
        }
        val baseInfoBusy = sectionTasks.containsKey(CaseSection.BASE_INFO)
        val baseInfoActionChanged = composer.M(onAction)
        var onBaseInfoAction = composer.rememberedValue()
        if (baseInfoActionChanged || onBaseInfoAction === empty) {
            onBaseInfoAction = SectionActionCallback(2, onAction)
            composer.updateRememberedValue(onBaseInfoAction)
        }
        CaseEditorSections.TextInputSection(
            "\u6848\u4ef6\u57fa\u672c\u60c5\u51b5",
            "\uff08\u5f71\u54cd\u540e\u7eed\u6848\u4ef6\u751f\u6210\uff09",
            baseInfo,
            "\u4f8b\uff1a\u6c11\u56fd\u4e8c\u5341\u4e09\u5e74\u66b4\u96e8\u591c\uff0c\u96fe\u6e2f\u65e7\u5b85\u4e3b\u4eba\u6c88\u4f2f\u5ddd\u88ab\u53d1\u73b0\u6b7b\u4e8e\u4e66\u623f\u3002\u5b85\u5185\u4e0e\u5916\u754c\u5931\u8054\uff0c\u6240\u6709\u5728\u573a\u8005\u5747\u6709\u5acc\u7591\u3002\uff08\u7ed9\u7cfb\u7edf\u751f\u6210\u6bcf\u5c40\u6848\u4ef6\u7684\u56fa\u5b9a\u4f9d\u636e\uff09",
            onBaseInfoChange as (String) -> Unit,
            onBaseInfoEvent as () -> Unit,
            baseInfoBusy,
            onBaseInfoAction as () -> Unit,
            false,
            composer,
            3126
        )

        val styleMode = state.styleMode
        val presetStyles = state.presetStyles
        // Both sides are trimmed before comparing. For example, a custom style of "  Noir "
        // matches a preset named "Noir", and selectedStyleName becomes the preset's own untrimmed
        // name. A blank custom style skips the search.
        val trimmedStyle = state.customStyle.trim()
        // The preset whose trimmed name equals the trimmed custom style, if any.
        val matchedStyle: PresetWriteStyle? = if (trimmedStyle.length != 0) {
            state.presetStyles.firstOrNull { it.name.trim() == trimmedStyle }
        } else {
            null
        }
        val matchedName = matchedStyle?.name
        // With no match, the style section receives an empty selected name. With duplicate preset
        // names, firstOrNull picks the earliest.
        val selectedStyleName = matchedName ?: ""
        val customStyle = state.customStyle
        val styleTextChanged = composer.M(onAction)
        var onStyleTextChange = composer.rememberedValue()
        if (styleTextChanged || onStyleTextChange === empty) {
            onStyleTextChange = ValueChangeHandler(2, onAction)
            composer.updateRememberedValue(onStyleTextChange)
        }
        val styleSelectChanged = composer.M(onAction)
        var onStyleSelect = composer.rememberedValue()
        if (styleSelectChanged || onStyleSelect === empty) {
            onStyleSelect = androidx.compose.foundation.layout.w1_2(3, onAction)
            composer.updateRememberedValue(onStyleSelect)
        }
        val styleActionChanged = composer.M(onAction)
        var onStyleAction = composer.rememberedValue()
        if (styleActionChanged || onStyleAction === empty) {
            onStyleAction = CaseActionCallback(0, onAction)
            composer.updateRememberedValue(onStyleAction)
        }
        val styleModeChanged = composer.M(onAction)
        var onStyleModeChange = composer.rememberedValue()
        if (styleModeChanged || onStyleModeChange === empty) {
            onStyleModeChange = InputChangeHandler(2, onAction)
            composer.updateRememberedValue(onStyleModeChange)
        }
        CaseEditorSections.StyleSection(
            styleMode,
            presetStyles,
            selectedStyleName,
            customStyle,
            onStyleTextChange as (Any?) -> Unit,
            onStyleSelect as (Any?) -> Unit,
            onStyleAction as () -> Unit,
            onStyleModeChange as (Any?) -> Unit,
            composer,
            0
        )

        val bgmTrack = state.bgmTrack
        val playing = isPlaying.value
        // Both index values are read once per composition and passed as plain values, so the
        // section sees a snapshot taken at the time of this pass.
        val sectionIndex = sectionScrollIndex.u()
        val trackIndex = bgmTrackIndex.u()
        // Track selection is keyed on state through l instead of onAction. Besides state, it
        // captures isPlaying and bgmTrackIndex, so choosing a track can update both holders.
        val stateChanged = composer.l(state)
        var onSelectTrack = composer.rememberedValue()
        if (stateChanged || onSelectTrack === empty) {
            onSelectTrack = BgmSelectCallback(state, 2, isPlaying, bgmTrackIndex)
            composer.updateRememberedValue(onSelectTrack)
        }
        val playbackChanged = composer.M(onAction)
        var onTogglePlayback = composer.rememberedValue()
        if (playbackChanged || onTogglePlayback === empty) {
            // The playback toggle captures isPlaying together with onAction, so it can both flip
            // the local flag and report an action.
            onTogglePlayback = PlaybackActionCallback(0, isPlaying, onAction)
            composer.updateRememberedValue(onTogglePlayback)
        }
        // onPlayBgm is passed in two argument positions, so both of those hooks run the same
        // function.
        CaseEditorSections.BgmSection(
            bgmTrack,
            playing,
            sectionIndex,
            trackIndex,
            onPlayBgm,
            onSelectTrack as () -> Unit,
            onPlayBgm,
            onTogglePlayback as () -> Unit,
            composer,
            0
        )

        val rounds = state.rounds
        val roundsChanged = composer.M(onAction)
        var onRoundsChange = composer.rememberedValue()
        if (roundsChanged || onRoundsChange === empty) {
            // Round-count edits go through a ValueChangeHandler in mode 3, which is distinct from
            // the mode-2 handler used for the style text.
            onRoundsChange = ValueChangeHandler(3, onAction)
            composer.updateRememberedValue(onRoundsChange)
        }
        CaseEditorSections.CountSection(rounds, onRoundsChange as (Any?) -> Unit, composer, 0)

        // The trailing spacer uses the same dp_16 resource and is emitted as the last child.
        val bottomSpace = ResourceDimens.dimen(composer, DimenRes.dp_16)
        androidx.compose.foundation.layout.e2_2.c(
            composer,
            androidx.compose.foundation.layout.t2_2.f(Modifier, bottomSpace)
        )
        // This closes the node opened by startReusableNode, and every section emitted above sits
        // inside it. Moving or dropping this call would leave the node group unbalanced.
        composer.endNode()
    }
}
