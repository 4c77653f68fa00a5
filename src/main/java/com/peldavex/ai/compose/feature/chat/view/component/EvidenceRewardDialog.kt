/*
 * Wraps the evidence card in a full-window dialog for two uses. One is viewing saved evidence,
 * where the single button just closes the dialog; the other is offering a new reward, where
 * accepting and discarding are separate callbacks. Both public entry points fill in the private
 * EvidencePaperDialog, which fixes the dialog behaviour and forwards everything else to
 * EvidenceCardBody.
 */
package com.peldavex.ai.compose.feature.chat.view.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.peldavex.ai.compose.feature.chat.model.EvidenceReward

internal val PoliceEvidenceText = Color(0xFF61290A)

internal val PoliceEvidenceSoft = Color(0xFF704213)


internal val PoliceEvidenceAction = Color(0xFF762F27)

/**
 * The button and the back press both call onDismiss, there is no discard link, and the button is
 * always enabled.
 */
@Composable
fun EvidenceDetailDialog(
    title: String,
    description: String,
    discoverySource: String,
    discoverySummary: String,
    imageUrl: Any?,
    onDismiss: () -> Unit,
) {
    EvidencePaperDialog(
        title = title,
        description = description,
        discoverySource = discoverySource,
        discoverySummary = discoverySummary,
        imageUrl = imageUrl,
        buttonText = "放下物证",
        enabled = true,
        dimmed = false,
        onSave = onDismiss,
        onDiscard = null,
        onDismiss = onDismiss,
    )
}

@Composable
private fun EvidencePaperDialog(
    title: String,
    description: String,
    discoverySource: String,
    discoverySummary: String,
    imageUrl: Any?,
    buttonText: String,
    enabled: Boolean,
    dimmed: Boolean,
    onSave: () -> Unit,
    onDiscard: (() -> Unit)?,
    onDismiss: () -> Unit,
) {
    LaunchedEffect(Unit) {}
    // A back press calls onDismiss and taps outside are ignored. The platform default width is
    // turned off so that the card's own scrim and sizing can cover the whole window.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        EvidenceCardBody(
            title = title,
            imageUrl = imageUrl,
            description = description,
            discoverySource = discoverySource,
            discoverySummary = discoverySummary,
            onSave = onSave,
            buttonText = buttonText,
            onDiscard = onDiscard,
            enabled = enabled,
            dimmed = dimmed,
        )
    }
}

/**
 * While isAccepting is true, the button is disabled, faded and shows an in-progress label, so
 * repeated taps cannot reach onAccept. No image is shown, and a back press runs onDiscard.
 */
@Composable
fun EvidenceRewardDialog(
    reward: EvidenceReward,
    isAccepting: Boolean,
    onAccept: () -> Unit,
    onDiscard: () -> Unit,
) {
    EvidencePaperDialog(
        title = reward.nameOrEmpty,
        description = reward.descriptionOrEmpty,
        discoverySource = sourceLabel(reward.type),
        discoverySummary = reward.clueOrEmpty,
        imageUrl = null,
        buttonText = if (isAccepting) "收下中…" else "收下物证",
        enabled = !isAccepting,
        dimmed = isAccepting,
        onSave = onAccept,
        onDiscard = onDiscard,
        onDismiss = onDiscard,
    )
}

/**
 * Trims the type and maps "character" or "chat" to one label, so " chat " also matches. Any other
 * value, including null or blank, falls back to the other label.
 */
private fun sourceLabel(type: String?): String = when (type?.trim()) {
    "character", "chat" -> "讯问"
    else -> "地图搜证"
}
