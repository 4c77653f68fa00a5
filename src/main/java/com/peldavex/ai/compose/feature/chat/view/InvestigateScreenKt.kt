/*
 * Shows the case investigation page: an outer composable keeps the selected tab across recreation
 * and passes it to the main composable, which draws that tab's chat content above a bottom tab
 * bar. The main composable ties the view model to the screen's lifetime by registering its sound
 * target, forwarding lifecycle events and stopping speech on dispose. It reloads case play
 * settings and background music when the case changes, opens a share sheet from the tab bar, and
 * covers everything with a loading indicator while content is generating.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.compose.NavigationBackHandler
import androidx.navigationevent.compose.rememberNavigationEventState
import com.peldavex.ai.compose.R
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.core.ui.component.loading.LoadingIndicator
import com.peldavex.ai.compose.feature.chat.model.LocalStartPlayPayload
import com.peldavex.ai.compose.feature.chat.view.component.InvestigateTab
import com.peldavex.ai.compose.feature.chat.view.component.InvestigateTabBar
import com.peldavex.ai.compose.feature.chat.viewmodel.CasePlaySettingsStore
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel
import com.peldavex.ai.compose.feature.mine.view.component.InvestSheet
import com.peldavex.ai.http.model.StartPlayPayload
import com.peldavex.ai.util.SfxManager
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Owns the tab selection and hands the value and its setter to the overload below, which does not
 * hold the tab itself.
 */
@Composable
fun InvestigateScreen() {
    val userState: UserState = koinInject()
    val interrogating by userState.isReviewVersion.collectAsState()
    // 选中的标签页在重建后保留
    var selectedTab by rememberSaveable {
        // The starting tab depends on the interrogate mode (the review version) only the first
        // time. rememberSaveable then keeps the chosen tab.
        mutableStateOf(if (interrogating) InvestigateTab.entries.last() else InvestigateTab.entries.first())
    }
    InvestigateScreen(selectedTab, { selectedTab = it },)
}

@Composable
fun InvestigateScreen(selectedTab: InvestigateTab, onTabSelected: (InvestigateTab) -> Unit, viewModel: InvestigateViewModel = koinViewModel()) {

    // Stops speech when this screen leaves composition or the view model instance changes. The
    // narration's typing sound plays while the screen shows.
    DisposableEffect(viewModel) {
        // The unregister in onDispose pairs with this call, so a new viewModel swaps its
        // registration in place of the old one.
        SfxManager.register(viewModel.soundTarget)
        onDispose {
            viewModel.stopSpeech()
            SfxManager.unregister(viewModel.soundTarget)
        }
    }
    val context = LocalContext.current
    val playSessionId = viewModel.sessionId
    val casePlayInfo by viewModel.casePlayInfo.collectAsState()
    val isGenerating by viewModel.isGenerating.collectAsState()

    // 拦截系统返回
    NavigationBackHandler(
        state = rememberNavigationEventState(NavigationEventInfo.None),
        onBackCompleted = { },
    )

    val view = LocalView.current
    // May be null, in which case the safe calls below skip observing; remembering per view keeps
    // the effect key stable across recompositions.
    val lifecycleOwner = remember(view) { view.findViewTreeLifecycleOwner() }
    DisposableEffect(lifecycleOwner) {
        // Every lifecycle event goes to viewModel.onLifecycleEvent; removing the observer on
        // dispose keeps a replaced owner from still calling in.
        val observer = LifecycleEventObserver { _, event -> viewModel.onLifecycleEvent(event) }
        lifecycleOwner?.lifecycle?.addObserver(observer)
        onDispose { lifecycleOwner?.lifecycle?.removeObserver(observer) }
    }
    // 进入调查页时开始 TTS
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the screen enters composition, and
        // initInvestigateSfx runs only after startTTS returns.
        Speech.startTTS(context)
        initInvestigateSfx(context)
    }

    val casePlaySettingsStore: CasePlaySettingsStore = koinInject()
    val userState: UserState = koinInject()
    val userInfo by userState.userInfo.collectAsState()
    val isLoggedIn by userState.isLoggedIn.collectAsState()
    // In the review version the scene and evidence tabs show the suspects (interrogate mode).
    val interrogating by userState.isReviewVersion.collectAsState()
    // Kept as the State object rather than its value, so loadInvestigateBgm can read the current
    // case info when it runs.
    val playInfo = viewModel.casePlayInfo.collectAsState()
    var showShareSheet by remember { mutableStateOf(false) }
    // Reruns when either id changes, and settings are refreshed before the music loads because
    // both calls run in order in one coroutine; before case info arrives, refresh gets a null
    // caseId.
    LaunchedEffect(casePlayInfo?.casePlayId, casePlayInfo?.caseId) {
        casePlaySettingsStore.refresh(casePlayInfo?.caseId)
        loadInvestigateBgm(casePlaySettingsStore, playInfo)
    }

    Box(
        Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(Color(0xFF121110))
            .pointerInput(Unit) { detectTapGestures(onTap = { }) }
            .pointerInput(Unit) { playTapSfx() }
    ) {
        val density = LocalDensity.current
        // The keyboard inset comes in pixels and is converted to dp through the current density so
        // it can be compared with dp values.
        val imeBottom = with(density) { WindowInsets.ime.getBottom(this).toDp() }
        val navBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        // 内容区底部留出标签栏高度，键盘弹出时改为键盘高度
        val bottomPadding = maxOf(imeBottom, dimensionResource(R.dimen.dp_56) + navBottom)
        Box(Modifier.fillMaxSize()) {
            Box(Modifier.fillMaxSize().padding(bottom = bottomPadding)) {
                CompositionLocalProvider(
                    LocalStartPlayPayload provides StartPlayPayload.fromInfo(playSessionId, casePlayInfo)
                ) {
                    InvestChatComponents(selectedTab, playSessionId, interrogating)
                }
            }
            // Drawn after the padded content box, so it sits on top of it at the bottom edge; the
            // third argument only opens the share sheet.
            InvestigateTabBar(
                selectedTab,
                onTabSelected,
                { showShareSheet = true },
                Modifier.align(Alignment.BottomCenter).navigationBarsPadding(),
                isLoggedIn,
            )
            // 分享 opens the share-reward sheet (the compiled InvestSheet); 立即参与 shares the play.
            if (showShareSheet) {
                // The first lambda dismisses the sheet; the trailing one closes it and then shares
                // using the current session, case info and user info.
                InvestSheet({ showShareSheet = false }) {
                    showShareSheet = false
                    shareCasePlay(context, playSessionId, casePlayInfo, userInfo)
                }
            }

            // As the last child, this opaque layer covers the content, tab bar and any open share
            // sheet for as long as isGenerating stays true.
            if (isGenerating) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color(0xFF121110)),
                    contentAlignment = Alignment.Center
                ) {
                    LoadingIndicator()
                }
            }
        }
    }
}
