package com.peldavex.ai.compose.core.ui.component.video

import android.view.TextureView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import coil.compose.AsyncImage

/**
 * 案件封面：先显示封面图；有视频地址时在其上静音循环播放封面视频（[autoPlayOnRender] 为 true 时
 * 一显示就播放）。离开页面时释放播放器。
 */
@Composable
fun CaseCoverVideo(
    videoUrl: String?,
    coverUrl: String,
    autoPlayOnRender: Boolean,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
) {
    Box(modifier = modifier) {
        AsyncImage(
            model = coverUrl.ifBlank { null },
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = contentScale,
        )
        if (videoUrl != null) {
            val context = LocalContext.current
            val player = remember(videoUrl) {
                ExoPlayer.Builder(context).build().apply {
                    setMediaItem(MediaItem.fromUri(videoUrl))
                    repeatMode = Player.REPEAT_MODE_ALL
                    volume = 0f
                    playWhenReady = autoPlayOnRender
                    prepare()
                }
            }
            DisposableEffect(player) {
                onDispose { player.release() }
            }
            AndroidView(
                factory = { TextureView(it).also { view -> player.setVideoTextureView(view) } },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
