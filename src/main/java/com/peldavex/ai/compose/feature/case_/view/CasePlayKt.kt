/*
 * Shows a case's opening screen, with a cover video or image dimmed behind the case title, an
 * intro typed out character by character, a music toggle, a skip control and a next button.
 * CasePlayRoute prepares the view model for the case, resolves the cover image and hands the
 * display values to CasePlayScreen. It clears the shared StartPlayStore when it leaves
 * composition. CasePlayScreen keeps three pieces of state (characters shown, typing finished, skip
 * asked for), which the typing coroutine writes and the layout reads. One token object pauses
 * background music while typing runs and owns the typing sound, and both are released through it
 * when the screen goes away.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.peldavex.ai.compose.core.navigation.BackStackNavigator
import com.peldavex.ai.R
import com.peldavex.ai.compose.core.ui.component.common.dashedInnerBorder as dashedOutline
import com.peldavex.ai.compose.core.ui.component.video.CaseCoverVideo
import typography.spResource
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.compose.feature.case_.start.viewmodel.StartPlayViewModel
import com.peldavex.ai.compose.feature.chat.viewmodel.CasePlaySettingsStore
import com.peldavex.ai.compose.feature.home.view.BackgroundMusicButton
import com.peldavex.ai.util.BackgroundMusic
import com.peldavex.ai.util.SfxManager
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Maps navigation arguments onto screen parameters: hint becomes the shown title and tag becomes
 * the music name, and the next action is wired to the navigator.
 */
@Composable
fun CasePlayRoute(
    caseId: String,
    coverVideoUrl: String,
    coverImageUrl: String,
    hint: String,
    title: String,
    tag: String,
    intro: String,
    navController: BackStackNavigator,
    casePlayViewModel: StartPlayViewModel = koinViewModel(),
    refreshStore: StartPlayStore = koinInject(),
) {
    // Keyed on caseId, so prepare runs again only when a different case is shown, not on each
    // recomposition.
    LaunchedEffect(caseId) {
        casePlayViewModel.prepare(caseId, coverVideoUrl)
    }
    DisposableEffect(Unit) {
        // Runs only when this route leaves composition, never on recomposition, so the store stays
        // filled while the screen is showing.
        onDispose { refreshStore.clear() }
    }
    // 未传入封面时使用接口返回的地址
    val resolvedCoverImageUrl = coverImageUrl.ifBlank {
        // The fallback reads the store's info.coverVideoUrl, trimmed, and a null info gives an
        // empty string. Example: a coverImageUrl of " " is blank, so the store value is used.
        refreshStore.info?.coverVideoUrl.orEmpty().trim()
    }
    // Remembered per navController so the lambda passed down stays the same object across
    // recompositions. It replaces the current entry instead of pushing one, with null as the
    // second argument.
    val onNextClick: () -> Unit = remember(navController) {
        { navController.replace(app.casefeature.navigation.CurrentRoute, null) }
    }
    CasePlayScreen(
        caseTitle = hint,
        caseIntro = intro,
        musicName = tag,
        onNextClick = onNextClick,
        caseId = caseId,
        coverVideoUrl = coverVideoUrl,
        coverImageUrl = resolvedCoverImageUrl,
    )
}

@Composable
fun CasePlayScreen(
    caseTitle: String,
    caseIntro: String,
    musicName: String?,
    onNextClick: () -> Unit,
    caseId: String,
    coverVideoUrl: String,
    coverImageUrl: String,
) {
    val context = LocalContext.current
    // An identity-only token that pairs this screen's pause, resume, register and unregister calls
    // on BackgroundMusic and SfxManager.
    val musicPauseOwner = remember { Any() }
    // The same token owns the typing sound while this screen shows.
    DisposableEffect(musicPauseOwner) {
        SfxManager.register(musicPauseOwner)
        onDispose {
            // This resume also covers leaving while typing still runs: that coroutine is cancelled
            // and never reaches its own resume call below.
            BackgroundMusic.resume(musicPauseOwner)
            SfxManager.unregister(musicPauseOwner)
        }
    }
    LaunchedEffect(Unit) {
        // Runs once each time the screen enters composition, using the Android context.
        BackgroundMusic.prepare(context)
    }
    // pageIndex counts how many intro characters are visible, and it starts at 0 so nothing shows
    // before typing begins.
    val pageIndexState = remember { mutableStateOf(0) }
    val typingDoneState = remember { mutableStateOf(false) }
    val skipRequestedState = remember { mutableStateOf(false) }
    // The raw state holders above are what typeCaseIntro writes, and these delegates are the reads
    // the layout uses.
    val pageIndex by pageIndexState
    val typingDone by typingDoneState
    var skipRequested by skipRequestedState
    val scrollState = rememberScrollState()

    // 逐字显示简介，点击跳过后直接显示全部
    LaunchedEffect(caseIntro) {
        // A new caseIntro cancels the running effect and starts over from this pause.
        BackgroundMusic.pause(musicPauseOwner)
        // Types the intro with the typewriter sound; a skip shows the rest at once.
        typeCaseIntro(caseIntro, musicPauseOwner, pageIndexState, typingDoneState, skipRequestedState)
        // Reached only when typing finishes without cancellation.
        BackgroundMusic.resume(musicPauseOwner)
    }
    LaunchedEffect(pageIndex) {
        // Follows each newly typed character to the bottom of the intro. Index 0 is skipped
        // because there is no text to scroll yet.
        if (pageIndex > 0) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }

    val musicState by BackgroundMusic.stateFlow.collectAsState()
    // Reports playing only when this case's own track is the one playing. Example: a null
    // musicName, or a different url playing, gives false even while music is on.
    val isMusicPlaying = musicState.isPlaying &&
        !musicName.isNullOrBlank() &&
        musicState.url == musicName

    val settingsStore: CasePlaySettingsStore = koinInject()
    val settings by settingsStore.settings.collectAsState()
    LaunchedEffect(caseId) {
        // Loads the saved settings for this case, and runs again only when caseId changes.
        settingsStore.load(caseId)
    }
    LaunchedEffect(musicName, caseId) {
        // Runs again when either the track name or the case changes.
        playCaseBgm(musicName, settingsStore, caseId)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F0F0F))
            .pointerInput(Unit) {
                // The empty tap handler claims taps that no clickable child consumes.
                detectTapGestures { }
            },
    ) {
        // A blank coverVideoUrl is passed as null, not as an empty string.
        CaseCoverVideo(
            videoUrl = coverVideoUrl.takeIf { it.isNotBlank() },
            coverUrl = coverImageUrl,
            autoPlayOnRender = true,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // Black at alpha 0xB3, about 70 percent, dims the cover beneath the text.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xB3000000)),
        )

        // statusBarsPadding keeps the top row below the status bar. The bottom inset is applied on
        // the next button instead.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.dp_16),
                        top = dimensionResource(R.dimen.dp_28),
                        end = dimensionResource(R.dimen.dp_16),
                    ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Passes the playing flag the button shows, plus the current settings, so the
                // toggle works from the same state the user sees.
                BackgroundMusicButton(
                    isPlaying = isMusicPlaying,
                    onClick = {
                        settingsStore.toggleMusic(caseId, musicName, isMusicPlaying, settings)
                    },
                )
                // The skip icon disappears once typing is done. Tapping it sets skipRequested,
                // which typeCaseIntro receives through its state holder.
                if (!typingDone) {
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_14)))
                    Icon(
                        painter = painterResource(R.drawable.case_skip_icon),
                        contentDescription = "跳过",
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.dp_24))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) { skipRequested = true },
                        tint = Color.White,
                    )
                }
            }
            // Displays the route's hint value, not its title.
            Text(
                text = caseTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.dp_12)),
                color = Color(0xFFBF996F),
                fontSize = spResource(R.dimen.sp_24),
                fontWeight = FontWeight.ExtraBold,
                fontFamily = FontFamily.Serif,
                textAlign = TextAlign.Center,
            )

            // weight(1f) gives the intro all the height left between the title and the next
            // button, and the text scrolls inside it.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.dp_10),
                        top = dimensionResource(R.dimen.dp_24),
                        end = dimensionResource(R.dimen.dp_10),
                    ),
            ) {
                // take clamps to the string length. With the intro "Hello", pageIndex 3 shows
                // "Hel", and any index of 5 or more shows all of it.
                Text(
                    text = caseIntro.take(pageIndex),
                    modifier = Modifier
                        .fillMaxSize()
                        .alpha(0.9f)
                        .verticalScroll(scrollState),
                    color = Color(0xFFBF996F),
                    fontSize = spResource(R.dimen.sp_14),
                    fontFamily = FontFamily.Serif,
                    textAlign = TextAlign.Center,
                    lineHeight = spResource(R.dimen.sp_20),
                )
            }

            // 下一步按钮（破折线边框）
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.dp_17),
                        top = dimensionResource(R.dimen.dp_16),
                        end = dimensionResource(R.dimen.dp_17),
                    )
                    .navigationBarsPadding()
                    .padding(bottom = dimensionResource(R.dimen.dp_16))
                    .height(dimensionResource(R.dimen.dp_48))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    .background(
                        Brush.horizontalGradient(
                            listOf(Color(0xFF9E7F5F), Color(0xFFB79169)),
                        ),
                    )
                    .dashedOutline(
                        dimensionResource(R.dimen.dp_2),
                        dimensionResource(R.dimen.dp_12),
                        Color(0x593C200A),
                        dimensionResource(R.dimen.dp_1),
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onNextClick,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // In the enclosing button the modifier order matters. navigationBarsPadding comes
                // before the 16dp bottom padding so the gap sits above the navigation bar. Height
                // comes after the paddings so 48dp is the button itself. Clip precedes the
                // background and dashed outline so both follow the rounded corners.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.fingerprint_icon),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
                        tint = Color(0xFF8A1C14),
                    )
                    // The whole button carries the click handler, so the label and icon need none
                    // of their own.
                    Text(
                        text = "下一步",
                        color = Color(0xFF8A1C14),
                        fontSize = spResource(R.dimen.sp_16),
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}
