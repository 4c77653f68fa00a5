package com.peldavex.ai.compose.core.ui.component.video

import android.view.TextureView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import coil.compose.AsyncImage
import com.peldavex.ai.util.VideoPlayerHolder

/**
 * 封面 + 视频：先铺封面图；有视频地址且 [isPlaying] 时，用应用共用的 ExoPlayer（VideoPlayerHolder）
 * 在封面上播放视频，不再播放时暂停。
 */
@Composable
fun VideoPlayer(
    url: String,
    coverUrl: String,
    isPlaying: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        AsyncImage(
            model = coverUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        if (url.isNotBlank() && isPlaying) {
            val player = (VideoPlayerHolder.instance ?: VideoPlayerHolder()).getPlayer()
            LaunchedEffect(url) {
                if (player.currentMediaItem?.localConfiguration?.uri?.toString() != url) {
                    player.setMediaItem(MediaItem.fromUri(url))
                    player.prepare()
                }
                player.play()
            }
            AndroidView(
                factory = { context -> TextureView(context).also { player.setVideoTextureView(it) } },
                modifier = Modifier.fillMaxSize(),
            )
            DisposableEffect(url) {
                onDispose { player.pause() }
            }
        }
    }
}

/** The creation cover's form of the player: the video alone (no cover image), playing while [autoPlay]. */
@Composable
fun VideoPlayer(videoUrl: String, autoPlay: Boolean, modifier: Modifier = Modifier) =
    VideoPlayer(url = videoUrl, coverUrl = "", isPlaying = autoPlay, modifier = modifier)
