package com.peldavex.ai.compose.feature.case_.view

import ai.feature.mvi.CaseCreateAction
import ai.feature.mvi.CaseEditUiState
import ai.feature.mvi.CaseEditIntent
import ai.feature.mvi.CaseRoleUiState
import ai.feature.mvi.CaseTag
import ai.feature.mvi.CaseTagBoard
import ai.feature.mvi.GenerateTarget
import rolesetup.AddSoundUiIntent
import app.casefeature.navigation.SoundSelect
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectState
import org.koin.compose.koinInject
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import ai.feature.mvi.TagCategory
import ai.feature.mvi.UiState2
import mvi.CaseMapIntent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import app.state3.Resource
import caseroutes.BgmRoute
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.ui.component.loading.LoadingIndicator
import com.peldavex.ai.bean.AddSoundBean
import com.peldavex.ai.compose.feature.case.model.CaseCoverKind
import resources.R

// The parts of the creation flow (CaseCreateFlowRoute) that no file held, written from their callers.

/** Opens the system picker for a cover of [kind] (video picker for VIDEO, image picker otherwise). */
fun interface CoverPicker {
    fun pick(kind: CaseCoverKind)
}

/** Loading indicator, a tap-to-retry message on error, or [content] with the loaded data. */
@Composable
fun <T> LoadStateContent(state: Resource<T>, modifier: Modifier, onRetry: () -> Unit, content: @Composable (T) -> Unit) {
    when (state) {
        is Resource.Success -> content(state.data)
        is Resource.Error -> Box(modifier.clickable(onClick = onRetry), contentAlignment = Alignment.Center) {
            Text(state.message ?: "加载失败，点击重试", color = Color(0xFF737373))
        }
        Resource.Loading -> Box(modifier, contentAlignment = Alignment.Center) { LoadingIndicator() }
    }
}

/** Colours of the add-tag dialog's field on the dark dialog. */
@Composable
fun inputColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = Color.White,
    unfocusedTextColor = Color.LightGray,
    focusedBorderColor = Color(0xFFC59A6F),
    unfocusedBorderColor = Color(0xFF333333),
    cursorColor = Color(0xFFC59A6F),
)

/** Step 1's form: name, cover, tags, intro / base info (with AI), style, music, privacy. */
@Composable
fun CreateCaseForm(
    board: CaseTagBoard,
    scrollState: ScrollState,
    uiState: CaseEditUiState,
    onIntent: (CaseEditIntent) -> Unit,
    coverMediaUrl: String,
    isValid: Boolean,
    picker: CoverPicker,
    onSelectMusicClick: () -> Unit,
    coverOverlay: MutableState<Boolean>,
    titleEdit: MutableState<String>,
    tagEditContext: MutableState<TagCategory?>,
    tagToDelete: MutableState<Pair<TagCategory, CaseTag>?>,
    isBgmPlaying: MutableState<Boolean>,
    bgmProgress: MutableIntState,
    bgmDuration: MutableIntState,
) {
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(dimensionResource(R.dimen.dp_16)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
    ) {
        caseNameField(uiState.caseName) { onIntent(CaseCreateAction.ChangeCaseName(it)) }
        CaseCover(
            coverUrl = uiState.coverLocalUri ?: uiState.cover?.firstNonBlankUrl,
            coverKind = uiState.coverKind,
            isUploading = uiState.isCoverUploading,
            coverVideoUrl = coverMediaUrl,
            showCoverVideo = coverOverlay.value,
            onShowCoverVideoChange = { coverOverlay.value = !coverOverlay.value },
            onUploadCover = { picker.pick(uiState.coverKind) },
            onClearCoverImage = { onIntent(CaseCreateAction.RemoveCover) },
        )
        TagGroupList(
            tagBoard = board,
            state = uiState,
            onTagAdd = { category, tag -> onIntent(CaseCreateAction.ToggleTag(category, tag)) },
            onCategory = { tagEditContext.value = it },
            onTagRemove = { category, tag -> tagToDelete.value = category to tag },
        )
        AiTextSection("案情简介", "请输入案情简介...", GenerateTarget.INTRO, uiState.synopsis, uiState, onIntent) {
            onIntent(CaseCreateAction.ChangeSynopsis(it))
        }
        AiTextSection("基础信息", "请输入案件基础信息...", GenerateTarget.BASE_INFO, uiState.baseInfo, uiState, onIntent) {
            onIntent(CaseCreateAction.ChangeBaseInfo(it))
        }
        styleSection(
            mode = uiState.styleMode,
            presets = uiState.presetStyles,
            selectedStyle = uiState.style,
            customText = uiState.style,
            onModeChange = { onIntent(CaseCreateAction.ChangeStyleMode(it)) },
            onPresetSelect = { onIntent(CaseCreateAction.SelectPresetStyle(it)) },
            onPresetRetry = { onIntent(CaseCreateAction.LoadPresetStyles) },
            onCustomTextChange = { onIntent(CaseCreateAction.ChangeStyle(it)) },
        )
        // 背景音乐：点击进入曲库，选中的曲目由 BgmTrackNavType 交回；试听时每 500 ms 读一次播放进度，更换、移除或离开时停止。
        LaunchedEffect(isBgmPlaying.value) { pollPlaybackProgress(isBgmPlaying, bgmProgress, bgmDuration) }
        DisposableEffect(Unit) {
            onDispose { if (isBgmPlaying.value) stopMusicAndResetProgress(isBgmPlaying, bgmProgress, bgmDuration) }
        }
        BgmTrackPanel(
            track = uiState.bgm,
            playing = isBgmPlaying.value,
            position = bgmProgress.intValue,
            duration = bgmDuration.intValue,
            onTrackClick = onSelectMusicClick,
            onListen = { toggleBgmListen(uiState.bgm, isBgmPlaying, bgmProgress, bgmDuration) },
            onReplace = {
                stopMusicAndResetProgress(isBgmPlaying, bgmProgress, bgmDuration)
                onSelectMusicClick()
            },
            onDelete = {
                stopMusicAndResetProgress(isBgmPlaying, bgmProgress, bgmDuration)
                onIntent(CaseCreateAction.ChangeBgm(null))
            },
        )
        privacyOptions(uiState.privacy) { onIntent(CaseCreateAction.ChangePrivacy(it)) }
    }
}

/** A text section with the AI button ([CaseCreateAction.Generate]) and, after a generation, its undo. */
@Composable
private fun AiTextSection(
    title: String,
    hint: String,
    target: GenerateTarget,
    text: String,
    uiState: CaseEditUiState,
    onIntent: (CaseEditIntent) -> Unit,
    onChange: (String) -> Unit,
) = CaseActionBar(
    title = title,
    subtitle = "",
    aiLabel = text,
    aiHint = hint,
    onBack = onChange,
    onAction = { onIntent(CaseCreateAction.Generate(target)) },
    useActions = uiState.aiUndo.containsKey(target),
    onSecondary = { onIntent(CaseCreateAction.UndoAiGenerate(target)) },
)

/** Step 1 of the flow: the form screen; the music entry opens the music library. */
@Composable
fun CaseCreateEntryStep(state: CaseEditUiState, soundSelected: Map<Long, AddSoundBean>, onEvent: (CaseEditIntent) -> Unit) =
    CreateCaseScreen(
        uiState = state,
        isValid = state.canSubmit(),
        onIntent = onEvent,
        onSelectMusicClick = { AppNavigator.navigate(BgmRoute) },
    )

/** Step 1's bottom bar: save draft and next ([SaveDraftAndNextBar]). */
@Composable
fun CaseCreateFooter(saveEnabled: Boolean, nextEnabled: Boolean, onSaveDraft: () -> Unit, onNext: () -> Unit, modifier: Modifier?) =
    SaveDraftAndNextBar(saveEnabled, nextEnabled, onSaveDraft, onNext, modifier ?: Modifier)

/** Step 2's bottom bar: save draft and "next: map" (the role check runs in [onReset]). */
@Composable
fun BottomBarStep2(onPrev: () -> Unit, onReset: () -> Unit) =
    SaveDraftAndNextBar(true, true, onPrev, onReset, nextLabel = "下一步：现场地图")

/**
 * Step 2: the roles ([RoleSetupContent]) with the voices chosen so far; a role's voice opens the voice library
 * ([SoundSelect]) for that role.
 */
@Composable
fun CaseRoleSetupScreen(state: CaseRoleUiState, onEvent: (AddSoundUiIntent) -> Unit, modifier: Modifier) {
    val voices by koinInject<SoundSelectState>().sounds.collectAsState()
    Box(modifier) {
        RoleSetupContent(state, voices, onEvent) { role -> AppNavigator.navigate(SoundSelect(role.id)) }
    }
}


/** Which image sheet of the map step is open: none, one adding a new map, or one replacing the current map's image. */
enum class MapSheetMode { NONE, ADD_NEW, REPLACE_CURRENT }

/** Step 3: the map screen ([drawMapScreen]). */
@Composable
fun CaseMapSetupStep(state: UiState2, onEvent: (CaseMapIntent) -> Unit) = drawMapScreen(state, onEvent)

/** Step 3's bottom bar: save draft and publish ([drawDraftSubmitBar]). */
@Composable
fun BottomBarStep3(primaryText: String, onSaveDraft: () -> Unit, onPublish: () -> Unit) =
    drawDraftSubmitBar(primaryText, onSaveDraft, onPublish)
