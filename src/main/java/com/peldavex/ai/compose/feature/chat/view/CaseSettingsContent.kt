/*
 * Lays out the case settings screen as one scrolling column with an identity section and a play
 * settings section. It wires each UI event to the view model, AppSettings, the per-case settings
 * store or a media picker. Profile edits check isReadOnly inside their callbacks, so a read-only
 * screen still renders the fields but ignores taps and edits. Dialog requests are signalled by
 * writing a number into activeDialog, which the caller owns and reads.
 */
package com.peldavex.ai.compose.feature.chat.view

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.peldavex.ai.compose.R
import com.peldavex.ai.compose.feature.chat.model.DetectiveProfile
import com.peldavex.ai.compose.feature.chat.viewmodel.CasePlaySettingsStore
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseSettingsViewModel
import picker.MediaPicker

@Composable
internal fun CaseSettingsContent(
    profile: DetectiveProfile,
    isReadOnly: Boolean,
    avatarPicker: MediaPicker,
    viewModel: CaseSettingsViewModel,
    caseTitle: String,
    isSoundEnabled: Boolean,
    soundVolume: State<Float>,
    context: Context,
    isVibrationEnabled: Boolean,
    textScale: Float,
    isBgDisabled: Boolean,
    settingsStore: CasePlaySettingsStore,
    bgmVolume: Float,
    background: Any?,
    isBgmEnabled: Boolean,
    isBgmMutedByHand: Boolean,
    backgroundPicker: MediaPicker,
    showResetDialog: MutableState<Boolean>,
    activeDialog: MutableState<Int>,
) {
    // Scroll comes before padding, so the padding sits inside the scrolled content and moves with
    // it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(dimensionResource(R.dimen.dp_16)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
    ) {
        // Arguments are positional, so their order must match IdentitySection's parameters. The
        // nickname handler is CaseFieldUpdater kind 0, which repeats the read-only check itself.
        IdentitySection(
            profile,
            isReadOnly,
            { if (!isReadOnly) avatarPicker.launch() },
            CaseFieldUpdater(0, isReadOnly, viewModel),
            { if (!isReadOnly) activeDialog.value = 1 },
            { if (!isReadOnly) activeDialog.value = 2 },
            { if (!isReadOnly) activeDialog.value = 3 },
            { bio: String -> if (!isReadOnly) viewModel.updateBio(bio) },
        )
        // Sound, vibration and text scale are saved through AppSettings with the context.
        // Background and music choices go to settingsStore, keyed by caseTitle where needed. The
        // sound toggle reads soundVolume.value when it fires, not at composition.
        PlaySettingsSection(
            caseTitle,
            isSoundEnabled,
            { enabled: Boolean -> AppSettings.setSoundEnabled(context, enabled, soundVolume.value) },
            isVibrationEnabled,
            { enabled: Boolean -> AppSettings.setVibrationEnabled(context, enabled) },
            textScale,
            { scale: Float -> AppSettings.setTextScale(context, scale) },
            isBgDisabled,
            { disabled: Boolean -> settingsStore.setBgDisabled(caseTitle, disabled, bgmVolume) },
            bgmVolume,
            { volume: Float -> settingsStore.setBgmVolume(volume) },
            background,
            isBgmEnabled,
            isBgmMutedByHand,
            { muted: Boolean -> settingsStore.setBgmMutedByHand(muted) },
            { backgroundPicker.launch() },
            {
                // The stored background is cleared first; after that the reset dialog is hidden by
                // setting showResetDialog to false.
                settingsStore.resetBackground()
                showResetDialog.value = false
            },
        )
    }
}
