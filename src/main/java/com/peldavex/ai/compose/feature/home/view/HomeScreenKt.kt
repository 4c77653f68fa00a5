/*
 * Shows a full-screen vertical feed of home items, each of which can be swiped sideways to its
 * detail page. HomeRoute loads data through the view model and passes the collected items, playing
 * id and callbacks to HomeScreen, so the screen holds no view-model reference. HomeScreen pages
 * vertically through HomeItemPager, and each HomeItemPager pages horizontally between
 * HomeItemContent and the detail page. Detail visibility flows upward from the current item's
 * horizontal pager: it locks vertical scrolling, pauses the item, hides the music button and is
 * reported to the caller. Intro playback is tracked per item id, and settling on the last page
 * requests more items.
 */
package com.peldavex.ai.compose.feature.home.view

import com.peldavex.ai.compose.core.navigation.AppNavigator
import userroutes.UserIdRoute
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.NavigationEventTransitionState
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner
import androidx.navigationevent.compose.NavigationBackHandler
import androidx.navigationevent.compose.rememberNavigationEventDispatcherOwner
import androidx.navigationevent.compose.rememberNavigationEventState
import coil.compose.AsyncImage

import com.peldavex.ai.R
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.core.ui.component.video.VideoPlayer
import com.peldavex.ai.compose.feature.case_.start.CasePlayStarter
import com.peldavex.ai.compose.feature.home.component.IntroPhase as IntroState
import com.peldavex.ai.compose.feature.home.component.StreamingIntroText as IntroText
import com.peldavex.ai.compose.feature.home.component.StartButton
import com.peldavex.ai.compose.feature.home.component.SwipeUpGuide
import com.peldavex.ai.compose.feature.home.model.HomeItem
import com.peldavex.ai.compose.feature.home.viewmodel.HomeViewModel
import com.peldavex.ai.compose.feature.update.repository.VersionRepository as UpdateRepository
import com.peldavex.ai.util.AppStore

import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.home.mvi.DetailAction as HomeIntent
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import typography.spResource
import stateview.StateContent
import theme.TextSecondary
import theme.designUnit

/**
 * Home page route - entry point for navigation
 *
 * Owns ViewModel creation and initial data loading.
 */
@Composable
fun HomeRoute(
    onDetailVisible: (Boolean) -> Unit,
    model: HomeViewModel = koinViewModel(),
    updateRepository: UpdateRepository = koinInject(),
) {
    // Keyed on Unit, so the version check runs once when the route enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        checkVersionOnce(updateRepository)
    }

    // Each collected flow recomposes the route when it emits, so HomeScreen always receives the
    // latest items and playing id.
    val uiState by model.uiStateFlow.collectAsState()
    val items by model.items.collectAsState()
    val playingId by model.playingId.collectAsState()

    // Load initial data
    LaunchedEffect(Unit) {
        // Triggers the first load; the same refresh is wired to onRetry below.
        model.refresh()
    }

    // HomeScreen is passed as the content lambda, so StateContent decides from uiState whether it
    // is composed at all.
    StateContent(
        state = uiState,
        onRetry = { model.refresh() },
    ) {
        // Passing method references keeps HomeScreen free of the view model, which is why it can
        // be previewed or reused with plain callbacks.
        HomeScreen(
            items = items,
            playingId = playingId,
            onIntent = model::handleIntent,
            onLoadMore = model::loadMore,
            onDetailVisible = onDetailVisible,
        )
    }
}

/**
 * Home page screen - pure UI with pager
 *
 * Receives data from parent, sends intents via callbacks.
 * Does not hold ViewModel reference.
 *
 * **Layout:**
 * - Full screen vertical pager for home items
 * - Swipe up guide shown first time
 * - Music toggle button for the current item
 *
 * @param items List of home items to display
 * @param playingId ID of the currently playing music
 * @param onIntent Callback for intent events
 * @param onLoadMore Callback when more items should be loaded
 * @param onDetailVisible Callback when detail view visibility changes
 */
@Composable
fun HomeScreen(
    items: List<HomeItem>,
    playingId: String?,
    onIntent: (HomeIntent) -> Unit,
    onLoadMore: () -> Unit,
    onDetailVisible: (Boolean) -> Unit,
) {
    // Vertical paging is locked while an item's detail page is open
    var isPagerScrollEnabled by remember { mutableStateOf(true) }
    // Detail visibility state
    var isDetailVisible by remember { mutableStateOf(false) }
    // The page count is a lambda reading items.size, so the pager picks up new items appended by
    // loadMore without being recreated.
    val pagerState = rememberPagerState(pageCount = { items.size })
    // Swipe up guide is shown until it has been recorded as shown
    var showSwipeGuide by remember {
        // A missing key counts as false, so the guide shows on first run; the stored value is read
        // only once, when this state is created.
        mutableStateOf(!((AppStore.cache["kv_home_swipe_guide_shown"] ?: false) as Boolean))
    }
    // Record the swipe guide as shown once it is displayed
    LaunchedEffect(Unit) {
        // The flag is written as soon as the guide is first shown, not when it is dismissed, so it
        // will not appear on a later launch even if the user never dismisses it.
        if (showSwipeGuide) {
            AppStore.put("kv_home_swipe_guide_shown", true)
        }
    }
    // Ids of items whose intro has already been played
    val playedIntroIds = rememberSaveable(
        saver = listSaver<SnapshotStateList<String>, String>(
            save = { it.toList() },
            restore = { it.toMutableStateList() },
        ),
    ) { mutableStateListOf() }

    // Handle page change - emit intents
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page on collection and on each change, and
        // distinctUntilChanged drops repeats, so SettlePage(0) is sent once at start and again
        // only when the page index actually changes.
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collect { page ->
                onIntent(HomeIntent.SettlePage(page))
            }
    }

    DisposableEffect(Unit) {
        onDispose { }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // One extra page is composed on each side of the visible page. Keying pages by item id
        // keeps each page's remembered state, such as its horizontal pager position, attached to
        // the same item when the list changes, so ids must be unique.
        VerticalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = 1,
            userScrollEnabled = isPagerScrollEnabled,
            key = { index -> items[index].id },
        ) { page ->
            val item = items[page]
            // isActive is true only for the current page while no detail page is open, so video
            // and intro pause while the detail is visible.
            val isCurrentPage = pagerState.currentPage == page
            HomeItemPager(
                item = item,
                isCurrentPage = isCurrentPage,
                isActive = isCurrentPage && !isDetailVisible,
                isIntroPlayed = item.id in playedIntroIds,
                onIntroPlayed = {
                    if (item.id !in playedIntroIds) {
                        // The check avoids duplicate ids; the list is saved through listSaver, so
                        // played intros survive recreation of the screen.
                        playedIntroIds.add(item.id)
                    }
                },
                onDetailVisible = { visible ->
                    isDetailVisible = visible
                    isPagerScrollEnabled = !visible
                    onDetailVisible(visible)
                },
                onIntent = onIntent,
            )
            // Because neighbours are composed too, the last page is composed while the user is
            // still on the page before it. For example, with 10 items page 9 is composed once page
            // 8 is current, and that is when onLoadMore fires.
            if (page == items.lastIndex) {
                // Keyed on the page index, so it fires once while that page stays composed. When
                // the list grows, the new last index gets its own effect.
                LaunchedEffect(page) {
                    onLoadMore()
                }
            }
        }

        // getOrNull covers an empty list, where currentPage is 0 but there is no item. musicUrl
        // then becomes empty and the button stays hidden.
        val currentItem = items.getOrNull(pagerState.currentPage)
        val musicUrl = currentItem?.musicUrl ?: ""

        // Music toggle for the current item, hidden while its detail is open
        if (musicUrl.isNotBlank() && !isDetailVisible) {
            // The button counts as playing only when the view model's playingId equals this item's
            // music URL.
            BackgroundMusicButton(
                isPlaying = playingId == musicUrl,
                onClick = { onIntent(HomeIntent.ToggleMusic(musicUrl)) },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .statusBarsPadding()
                    .padding(
                        top = dimensionResource(R.dimen.dp_24),
                        end = dimensionResource(R.dimen.dp_24),
                    ),
            )
        }

        // Swipe up guide overlay
        if (showSwipeGuide) {
            // Dismissing only clears the in-memory flag; the persisted flag was already written
            // when the guide appeared.
            SwipeUpGuide(
                onDismiss = { showSwipeGuide = false },
            )
        }
    }
}

/**
 * Composable background music toggle button
 *
 * Displays music icon with animated bubbles when playing.
 */
@Composable
fun BackgroundMusicButton(
    isPlaying: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // indication = null removes the press feedback, and the interaction source is remembered so it
    // is not recreated on each recomposition.
    Box(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick,
        ),
        contentAlignment = Alignment.Center,
    ) {
        // The icon changes with isPlaying, and an unspecified tint keeps the drawable's own
        // colours.
        Icon(
            painter = painterResource(
                if (isPlaying) R.drawable.background_music_icon else R.drawable.background_music_off_icon,
            ),
            contentDescription = "\u80cc\u666f\u97f3\u4e50",
            modifier = Modifier.size(dimensionResource(R.dimen.dp_24)),
            tint = Color.Unspecified,
        )
        // The infinite transition exists only while playing, so stopping the music removes the
        // bubbles and their animation.
        if (isPlaying) {
            val transition = rememberInfiniteTransition(label = "musicBubbleTransition")
            // progress rises linearly from 0 to 1 over 1800 ms, then jumps back to 0.
            val progress by transition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 1800, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart,
                ),
                label = "bubbleProgress",
            )
            // Each bubble runs the same cycle with its own phase and horizontal start
            val bubbleDelays = listOf(0f, 0.33f, 0.66f)
            // Three delays spread the bubbles a third of a cycle apart, and each delay pairs with
            // a start offset taken modulo the list size. For example, when progress is 0.8, the
            // third bubble is at (0.8 + 0.66) % 1 = 0.46.
            val bubbleOffsetsX = listOf((-4).dp, (-8).dp, (-2).dp)
            bubbleDelays.forEachIndexed { index, delay ->
                val bubbleProgress = (progress + delay) % 1f
                // The bubble rises from 2 dp to -22 dp over one cycle. At bubbleProgress 0.5 it
                // sits at -10 dp.
                val offsetY = 2f - 24 * bubbleProgress
                // Gives one full sine sway per cycle with an amplitude of 3 dp. At 0.25 the bubble
                // is shifted +3 dp.
                val sway = sin(2f * bubbleProgress * PI.toFloat()) * 3f
                // For the second bubble at 0.25 this gives -8 + 3 = -5 dp.
                val offsetX = bubbleOffsetsX[index % bubbleOffsetsX.size].value + sway
                // Grow quickly, then shrink while rising
                val scale = when {
                    // Scale goes from 0.35 to 0.75 over the first 20 percent (0.55 at 0.1), falls
                    // to 0.5 by 0.7, then to 0.2 by 1.0. The segments meet, so there are no jumps.
                    bubbleProgress < 0.2f -> bubbleProgress / 0.2f * 0.4f + 0.35f
                    bubbleProgress < 0.7f -> 0.75f - (bubbleProgress - 0.2f) / 0.5f * 0.25f
                    else -> 0.5f - (bubbleProgress - 0.7f) / 0.3f * 0.3f
                }
                // Fade in, hold, then fade out
                val alpha = when {
                    // Alpha rises from 0 to 0.85 by 0.2, holds until 0.6, then falls to 0 at 1.0.
                    // At 0.8 it is 0.425.
                    bubbleProgress < 0.2f -> 0.85f * (bubbleProgress / 0.2f)
                    bubbleProgress < 0.6f -> 0.85f
                    else -> 0.85f * (1f - (bubbleProgress - 0.6f) / 0.4f)
                }
                // Tilts the bubble from -15 to +15 degrees across the cycle.
                val rotation = bubbleProgress * 30f - 15f
                // Every bubble is laid out at the box's top start and moved only in graphicsLayer,
                // so the animation never changes the button's measured size.
                Icon(
                    painter = painterResource(R.drawable.background_music_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .graphicsLayer {
                            // The dp offsets are converted with the layer's density on each draw.
                            translationX = offsetX.dp.toPx()
                            translationY = offsetY.dp.toPx()
                            scaleX = scale
                            scaleY = scale
                            this.alpha = alpha
                            rotationZ = rotation
                        }
                        .size(dimensionResource(R.dimen.dp_12)),
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

/**
 * Full screen content of one home item: video, overlay texts and start button.
 */
@Composable
fun HomeItemContent(
    item: HomeItem,
    isActive: Boolean,
    isIntroPlayed: Boolean,
    onIntroPlayed: () -> Unit,
    onOpenDetail: () -> Unit,
    userState: UserState = koinInject(),
    casePlayStarter: CasePlayStarter = koinInject(),
) {
    // Login state only changes the start button's label here.
    val isLogin by userState.isLoggedIn.collectAsState()
    // Remembered per item id, so a new item starts fresh. The initial value uses the same
    // condition as the effect below, so the first frame can already show the intro as playing.
    var isIntroPlaying by remember(item.id) {
        mutableStateOf(isActive && !isIntroPlayed && item.intro.isNotBlank())
    }

    // Relaunches when isActive or isIntroPlayed changes. On first activation with an unplayed
    // intro, it starts playing and reports. The report marks the id as played, which relaunches
    // this effect; neither branch then changes anything, so playback continues. Leaving the page
    // stops playback.
    LaunchedEffect(isActive, isIntroPlayed) {
        if (!isActive) {
            isIntroPlaying = false
        } else if (!isIntroPlayed && item.intro.isNotBlank()) {
            isIntroPlaying = true
            onIntroPlayed()
        }
    }
    // Order matters: a blank intro is always Done, and playing wins over played. For example, a
    // first visit gives Playing; after scrolling away the intro is played but not playing, so it
    // becomes Done. It stays Done on return because the effect no longer restarts it.
    val introState = when {
        item.intro.isBlank() -> IntroState.Done
        isIntroPlaying -> IntroState.Playing
        isIntroPlayed -> IntroState.Done
        else -> IntroState.Idle
    }
    // Remembered on item, so the lambda is rebuilt with the new author id when the item changes.
    val onAuthorClick: () -> Unit = remember(item) { { AppNavigator.navigate(UserIdRoute(item.authorId)) } }

    Box(modifier = Modifier.fillMaxSize()) {
        // The video plays only while isActive, so it pauses on other pages and while the detail
        // page is open.
        VideoPlayer(
            url = item.videoUrl,
            coverUrl = item.coverUrl,
            isPlaying = isActive,
            modifier = Modifier.fillMaxSize(),
        )
        // Drawn after the video, so this transparent-to-80-percent-black gradient sits above it
        // and below the text.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f)),
                    ),
                ),
        )

        // Metadata overlay
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_16),
                    vertical = dimensionResource(R.dimen.dp_26),
                ),
        ) {
            // The title and intro both call onOpenDetail, which scrolls the horizontal pager to
            // page 1.
            Text(
                text = item.title,
                modifier = Modifier.clickable { onOpenDetail() },
                color = Color.White,
                fontSize = spResource(R.dimen.sp_20),
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_4)))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The avatar and the author name share onAuthorClick, so both open the same user
                // route.
                AsyncImage(
                    model = item.authorAvatar,
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_20))
                        .clip(CircleShape)
                        .clickable { onAuthorClick() },
                    contentScale = ContentScale.Crop,
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_6)))
                Text(
                    text = item.authorName,
                    modifier = Modifier.clickable { onAuthorClick() },
                    color = TextSecondary,
                    fontSize = spResource(R.dimen.sp_12),
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_12)))
            IntroText(
                text = item.intro,
                phase = introState,
                modifier = Modifier.clickable { onOpenDetail() },
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_20)))
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(bottom = dimensionResource(R.dimen.dp_8)),
            ) {
                // Each tag is shown as plain white text in a horizontally scrolling row.
                items(item.tags) { tag ->
                    Text(text = tag, color = Color.White)
                }
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))
            // The label depends only on isLogin.
            val actionText = if (isLogin) "\u5f00\u59cb\u9605\u8bfb" else "\u5f00\u59cb\u63a2\u7d22"
            // The click starts the item whether or not the user is logged in. The bottom padding
            // subtracts the column's dp_26 bottom padding, so the button ends designUnit() * 81
            // above the navigation bar inset.
            StartButton(
                text = actionText,
                onClick = { casePlayStarter.start(item) },
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(bottom = designUnit() * 81.toFloat() - dimensionResource(R.dimen.dp_26)),
            )
        }
    }
}

/**
 * Horizontal pager of one home item: the item content and its detail page.
 */
@Composable
fun HomeItemPager(
    item: HomeItem,
    isCurrentPage: Boolean,
    isActive: Boolean,
    isIntroPlayed: Boolean,
    onIntroPlayed: () -> Unit,
    onDetailVisible: (Boolean) -> Unit,
    onIntent: (HomeIntent) -> Unit,
) {
    // Has two fixed pages: 0 is the item content and 1 is its detail.
    val pagerState = rememberPagerState(pageCount = { 2 })
    val scope = rememberCoroutineScope()

    // Reports only while this item is current, so neighbouring pages composed off screen cannot
    // overwrite the screen's detail flag. Keying on isCurrentPage re-reports when an item becomes
    // current.
    LaunchedEffect(pagerState.currentPage, isCurrentPage) {
        if (isCurrentPage) {
            onDetailVisible(pagerState.currentPage == 1)
        }
    }
    // Passed to the detail page as isVisible; it follows currentPage even while page 1 is only
    // partly on screen.
    val isDetailPage = pagerState.currentPage == 1

    // Back navigation is only handled by the item on the current page
    val dispatcherOwner = rememberNavigationEventDispatcherOwner(enabled = isCurrentPage)
    // The state carries no event info; it is only used to observe the back transition.
    val navigationState = rememberNavigationEventState(currentInfo = NavigationEventInfo.None)
    // While a back gesture is in progress, horizontal swiping is disabled so the gesture and a
    // swipe cannot move the pager at the same time.
    var isBackGestureActive by remember { mutableStateOf(false) }

    // The flag becomes true only for an in-progress back transition while the detail page is
    // current.
    LaunchedEffect(pagerState) {
        snapshotFlow { navigationState.transitionState }.collect { transition ->
            isBackGestureActive = transition is NavigationEventTransitionState.InProgress &&
                pagerState.currentPage == 1
        }
    }

    // Each item provides its own dispatcher owner, enabled only for the current page, so
    // off-screen pages do not receive back events.
    CompositionLocalProvider(LocalNavigationEventDispatcherOwner provides dispatcherOwner) {
        // Back is handled only on the detail page. Completing it scrolls to page 0, which makes
        // the effect above report false and re-enables vertical paging; cancelling only clears the
        // gesture flag.
        NavigationBackHandler(
            state = navigationState,
            isBackEnabled = pagerState.currentPage == 1,
            onBackCancelled = { isBackGestureActive = false },
            onBackCompleted = {
                isBackGestureActive = false
                scope.launch { pagerState.animateScrollToPage(0) }
            },
        )
    }

    // Swiping is turned off only during a back gesture; otherwise the user can move between
    // content and detail freely.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        userScrollEnabled = !isBackGestureActive,
    ) { page ->
        if (page == 0) {
            // Page 0 is the item content, and its onOpenDetail animates to page 1 in this item's
            // own scope.
            HomeItemContent(
                item = item,
                isActive = isActive,
                isIntroPlayed = isIntroPlayed,
                onIntroPlayed = onIntroPlayed,
                onOpenDetail = {
                    scope.launch { pagerState.animateScrollToPage(1) }
                },
            )
        } else {
            // The detail page receives isDetailPage and the screen's intent callback.
            HomeItemDetail(
                item = item,
                isVisible = isDetailPage,
                onIntent = onIntent,
            )
        }
    }
}
