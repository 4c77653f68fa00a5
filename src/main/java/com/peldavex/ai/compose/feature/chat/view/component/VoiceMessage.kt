package com.peldavex.ai.compose.feature.chat.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.peldavex.ai.compose.R
import com.peldavex.ai.compose.feature.chat.model.VoicePlayState
import util.textDimensionResource

/**
 * A suspect's reply bubble: its text and, when the suspect has a voice, a voice pill that plays the
 * reply ([onPlayClick]); the pill shows the length, or what the playback is doing.
 */
@Composable
fun VoiceMessage(
    transcript: String,
    voiceDurationSec: String?,
    playState: VoicePlayState = VoicePlayState.IDLE,
    canPlayVoice: Boolean = false,
    onPlayClick: (() -> Unit)? = null,
) {
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6))) {
        Text(text = transcript, color = Color(0xFFDED2C3), fontSize = textDimensionResource(R.dimen.sp_14))
        if (canPlayVoice && transcript.isNotBlank() && onPlayClick != null) {
            Row(
                modifier = Modifier
                    .background(Color(0xFF2A2118), RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    .clickable(onClick = onPlayClick)
                    .padding(horizontal = dimensionResource(R.dimen.dp_10), vertical = dimensionResource(R.dimen.dp_4)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4)),
            ) {
                Icon(
                    painter = painterResource(R.drawable.invest_voice_icon),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_14)),
                    tint = Color.Unspecified,
                )
                Text(
                    text = when (playState) {
                        VoicePlayState.IDLE -> voiceDurationSec ?: "语音"
                        VoicePlayState.LOADING -> "语音合成中"
                        VoicePlayState.PLAYING -> "播放中"
                        VoicePlayState.ERROR -> "播放失败，点击重试"
                    },
                    color = Color(0xFFC99F63),
                    fontSize = textDimensionResource(R.dimen.sp_12),
                )
            }
        }
    }
}
