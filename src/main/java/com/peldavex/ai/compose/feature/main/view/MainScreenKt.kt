/*
 * Builds the app's main screen: MainRoute collects view-model and user and config flows, runs
 * startup and state-driven side effects, and passes the tab index and teen-limit flag down through
 * MainScaffoldWithState and MainScaffold to MainContentBox. The tab index lives in MainViewModel
 * and flows down. The case-tab flag is held in MainScaffoldWithState and is changed only through
 * the callback passed to the content. MainRoute also watches the clipboard for case share links
 * whenever login, focus, teen limit, matched UUIDs or foreground resumes change, and shows a
 * confirm dialog for a hit.
 */
package com.peldavex.ai.compose.feature.main.view

import android.content.ClipboardManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.peldavex.ai.compose.core.state.SystemConfigState
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.core.ui.component.dialog.MessageDialog
import com.peldavex.ai.compose.feature.teen.repository.TeenModeRepository
import com.peldavex.ai.compose.feature.teen.view.TeenLimitHost
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import viewmodel.MainViewModel

/*
MainRoute(mainViewModel, userState, teenModeRepository, systemConfigState)
 -> MainScaffoldWithState(currentTabIndex, onTabSelected, teenModeLimitEnabled)
 -> MainScaffold(...)
     -> MainContentBox(...)
*/
@Composable
internal fun MainRoute(
    mainViewModel: MainViewModel = koinViewModel(),
    userState: UserState = koinInject(),
    teenModeRepository: TeenModeRepository = koinInject(),
    systemConfigState: SystemConfigState = koinInject()
) {
    val currentTabIndex by mainViewModel.selectedTabIndex.collectAsState()
    val teenModeLimitEnabled by userState.teenModeLimitEnabled.collectAsState()
    val showTeenModeLimitDialog by userState.showTeenModeLimitDialog.collectAsState()
    val isAuditMode by userState.isAuditMode.collectAsState()

    // Keyed only on isAuditMode, so it runs when audit mode flips. currentTabIndex is the value
    // read at that moment, so a later tab change while audit mode stays true does not trigger it
    // again.
    LaunchedEffect(isAuditMode) {
        if (isAuditMode && currentTabIndex != 0) {
            mainViewModel.selectTab(0)
        }
    }
    LaunchedEffect(Unit) {
        userState.refreshUserInfo()
    }

    // Starts the limit check and refreshes the limit only when the flag is true. Turning it off
    // does nothing here.
    LaunchedEffect(teenModeLimitEnabled) {
        if (teenModeLimitEnabled) {
            teenModeRepository.startLimitCheck()
            userState.refreshTeenModeLimit()
        }
    }

    val context = LocalContext.current
    val isWindowFocused = LocalWindowInfo.current.isWindowFocused
    val isLoggedIn by userState.isLoggedIn.collectAsState()
    val matchedCaseUuids by systemConfigState.matchedCaseUuids.collectAsState()
    var pendingShareUrl by remember { mutableStateOf<String?>(null) }

    LaunchedEffect(Unit) {
        systemConfigState.loadConfig()
    }

    // 每次回到前台计数加一，用于重新检查分享链接
    val view = LocalView.current
    // The lookup reruns only when the view changes. It can return null, which is why every later
    // use goes through safe calls.
    val lifecycleOwner = remember(view) { view.findViewTreeLifecycleOwner() }
    var resumeCount by remember { mutableIntStateOf(0) }
    // Keyed on the owner, so a new owner gets a fresh observer, and onDispose removes the old one
    // so it does not keep counting after it leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Each return to the foreground changes resumeCount, which is a key of the
                // clipboard effect below, so the clipboard is read again even if nothing else
                // changed.
                resumeCount++
            }
        }
        lifecycleOwner?.lifecycle?.addObserver(observer)
        onDispose { lifecycleOwner?.lifecycle?.removeObserver(observer) }
    }

    // 检查剪贴板中的案件分享链接，命中则在首页弹出「是否打开该案件」
    LaunchedEffect(isLoggedIn, teenModeLimitEnabled, isWindowFocused, matchedCaseUuids, resumeCount) {
        // Bails out unless the window is focused, the user is logged in and the teen limit is off.
        // The platform generally hides clipboard contents from apps without window focus.
        if (!isWindowFocused || !isLoggedIn || teenModeLimitEnabled) return@LaunchedEffect
        val clipboard = context.getSystemService(ClipboardManager::class.java) ?: return@LaunchedEffect
        val clip = clipboard.primaryClip ?: return@LaunchedEffect
        if (clip.itemCount == 0) return@LaunchedEffect
        // Only the first clip item is used, coerced to text and trimmed. A null result ends the
        // check.
        val text = clip.getItemAt(0).coerceToText(context)?.toString()?.trim() ?: return@LaunchedEffect
        // 自己在分享面板「复制链接」复制的链接不问
        if (app.clipboard.ClipboardHelper.isSelfCopiedLink(context, text)) return@LaunchedEffect
        // 打开的是文字里的分享链接本身，而不是整段复制的文字
        val link = Regex("""https?://\S+""").findAll(text).map { it.value }
            .firstOrNull { url -> matchedCaseUuids.any { url.contains(it) } } ?: return@LaunchedEffect
        // With an empty matchedCaseUuids list, no link can match, so nothing is set. If the text
        // holds two links and only the second contains a matched UUID, the second is chosen.
        // Because \S+ stops only at whitespace, trailing punctuation stays in the link.
        pendingShareUrl = link
    }

    // The state is copied into a local value so onConfirm still holds the URL after it clears
    // pendingShareUrl.
    val shareUrl = pendingShareUrl
    if (shareUrl != null) {
        MessageDialog(
            title = "发现案件分享链接",
            onDismiss = {
                pendingShareUrl = null
            },
            message = "是否打开该案件？",
            confirmText = "打开",
            onConfirm = {
                pendingShareUrl = null
                WebLoader.requestLoadUrl(shareUrl)
            }
        )
    }

    TeenLimitHost(teenModeLimitEnabled, showTeenModeLimitDialog)

    MainScaffoldWithState(
        currentTabIndex = currentTabIndex,
        onTabSelected = mainViewModel::selectTab,
        teenModeLimitEnabled = teenModeLimitEnabled
    )
}

@Composable
internal fun MainScaffoldWithState(
    currentTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    teenModeLimitEnabled: Boolean
) {
    // Starts as true and lives only as long as this composable. It is only passed to the bottom
    // bar and changed through onCaseTabSelectedChange.
    var isCaseTabSelected by remember { mutableStateOf(true) }
    MainScaffold(
        currentTabIndex = currentTabIndex,
        onTabSelected = onTabSelected,
        teenModeLimitEnabled = teenModeLimitEnabled,
        isCaseTabSelected = isCaseTabSelected,
        onCaseTabSelectedChange = { isCaseTabSelected = it }
    )
}

/**
 * @param currentTabIndex 当前选中tab
 * @param onTabSelected 切换tab
 * @param onCaseTabSelectedChange 更新是否处于案件tab
 */
@Composable
internal fun MainScaffold(
    currentTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    teenModeLimitEnabled: Boolean,
    isCaseTabSelected: Boolean,
    onCaseTabSelectedChange: (Boolean) -> Unit
) {
    // The content insets include only the horizontal and bottom system bars, so innerPadding
    // carries no top system-bar inset.
    Scaffold(
        bottomBar = {
            MainBottomBar(
                currentTabIndex = currentTabIndex,
                onTabSelected = onTabSelected,
                teenModeLimitEnabled = teenModeLimitEnabled,
                isCaseTabSelected = isCaseTabSelected
            )
        },
        contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            MainContentBox(
                currentTabIndex = currentTabIndex,
                teenModeLimitEnabled = teenModeLimitEnabled,
                onTabSelected = onTabSelected,
                onCaseTabSelectedChange = onCaseTabSelectedChange
            )
        }
    }
}

// 按 tab 下标保存各页的状态，切换回来时恢复
@Composable
internal fun MainContentBox(
    currentTabIndex: Int,
    teenModeLimitEnabled: Boolean,
    onTabSelected: (Int) -> Unit,
    onCaseTabSelectedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val onRetry: () -> Unit = {}
    val saveableStateHolder = rememberSaveableStateHolder()
    Box(modifier = modifier) {
        // The key is the tab index, so each index keeps its own saved-state bucket. For example,
        // going from tab 0 to tab 1 and back restores tab 0's rememberSaveable values rather than
        // resetting them.
        saveableStateHolder.SaveableStateProvider(currentTabIndex) {
            TabContentSwitcher(
                currentTabIndex = currentTabIndex,
                onTabSelected = onTabSelected,
                teenModeLimitEnabled = teenModeLimitEnabled,
                onRetry = onRetry,
                onCaseTabSelectedChange = onCaseTabSelectedChange
            )
        }
    }
}
