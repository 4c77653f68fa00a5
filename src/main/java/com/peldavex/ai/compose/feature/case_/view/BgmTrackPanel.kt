package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import com.peldavex.ai.compose.feature.case.model.BgmTrack
import com.peldavex.ai.compose.feature.case_.view.component.TrialListenButton
import com.peldavex.ai.util.AudioPlayer
import common.AppDatabaseHolder
import resources.R
import sizing.fontSizeResource

/**
 * Step 1's music panel, the Kotlin form of the compiled `BgmPanelKt.bgmTrackPanel`: without a track a tappable
 * placeholder ([onTrackClick]); with one the listen button, the file name and tag, the progress bar with elapsed /
 * total time ([position] and [duration] in ms; without a duration the track's own length), and "更换音乐" /
 * "移除".
 */
@Composable
fun BgmTrackPanel(
    track: BgmTrack?,
    playing: Boolean,
    position: Int,
    duration: Int,
    onTrackClick: () -> Unit,
    onListen: () -> Unit,
    onReplace: () -> Unit,
    onDelete: () -> Unit,
) {
    val gold = Color(0xFFC59A6F)
    val muted = Color(0xFFA1A1AA)
    val small = fontSizeResource(R.dimen.sp_12)
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color(0xFF1A1A1A), RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
            .padding(dimensionResource(R.dimen.dp_16)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
    ) {
        LabeledText("背景音乐")
        val cardShape = RoundedCornerShape(dimensionResource(R.dimen.dp_12))
        if (track == null) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF0F0F0F), cardShape)
                    .border(dimensionResource(R.dimen.dp_1), Color(0xFF3F3F46), cardShape)
                    .clickable(onClick = onTrackClick)
                    .padding(dimensionResource(R.dimen.dp_15)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
            ) {
                Box(
                    Modifier.size(dimensionResource(R.dimen.dp_40)).background(Color(0xFF27272A), RoundedCornerShape(dimensionResource(R.dimen.dp_8))),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(painterResource(R.drawable.case_bgm_note_icon), null, Modifier.size(dimensionResource(R.dimen.dp_20)), tint = Color.Unspecified)
                }
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_2))) {
                    Text("点击选择背景音乐", color = Color(0xFFE4E4E7), fontSize = small, fontWeight = FontWeight.Medium)
                    Text("必选项", color = Color(0xFF71717A), fontSize = fontSizeResource(R.dimen.sp_11), fontWeight = FontWeight.Medium)
                }
                Icon(painterResource(R.drawable.case_upload_icon), "选择", Modifier.size(dimensionResource(R.dimen.dp_20)), tint = Color.Unspecified)
            }
            return@Column
        }
        // A position past the end still fills the bar once; no duration yet shows the track's own length.
        val progress = if (duration > 0) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f
        val total = if (duration > 0) AppDatabaseHolder.formatDuration(duration / 1000) else track.durationText
        Column(
            Modifier.fillMaxWidth().background(Color(0xFF151517), cardShape).padding(dimensionResource(R.dimen.dp_14)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12))) {
                Box(Modifier.semantics { contentDescription = if (playing) "停止试听" else "试听" }) {
                    TrialListenButton(isExpanded = playing, onClick = onListen)
                }
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4))) {
                    Text(track.title + ".mp3", color = Color(0xFFF4F4F5), fontSize = small, fontWeight = FontWeight.Medium)
                    Text(
                        track.tag,
                        Modifier
                            .background(Color(0xFF1B1B1E), RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                            .border(dimensionResource(R.dimen.dp_1), gold.copy(alpha = 0.4f), RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                            .padding(horizontal = dimensionResource(R.dimen.dp_7), vertical = dimensionResource(R.dimen.dp_3)),
                        color = gold,
                        fontSize = fontSizeResource(R.dimen.sp_10),
                    )
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))) {
                Box(Modifier.weight(1f).height(dimensionResource(R.dimen.dp_6)).clip(CircleShape).background(Color(0xFF27272A))) {
                    Box(Modifier.fillMaxWidth(progress).fillMaxHeight().clip(CircleShape).background(Brush.horizontalGradient(listOf(Color(0xFFD6A97A), gold))))
                }
                Text("${AppDatabaseHolder.formatDuration(position / 1000)} / $total", color = muted, fontSize = fontSizeResource(R.dimen.sp_10))
            }
            Box(Modifier.fillMaxWidth().height(dimensionResource(R.dimen.dp_1)).background(Color(0xFF27272A)))
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4))) {
                    Icon(painterResource(R.drawable.case_loop_music_icon), null, Modifier.size(dimensionResource(R.dimen.dp_14)), tint = Color.Unspecified)
                    Text("播放模式：全剧循环", color = muted, fontSize = fontSizeResource(R.dimen.sp_10))
                }
                Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))) {
                    Text("更换音乐", Modifier.clickable(onClick = onReplace), color = gold, fontSize = small, fontWeight = FontWeight.Medium)
                    Text("移除", Modifier.clickable(onClick = onDelete), color = Color(0xFF71717A), fontSize = small, fontWeight = FontWeight.Medium)
                }
            }
        }
    }
}

/**
 * The panel's listen button: stops a playing track ([stopMusicAndResetProgress]), else plays [track]'s audio through
 * [AudioPlayer]; once ready its duration is taken, and the end of playback clears [playing] (the compiled
 * `DialogCallback`).
 */
fun toggleBgmListen(track: BgmTrack?, playing: MutableState<Boolean>, position: MutableIntState, duration: MutableIntState) {
    if (playing.value) return stopMusicAndResetProgress(playing, position, duration)
    val url = track?.audioUrl?.takeIf { it.isNotBlank() } ?: return
    playing.value = true
    AudioPlayer.instance.startPlay(url, object : AudioPlayer.PlaybackCallback {
        override fun onReady() {
            duration.intValue = AudioPlayer.instance.duration
        }

        override fun onFinished(z: Boolean) {
            playing.value = false
        }
    })
}
