/*
 * Shows a swipe-up hint as a dimmed full-screen scrim with a Lottie trail animation and a caption,
 * closed through onDismiss. Three paths call onDismiss: the end of three animation plays, a
 * 12-second timer, and any pointer release. Nothing here stops more than one of them from firing
 * while the guide stays composed.
 */
package com.peldavex.ai.compose.feature.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import resources.R
import typography.spResource
import toolbox.Toolbox

private val scrimColor = Color(0x99000000)

@Composable
fun SwipeUpGuide(
    onDismiss: () -> Unit,
) {
    // This is null until the raw resource is parsed, which is why the first effect keys on it and
    // checks for null.
    val swipeUpTrail by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.swipe_up_trail)
    )

    val dhotMarkerTrailPlayProgress by animateLottieCompositionAsState(
        swipeUpTrail,
        iterations = 3
    )

    // Dismiss once the animation has played all three iterations.
    LaunchedEffect(swipeUpTrail) {
        // Lottie reports duration in milliseconds, so a 2000 ms trail waits 6000 ms, matching the
        // three iterations above.
        swipeUpTrail?.let { composition ->
            delay((composition.duration * 3).toLong())
            onDismiss()
        }
    }

    LaunchedEffect(Unit) {
        // This timer fires even if the composition never loads or three plays would run past 12
        // seconds.
        delay(12_000L)
        onDismiss()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(scrimColor)
            .pointerInput(Unit) {
                awaitPointerEventScope {
                    // Swallow every release before children see it, then dismiss.
                    while (true) {
                        // The Initial pass lets the scrim see each event before any child does.
                        val event = awaitPointerEvent(PointerEventPass.Initial)
                        // Presses and moves pass through untouched; only a release, which ends
                        // every tap or swipe, dismisses.
                        if (event.type == PointerEventType.Release) {
                            event.changes.forEach { it.consume() }
                            onDismiss()
                        }
                    }
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // The progress lambda defers the state read to drawing. The width is 64% of the box and
        // the height is width divided by 0.9, so a 360 dp box gives about 230 by 256 dp, lifted by
        // dp_36.
        LottieAnimation(
            swipeUpTrail,
            { dhotMarkerTrailPlayProgress },
            modifier = Modifier
                .fillMaxWidth(0.64f)
                .aspectRatio(0.9f)
                .offset(y = -dimensionResource(R.dimen.dp_36))
        )

        // The caption reads "swipe up to see more", and Toolbox.bottomHeight is added on top of
        // dp_20 in the bottom padding.
        Text(
            "上滑查看更多内容",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = dimensionResource(R.dimen.dp_20) + Toolbox.bottomHeight),
            color = Color.White,
            fontSize = spResource(R.dimen.sp_14),
            lineHeight = spResource(R.dimen.sp_20)
        )
    }
}
