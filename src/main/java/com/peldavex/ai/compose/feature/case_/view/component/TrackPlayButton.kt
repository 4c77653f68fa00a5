package com.peldavex.ai.compose.feature.case_.view.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.resources.DimenIds
import app.resources.DrawableIds

/**
 * The play toggle of a track row: the play icon, dimmed while the row is playing (tap again stops
 * it); taps are taken only when [clickable].
 */
@Composable
fun TrackPlayButton(isPlaying: Boolean, clickable: Boolean, onClick: () -> Unit) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(dimensionResource(DimenIds.dp_44))
            .clickable(enabled = clickable, onClick = onClick),
    ) {
        Image(
            painter = painterResource(DrawableIds.bgm_play_button_icon),
            contentDescription = if (isPlaying) "停止试听" else "试听",
            modifier = Modifier.alpha(if (isPlaying) 0.5f else 1f),
        )
    }
}
