/*
 * Builds the case settings screen in Compose from three sources of state: CaseSettingsViewModel
 * for the detective profile, CasePlaySettingsStore for per-case background music and chat
 * background, and SfxSettings for voice and effect sound. CaseSettingsScreen reads all three and
 * passes plain values and callbacks down to stateless sections (identity card, environment card,
 * background picker, switches and sliders). Profile edits go back through the view model's update
 * methods, and the bottom bar's tap calls saveProfile. Sound and background changes are handed to
 * their store at once, with no save step. The identity pickers are one overlay driven by a single
 * pickerTarget state, which row taps set and closing clears.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import coil.compose.AsyncImage
import com.peldavex.ai.R
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.core.ui.component.common.glowBorder
import com.peldavex.ai.compose.feature.chat.model.DetectiveProfile
import com.peldavex.ai.compose.feature.chat.model.isCaseFinished
import com.peldavex.ai.compose.feature.chat.view.component.InvestTopBar
import com.peldavex.ai.compose.feature.chat.view.component.show
import com.peldavex.ai.compose.feature.chat.viewmodel.CasePlaySettingsStore
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseSettingsViewModel
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel
import com.peldavex.ai.http.model.StartPlayPayload
import com.peldavex.ai.util.SfxSettings
import picker.rememberImagePicker
import imageurl.toImageUrl
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import com.peldavex.ai.compose.feature.case_.view.LoadStateContent as StateContainer
import app.state3.Resource as UiState
import java.io.File
import sizing.fontSizeResource

/**
 * Color.Unspecified draws the drawable in its own colors instead of tinting it with the local
 * content color. It serves as the trailing arrow on each identity picker row.
 */
@Composable
fun ChevronRightIcon() {
    Icon(
        painter = painterResource(R.drawable.role_chevron_right_icon),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(R.dimen.dp_12)),
        tint = Color.Unspecified
    )
}

/** 设置页入口：服务端下发的身份选项为空时回退到 ViewModel 的默认选项。 */
@Composable
fun CaseSettingsScreen(
    payload: StartPlayPayload,
    model: CaseSettingsViewModel = koinViewModel { parametersOf(payload) }
) {
    // The context is passed to SfxSettings.init and to store.saveBackground below.
    val ctx = LocalContext.current
    val uiState by model.uiState.collectAsState()
    // Keyed on Unit, so the profile loads once when the screen enters composition.
    // StateContainer's retry calls the same loadProfile later.
    LaunchedEffect(Unit) { model.loadProfile() }
    val coverUrl = payload.info?.coverUrl
    val isFinished = payload.info.isCaseFinished()
    // The case story id when non-blank, otherwise the title. The same key goes to both store.load
    // and store.saveBackground, so loading and saving a background use one identifier.
    val environmentTitle = payload.info?.caseStoryId?.ifBlank { null } ?: payload.info?.title.orEmpty()

    val store: CasePlaySettingsStore = koinInject()
    val settings by store.settings.collectAsState()
    val userState: UserState = koinInject()
    val loggedIn by userState.loggedIn.collectAsState()
    // Keyed on environmentTitle, so the store loads again whenever the key changes. The settings
    // collected above show whatever the store holds at that moment.
    LaunchedEffect(environmentTitle) { store.load(environmentTitle) }
    // LaunchedEffect runs after composition, so the SfxSettings reads just below happen before
    // init on the first composition.
    LaunchedEffect(Unit) { SfxSettings.init(ctx) }

    val voiceAutoPlay = SfxSettings.voiceAutoPlay.value
    val sfxEnabled = SfxSettings.sfxEnabled
    val sfxVolume = SfxSettings.sfxVolume
    // The store keeps negative flags (muted by hand, background disabled), so the UI's positive
    // values are their inverses. The callbacks passed to EnvironmentSection invert again when they
    // write.
    val ambientEnabled = !settings.isBgmMutedByHand
    val backgroundEnabled = !settings.isBgDisabled
    // bgmVolume is on a 0–100 scale and the slider works in 0–1. For example, 75 becomes 0.75, and
    // an out-of-range 130 clamps to 1.
    val ambientVolume = (settings.bgmVolume / 100f).coerceIn(0f, 1f)
    // The picked image's uri goes straight to the view model. The picker itself is launched from
    // the avatar click in IdentitySection.
    val avatarPicker = rememberImagePicker { uri -> model.updateAvatar(uri) }
    // Remembered per payload.coverImage, so toImageUrl runs again only when that value changes,
    // not on every recomposition.
    val generatedCover = remember(payload.coverImage) { toImageUrl(payload.coverImage) }
    // The file-existence check is remembered by path, so it reruns only when bgLocalPath changes.
    // A blank path counts as no custom background without touching the file system.
    val hasCustomBg = remember(settings.bgLocalPath) {
        settings.bgLocalPath.isNotBlank() && File(settings.bgLocalPath).exists()
    }
    // 自定义背景文件存在时优先使用，否则用剧本封面
    val background: Any = remember(hasCustomBg, settings.bgLocalPath, generatedCover) {
        if (hasCustomBg) File(settings.bgLocalPath) else generatedCover
    }
    // The chosen image is saved under the same environmentTitle key that store.load used. Any
    // resulting settings change comes back through the collected settings flow.
    val backgroundPicker = rememberImagePicker { uri -> store.saveBackground(ctx, environmentTitle, uri) }
    val inviteViewModel: InvestigateViewModel = koinViewModel()
    // Forwards each profile update from CaseSettingsViewModel to InvestigateViewModel while this
    // screen stays composed. collect suspends here and is cancelled when the effect leaves
    // composition.
    LaunchedEffect(Unit) {
        model.profileUpdates.collect { inviteViewModel.onProfileUpdated(it) }
    }
    // Which identity picker is open, or null when none is. Only one can be open at a time, and the
    // overlay at the end of this function renders from this value.
    var pickerTarget by remember { mutableStateOf<IdentityField?>(null) }

    val identity = payload.identityOptions
    // Each list falls back on its own. If the server sends sexes but an empty levels list, genders
    // come from the server and ranks from the view model. A null identityOptions takes all three
    // defaults.
    val apiGenderOptions = identity?.sexes?.takeIf { it.isNotEmpty() } ?: model.genderOptions
    val apiRankOptions = identity?.levels?.takeIf { it.isNotEmpty() } ?: model.rankOptions
    val apiPersonalityOptions = identity?.styles?.takeIf { it.isNotEmpty() } ?: model.personalityOptions

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F0F0F))
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
        ) {
            InvestTopBar(title = "设置", onBack = {}, onSave = {})
            // uiState goes to StateContainer, with loadProfile as its retry action. The trailing
            // lambda builds both sections from the profile it is handed. Modifier.weight(1f) lets
            // this area take the height the save bar leaves.
            StateContainer(
                state = uiState,
                modifier = Modifier.weight(1f),
                onRetry = model::loadProfile
            ) { profile ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(dimensionResource(R.dimen.dp_16)),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_24))
                ) {
                    // readOnly is true when the case is finished or the user is not logged in. In
                    // that case the avatar, name, picker rows and intro all ignore input.
                    IdentitySection(
                        profile = profile,
                        readOnly = isFinished || !loggedIn,
                        onAvatarClick = { avatarPicker.launch() },
                        onNameChange = model::updateName,
                        onGenderClick = { pickerTarget = IdentityField.GENDER },
                        onRankClick = { pickerTarget = IdentityField.RANK },
                        onStyleClick = { pickerTarget = IdentityField.STYLE },
                        onIntroChange = model::updateIntro
                    )
                    // Voice and effect values go through unchanged, but ambient volume is scaled
                    // back to 0–100 on write, and toInt truncates. For example, a drag to 0.337
                    // stores 33, and 0.999 stores 99.
                    EnvironmentSection(
                        coverUrl = coverUrl,
                        voiceAutoPlay = voiceAutoPlay,
                        onVoiceAutoPlayChange = { SfxSettings.setVoiceAutoPlay(it) },
                        sfxEnabled = sfxEnabled,
                        onSfxEnabledChange = { SfxSettings.setSfxEnabled(it) },
                        sfxVolume = sfxVolume,
                        onSfxVolumeChange = { SfxSettings.setSfxVolume(it) },
                        ambientEnabled = ambientEnabled,
                        onAmbientEnabledChange = { store.setBgmMutedByHand(!it) },
                        ambientVolume = ambientVolume,
                        onAmbientVolumeChange = { store.setBgmVolume((it * 100).toInt()) },
                        background = background,
                        showDeleteBackground = hasCustomBg,
                        backgroundEnabled = backgroundEnabled,
                        onBackgroundEnabledChange = { store.setBgDisabled(!it) },
                        onPickBackground = { backgroundPicker.launch() },
                        onDeleteBackground = { store.clearBackground() }
                    )
                }
            }
            // The save bar is placed after the weighted StateContainer in the column, so it stays
            // at the bottom while the settings scroll above it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF121212))
            ) {
                // A 1dp line across the top edge of the save bar.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.dp_1))
                        .background(Color(0xFF222222))
                )
                // The gradient is clipped to the rounded shape before glowBorder is applied.
                // clickable has indication = null, so no ripple shows. The tap only calls
                // model.saveProfile().
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.dp_16))
                        .height(dimensionResource(R.dimen.dp_48))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                        .background(Brush.horizontalGradient(listOf(Color(0xFF9E7F5F), Color(0xFFB79169))))
                        .glowBorder(
                            dimensionResource(R.dimen.dp_2),
                            dimensionResource(R.dimen.dp_12),
                            Color(0x593C200A),
                            dimensionResource(R.dimen.dp_1)
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { model.saveProfile() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "保存设置",
                        color = Color(0xFF3C2F23),
                        fontSize = fontSizeResource(R.dimen.sp_16),
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Serif
                    )
                }
            }
        }

        // The picker needs the current selection from the loaded profile. So while uiState is not
        // Success, a set pickerTarget renders nothing. The overlay is composed after the column
        // inside the outer Box, so it draws above the whole screen.
        val profile = (uiState as? UiState.Success)?.data
        // Copied into a local val so the when below works on a stable non-null value, not on the
        // delegated state property.
        val target = pickerTarget
        if (target != null && profile != null) {
            // Each case pairs a title, an option list, the profile's current value and a
            // view-model setter. For example, RANK takes apiRankOptions, profile.rank and
            // model::updateRank.
            val picker = when (target) {
                IdentityField.GENDER -> IdentityPicker("性别", apiGenderOptions, profile.gender, model::updateGender)
                IdentityField.RANK -> IdentityPicker("职级", apiRankOptions, profile.rank, model::updateRank)
                IdentityField.STYLE -> IdentityPicker("调查风格", apiPersonalityOptions, profile.style, model::updateStyle)
            }
            LaunchedEffect(Unit) { }
            // The option card over a scrim; a tap on the scrim closes it, "关闭" applies the choice.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x80000000))
                    .clickable(remember { MutableInteractionSource() }, null) { pickerTarget = null },
                contentAlignment = Alignment.Center
            ) {
                // The first callback only clears pickerTarget. The second skips onSelect for an
                // empty option but clears pickerTarget either way, so the overlay always closes.
                show(true, picker.title, picker.options, picker.selected, { pickerTarget = null }, { option ->
                    if (option.isNotEmpty()) picker.onSelect(option)
                    pickerTarget = null
                })
            }
        }
    }
}

/**
 * Holds no state: every value comes in as a parameter and every action goes out through a
 * callback. A tap on the dashed box picks a new image, and the small badge deletes the custom one.
 */
@Composable
fun ChatBackgroundSection(
    background: Any?,
    showDelete: Boolean,
    backgroundEnabled: Boolean,
    onBackgroundEnabledChange: (Boolean) -> Unit,
    onPickBackground: () -> Unit,
    onDeleteBackground: () -> Unit
) {
    // drawBehind draws in pixels, so the dp sizes are turned into px here during composition. The
    // stroke width, dash length and gap all equal the dp_2 size.
    val strokeWidthPx = with(LocalDensity.current) { dimensionResource(R.dimen.dp_2).toPx() }
    val dashPx = with(LocalDensity.current) { dimensionResource(R.dimen.dp_2).toPx() }
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.invest_chat_bg_icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
                tint = Color.Unspecified
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_8)))
            Text(
                "聊天背景",
                color = Color(0xFFEAE1D8),
                fontSize = fontSizeResource(R.dimen.sp_16)
            )
        }
        // clip comes before background and drawBehind, so the fill follows the rounded corners.
        // The dashed stroke is drawn around the whole box beneath its content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.dp_12))
                .height(dimensionResource(R.dimen.dp_130))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_2)))
                .background(Color(0xFF1F1B16))
                .drawBehind {
                    drawRect(
                        color = Color(0xFF2A2826),
                        style = Stroke(
                            width = strokeWidthPx,
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashPx, dashPx))
                        )
                    )
                }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onPickBackground
                ),
            contentAlignment = Alignment.Center
        ) {
            Box {
                // With a null background no preview is drawn, and the empty dashed box is still
                // the tap target for picking.
                if (background != null) {
                    AsyncImage(
                        model = background,
                        contentDescription = "聊天背景预览",
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.dp_64), dimensionResource(R.dimen.dp_104))
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8))),
                        contentScale = ContentScale.Crop
                    )
                }
                // The badge is aligned to the top-end corner of the inner Box, which wraps the
                // preview, so it sits on the preview's corner. The caller shows it only when a
                // custom background file exists.
                if (showDelete) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(dimensionResource(R.dimen.dp_16))
                            .clip(CircleShape)
                            .background(Color(0xB3000000))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onDeleteBackground
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.invest_delete_icon),
                            contentDescription = "删除",
                            modifier = Modifier.size(dimensionResource(R.dimen.dp_6)),
                            tint = Color.Unspecified
                        )
                    }
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.dp_12)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "不启用背景",
                color = Color(0xFFEAE1D8),
                fontSize = fontSizeResource(R.dimen.sp_14)
            )
            Spacer(Modifier.weight(1f))
            // 开关表示“不启用”，回调里取反
            SettingSwitch(!backgroundEnabled, { onBackgroundEnabledChange(!it) })
        }
    }
}

/**
 * Holds no state and only lays out rows. The voice row is a toggle alone, while the effects and
 * ambient rows each pair a toggle with a VolumeSlider. The slider's value and callback use a 0–1
 * fraction.
 */
@Composable
fun EnvironmentSection(
    coverUrl: String?,
    voiceAutoPlay: Boolean,
    onVoiceAutoPlayChange: (Boolean) -> Unit,
    sfxEnabled: Boolean,
    onSfxEnabledChange: (Boolean) -> Unit,
    sfxVolume: Float,
    onSfxVolumeChange: (Float) -> Unit,
    ambientEnabled: Boolean,
    onAmbientEnabledChange: (Boolean) -> Unit,
    ambientVolume: Float,
    onAmbientVolumeChange: (Float) -> Unit,
    background: Any?,
    showDeleteBackground: Boolean,
    backgroundEnabled: Boolean,
    onBackgroundEnabledChange: (Boolean) -> Unit,
    onPickBackground: () -> Unit,
    onDeleteBackground: () -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.invest_env_icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.dp_12)),
                tint = Color.Unspecified
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_4)))
            Text(
                "环境控制",
                color = Color(0xFFD3C4B3),
                fontSize = fontSizeResource(R.dimen.sp_14)
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
                .background(Color(0xFF1C1B1A))
                .padding(dimensionResource(R.dimen.dp_16)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_24))
        ) {
            ToggleRow(R.drawable.invest_voice_icon, "角色声音自动播放", voiceAutoPlay, onVoiceAutoPlayChange)
            Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16))) {
                ToggleRow(R.drawable.invest_click_sfx_icon, "特殊音效", sfxEnabled, onSfxEnabledChange)
                VolumeSlider(sfxVolume, onSfxVolumeChange)
            }
            Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16))) {
                ToggleRow(R.drawable.invest_track_icon, "现场氛围音轨", ambientEnabled, onAmbientEnabledChange)
                VolumeSlider(ambientVolume, onAmbientVolumeChange)
            }
            // A 1dp divider separating the sound controls from the chat background section.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.dp_1))
                    .background(Color(0xFF2A2826))
            )
            ChatBackgroundSection(
                background,
                showDeleteBackground,
                backgroundEnabled,
                onBackgroundEnabledChange,
                onPickBackground,
                onDeleteBackground
            )
        }
    }
}

/**
 * Name editing keeps its own draft and edit flag here. The draft reaches onNameChange only through
 * the keyboard's Done action. The gender, rank and style rows only report clicks, and the choice
 * happens in the overlay owned by the caller.
 */
@Composable
fun IdentitySection(
    profile: DetectiveProfile,
    readOnly: Boolean,
    onAvatarClick: () -> Unit,
    onNameChange: (String) -> Unit,
    onGenderClick: () -> Unit,
    onRankClick: () -> Unit,
    onStyleClick: () -> Unit,
    onIntroChange: (String) -> Unit
) {
    // editingName switches the name row between a Text and a single-line text field. name is the
    // draft being typed, kept apart from profile.name.
    var editingName by remember { mutableStateOf(false) }
    var name by remember { mutableStateOf(profile.name) }
    val focusRequester = remember { FocusRequester() }
    // Keyed on editingName, this runs after the composition that adds the text field. So
    // focusRequester is already attached when requestFocus is called on entering edit mode.
    LaunchedEffect(editingName) {
        if (editingName) focusRequester.requestFocus()
    }
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.invest_identity_icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.dp_12)),
                tint = Color.Unspecified
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_4)))
            Text(
                "我的身份",
                color = Color(0xFFD3C4B3),
                fontSize = fontSizeResource(R.dimen.sp_14)
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
                .background(Color(0xFF1C1B1A))
                .padding(dimensionResource(R.dimen.dp_16))
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // enabled = !readOnly turns off the avatar tap entirely in read-only mode. The
                // image keeps its 1dp border either way.
                AsyncImage(
                    model = profile.avatar,
                    contentDescription = profile.name,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_64))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_2)))
                        .border(
                            dimensionResource(R.dimen.dp_1),
                            Color(0x4DF0BEB2),
                            RoundedCornerShape(dimensionResource(R.dimen.dp_2))
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = !readOnly,
                            onClick = onAvatarClick
                        ),
                    contentScale = ContentScale.Crop
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.dp_16)))
                // Done sends the draft through onNameChange and then leaves edit mode. Edit mode
                // is left only through Done.
                if (editingName) {
                    BasicTextField(
                        value = name,
                        onValueChange = { name = it },
                        modifier = Modifier
                            .weight(1f)
                            .focusRequester(focusRequester),
                        textStyle = TextStyle(
                            color = Color(0xFFEAE1D8),
                            fontSize = fontSizeResource(R.dimen.sp_20)
                        ),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = {
                            onNameChange(name)
                            editingName = false
                        }),
                        singleLine = true,
                        cursorBrush = SolidColor(Color(0xFFBF996F))
                    )
                } else {
                    // Shows profile.name, not the draft, so this label changes only when a new
                    // profile is passed in.
                    Text(
                        profile.name,
                        color = Color(0xFFEAE1D8),
                        fontSize = fontSizeResource(R.dimen.sp_20)
                    )
                    Spacer(Modifier.weight(1f))
                    // In read-only mode the edit icon is not composed at all, so there is no way
                    // into edit mode.
                    if (!readOnly) {
                        Icon(
                            painter = painterResource(R.drawable.invest_edit_icon),
                            contentDescription = "编辑姓名",
                            modifier = Modifier
                                .size(dimensionResource(R.dimen.dp_12))
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // The draft is reseeded from the current profile name each
                                    // time editing starts. Otherwise it would keep the value
                                    // remembered at first composition or from an earlier edit.
                                    name = profile.name
                                    editingName = true
                                },
                            tint = Color.Unspecified
                        )
                    }
                }
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_8)))
            SectionWithDivider(showDivider = true, enabled = !readOnly, onClick = onGenderClick) {
                Text("性别", color = Color(0xFFD3C4B3), fontSize = fontSizeResource(R.dimen.sp_14))
                Spacer(Modifier.weight(1f))
                Text(profile.gender, color = Color(0xFFEAE1D8), fontSize = fontSizeResource(R.dimen.sp_14))
                ChevronRightIcon()
            }
            SectionWithDivider(showDivider = true, enabled = !readOnly, onClick = onRankClick) {
                Text("职级", color = Color(0xFFD3C4B3), fontSize = fontSizeResource(R.dimen.sp_14))
                Spacer(Modifier.weight(1f))
                Text(profile.rank, color = Color(0xFFEAE1D8), fontSize = fontSizeResource(R.dimen.sp_14))
                ChevronRightIcon()
            }
            // The style row is last in the card, so it draws no divider under it.
            SectionWithDivider(showDivider = false, enabled = !readOnly, onClick = onStyleClick) {
                Text("调查风格", color = Color(0xFFD3C4B3), fontSize = fontSizeResource(R.dimen.sp_14))
                Spacer(Modifier.weight(1f))
                Text(profile.style, color = Color(0xFFEAE1D8), fontSize = fontSizeResource(R.dimen.sp_14))
                ChevronRightIcon()
            }
            Row(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_16)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.invest_intro_icon),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_12)),
                    tint = Color.Unspecified
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.dp_4)))
                Text(
                    "人物简介",
                    color = Color(0xFFD3C4B3),
                    fontSize = fontSizeResource(R.dimen.sp_12)
                )
            }
            // profile.intro seeds IntroductionField, which keeps its own buffer from then on. The
            // intro section is part of the identity card.
            IntroductionField(
                profile.intro,
                readOnly,
                onIntroChange,
                Modifier.padding(top = dimensionResource(R.dimen.dp_8))
            )
        }
    }
}

/**
 * Holds a multi-line intro editor with a placeholder, in a fixed-height box that scrolls its text.
 */
@Composable
fun IntroductionField(value: String, readOnly: Boolean, onChange: (String) -> Unit, modifier: Modifier) {
    // text is a local edit buffer seeded once from value; each edit also goes to onChange, so the
    // intro the save sends is the one typed.
    var text by remember { mutableStateOf(value) }
    val scrollState = rememberScrollState()
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_130))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_2)))
            .background(Color(0xFF1F1B16))
            .border(
                dimensionResource(R.dimen.dp_1),
                Color(0x4D4F4578),
                RoundedCornerShape(dimensionResource(R.dimen.dp_2))
            )
            .padding(dimensionResource(R.dimen.dp_12))
    ) {
        // Composed before the text field in the same Box, so the placeholder sits under it. It
        // shows only while the local buffer is empty.
        if (text.isEmpty()) {
            Text(
                "写点人物简介…",
                color = Color(0x66EAE1D8),
                fontSize = fontSizeResource(R.dimen.sp_14)
            )
        }
        // In read-only mode, enabled = false blocks input, and the guard in onValueChange also
        // drops any change. verticalScroll lets a long intro scroll inside the fixed dp_130
        // height.
        BasicTextField(
            value = text,
            onValueChange = { if (!readOnly) { text = it; onChange(it) } },
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            enabled = !readOnly,
            textStyle = TextStyle(
                color = Color(0xCCEAE1D8),
                fontSize = fontSizeResource(R.dimen.sp_14),
                lineHeight = fontSizeResource(R.dimen.sp_22)
            ),
            cursorBrush = SolidColor(Color(0xFFBF996F))
        )
    }
}

/**
 * A Material3 Switch with the screen's colors: a white thumb on both sides and transparent
 * borders. Only the track color shows the on/off state.
 */
@Composable
fun SettingSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        colors = SwitchDefaults.colors(
            checkedThumbColor = Color.White,
            checkedTrackColor = Color(0xFFBF996F),
            checkedBorderColor = Color.Transparent,
            uncheckedThumbColor = Color.White,
            uncheckedTrackColor = Color(0xFF2A2826),
            uncheckedBorderColor = Color.Transparent
        )
    )
}

/**
 * The whole column, divider included, is one click target. With enabled false the row still
 * renders but ignores taps.
 */
@Composable
fun SectionWithDivider(
    showDivider: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // clickable has indication = null, so rows give no ripple feedback when tapped.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.dp_8), bottom = dimensionResource(R.dimen.dp_9)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
        if (showDivider) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.dp_1))
                    .background(Color(0x334F4538))
            )
        }
    }
}

/**
 * icon is a nullable drawable resource id. Without one, both the icon and its spacer are left out,
 * so the label starts at the row's edge.
 */
@Composable
fun ToggleRow(icon: Int?, label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    // A tap anywhere on the row, its label included, flips the switch.
    Row(modifier = Modifier.fillMaxWidth().clickable { onChange(!checked) }, verticalAlignment = Alignment.CenterVertically) {
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
                tint = Color.Unspecified
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_8)))
        }
        Text(label, color = Color(0xFFEAE1D8), fontSize = fontSizeResource(R.dimen.sp_16))
        Spacer(Modifier.weight(1f))
        // The switch gets the same onChange as the row. A tap on the switch reports the new value,
        // and a tap elsewhere on the row reports !checked.
        SettingSwitch(checked, onChange)
    }
}

/**
 * value is a fraction from 0 to 1. Tap and drag positions map to it as x divided by the box width,
 * clamped to 0..1. For example, with a 200px box a tap at x = 50 reports 0.25.
 */
@Composable
fun VolumeSlider(value: Float, onValueChange: (Float) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.dp_8)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.invest_volume_low_icon),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.dp_10)),
            tint = Color.Unspecified
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.dp_16)))
        // The Canvas draws in pixels, so the dp sizes for track height and thumb radius are
        // converted here.
        val trackHeightPx = with(LocalDensity.current) { dimensionResource(R.dimen.dp_4).toPx() }
        val thumbRadiusPx = with(LocalDensity.current) { dimensionResource(R.dimen.dp_8).toPx() }
        Box(
            modifier = Modifier
                .weight(1f)
                .height(dimensionResource(R.dimen.dp_24))
                .pointerInput(Unit) {
                    detectTapGestures { offset ->
                        onValueChange((offset.x / size.width).coerceIn(0f, 1f))
                    }
                }
                .pointerInput(Unit) {
                    // Drag uses the pointer's absolute x, not the drag amount. With a 300px box, a
                    // finger at 150 reports 0.5, and at -20 it clamps to 0.
                    detectHorizontalDragGestures { change, _ ->
                        onValueChange((change.position.x / size.width).coerceIn(0f, 1f))
                    }
                }
        ) {
            // The grey full-width track is drawn first, then the filled part up to thumbX, then
            // the thumb. This order puts the thumb on top. Round caps and the thumb radius reach
            // past the box ends at 0 or 1.
            Canvas(modifier = Modifier.fillMaxSize()) {
                val centerY = size.height / 2
                // value is used as given here. For example, 0.25 on a 200px canvas puts the thumb
                // at x = 50.
                val thumbX = size.width * value
                drawLine(
                    color = Color(0xFF2A2826),
                    start = Offset(0f, centerY),
                    end = Offset(size.width, centerY),
                    strokeWidth = trackHeightPx,
                    cap = StrokeCap.Round
                )
                drawLine(
                    color = Color(0xFFBF996F),
                    start = Offset(0f, centerY),
                    end = Offset(thumbX, centerY),
                    strokeWidth = trackHeightPx,
                    cap = StrokeCap.Round
                )
                drawCircle(
                    color = Color(0xFFEAE1D8),
                    radius = thumbRadiusPx,
                    center = Offset(thumbX, centerY)
                )
            }
        }
        Spacer(Modifier.width(dimensionResource(R.dimen.dp_16)))
        Icon(
            painter = painterResource(R.drawable.invest_volume_high_icon),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.dp_11)),
            tint = Color.Unspecified
        )
    }
}
