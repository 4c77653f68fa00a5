/*
 * Builds the case-creation screen: it launches the system media pickers for a cover, derives a
 * playable cover URL, and renders the tag-board form with the add-tag and delete-tag dialogs.
 * State for the dialogs, the cover overlay and background-music playback lives in this screen and
 * is passed into the form as MutableState objects, so the form writes the values and the dialogs
 * below react to them. Data changes leave the screen only through onIntent as CaseEditIntent
 * values. Two small helpers draw a one-dp colored line and a dimming overlay that absorbs taps.
 */
package com.peldavex.ai.compose.feature.case_.view

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.peldavex.ai.compose.core.ui.component.dialog.MessageDialog
import com.peldavex.ai.compose.feature.case.model.CaseCoverKind
import ai.ComposeColorUtils
import ai.feature.mvi.CaseEditUiState
import ai.feature.mvi.CaseTag
import ai.feature.mvi.TagCategory
import ai.feature.mvi.CaseEditIntent
import dimens.ComposeDimenUtils

/**
 * Composes the whole screen from uiState. Every data change the user makes is sent back through
 * onIntent rather than applied here; only the local UI state remembered below changes in place.
 */
@Composable
fun CreateCaseScreen(
    uiState: CaseEditUiState,
    isValid: Boolean,
    onIntent: (CaseEditIntent) -> Unit,
    onSelectMusicClick: () -> Unit,
) {
    val bgm = uiState.bgm
    val video = uiState.coverVideo
    // Keyed on onIntent so both launchers share one callback, which wraps the picked URIs in
    // PickCover.
    val onSelected: (List<Uri>) -> Unit = remember(onIntent) {
        { uris -> onIntent(CaseEditIntent.PickCover(uris)) }
    }
    // Picks several images. If the user cancels, the picker returns an empty list, and that list
    // is still forwarded as PickCover.
    val pickImages = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickMultipleVisualMedia(),
    ) { uris ->
        onSelected(uris)
    }
    // Picks a single video. A null result on cancel is dropped, and a picked uri is sent as a
    // one-item list.
    val pickVideo = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
    ) { uri ->
        if (uri != null) onSelected(listOf(uri))
    }
    // Remembered without keys. The VIDEO kind opens the video-only picker, and every other kind
    // opens the image-only one.
    val picker = remember {
        CoverPicker { kind: CaseCoverKind ->
            if (kind == CaseCoverKind.VIDEO) {
                pickVideo.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
            } else {
                pickImages.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        }
    }
    var coverOverlay = remember { mutableStateOf(false) }

    // 封面类型或封面地址变化时关闭封面弹层
    LaunchedEffect(uiState.coverKind, video?.showUrl, uiState.coverLocalUri) {
        coverOverlay.value = false
    }

    val coverMediaUrl = remember(video?.baseUrl, video?.showUrl) {
        val base = video?.baseUrl.orEmpty()
        when {
            base.startsWith("/") -> "file://$base"
            base.isBlank() -> video?.showUrl.orEmpty()
            else -> base
        }
    }
    // The form writes these holders and the dialogs at the bottom read them. A non-null
    // tagEditContext or tagToDelete is what opens each dialog.
    var tagEditContext = remember { mutableStateOf<TagCategory?>(null) }
    var titleEdit = remember { mutableStateOf("") }
    var tagToDelete = remember { mutableStateOf<Pair<TagCategory, CaseTag>?>(null) }
    var isBgmPlaying = remember { mutableStateOf(false) }
    var bgmProgress = remember { mutableIntStateOf(0) }
    var bgmDuration = remember { mutableIntStateOf(0) }

    // 切换 BGM 时重置播放状态
    LaunchedEffect(bgm?.id) {
        isBgmPlaying.value = false
        bgmProgress.intValue = 0
        bgmDuration.intValue = 0
    }

    // Runs on first composition and again whenever playback stops or the track changes. Pausing
    // therefore sets progress back to zero instead of keeping the position.
    LaunchedEffect(bgm?.id, isBgmPlaying.value) {
        if (!isBgmPlaying.value) {
            bgmProgress.intValue = 0
        }
    }

    DisposableEffect(Unit) {
        onDispose { }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212)),
    ) {
        val scrollState = rememberScrollState()
        // weight(1f) gives this box all the height left in the column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            // Retry requests the tag board again with LoadTagBoard. The form is built from the
            // board that LoadStateContent hands to its content lambda.
            LoadStateContent(
                state = uiState.tagBoard,
                modifier = Modifier.fillMaxSize(),
                onRetry = { onIntent(CaseEditIntent.LoadTagBoard) },
            ) { board ->
                CreateCaseForm(
                    board = board,
                    scrollState = scrollState,
                    uiState = uiState,
                    onIntent = onIntent,
                    coverMediaUrl = coverMediaUrl,
                    isValid = isValid,
                    picker = picker,
                    onSelectMusicClick = onSelectMusicClick,
                    coverOverlay = coverOverlay,
                    titleEdit = titleEdit,
                    tagEditContext = tagEditContext,
                    tagToDelete = tagToDelete,
                    isBgmPlaying = isBgmPlaying,
                    bgmProgress = bgmProgress,
                    bgmDuration = bgmDuration,
                )
            }
        }
    }

    // 删除标签确认对话框
    tagToDelete.value?.let { (cat, tag) ->
        MessageDialog(
            title = "确认删除标签「${tag.name}」？",
            onDismiss = { tagToDelete.value = null },
            message = "删除后该标签将从「${cat.label}」里移除。",
            confirmText = "删除",
            onConfirm = {
                onIntent(CaseEditIntent.ConfirmTag(cat, tag))
                tagToDelete.value = null
            },
            confirmColor = Color(0xFF8A1C14),
            confirmTextColor = Color.White,
        )
    }

    // 添加标签弹窗
    tagEditContext.value?.let { category ->
        AlertDialog(
            onDismissRequest = { tagEditContext.value = null; titleEdit.value = "" },
            confirmButton = {
                TextButton(onClick = {
                    onIntent(CaseEditIntent.SubmitTag(category, titleEdit.value))
                    tagEditContext.value = null
                    titleEdit.value = ""
                }) {
                    Text("添加", color = ComposeColorUtils.cPrimary)
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    tagEditContext.value = null
                    titleEdit.value = ""
                }) { Text("取消", color = ComposeColorUtils.cTextMuted) }
            },
            title = {
                Text(
                    text = "添加「${category.label}」標籤",
                    color = ComposeColorUtils.cPrimary,
                )
            },
            text = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(ComposeDimenUtils.dp_8),
                ) {
                    // Each keystroke goes straight into titleEdit, so the add button submits the
                    // text exactly as typed. Every way of closing the dialog resets it to empty,
                    // so the next dialog starts blank.
                    OutlinedTextField(
                        value = titleEdit.value,
                        onValueChange = { titleEdit.value = it },
                        label = { Text("標籤名稱") },
                        supportingText = { Text("*必填，不同分類可同名", color = ComposeColorUtils.cBrand) },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                        colors = inputColors(),
                    )
                }
            },
            containerColor = Color(0xFF1A1A1A),
        )
    }
}

/**
 * Draws a full-width rectangle one dp high. color is an ARGB Long, for example 0xFF333333 for an
 * opaque grey.
 */
@Composable
fun ColoredDivider(color: Long) {
    Canvas(
        Modifier
            .fillMaxWidth()
            .height(ComposeDimenUtils.dp_1),
    ) {
        drawRect(Color(color))
    }
}

/**
 * Draws nothing when disabled. When enabled, it covers the parent box with a 60%-opaque black
 * layer clipped to 12 dp corners. Its empty click handler shows no indication and consumes taps,
 * so controls underneath can't be pressed.
 */
@Composable
fun BoxScope.ToggleIndicator(enabled: Boolean) {
    if (!enabled) return
    // 半透明遮罩，拦截点击
    Box(
        modifier = Modifier
            .matchParentSize()
            .clip(RoundedCornerShape(ComposeDimenUtils.dp_12))
            .background(Color(0x99000000))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { },
    )
}
