/*
 * Hosts the app's Navigation 3 back stack, which starts at HomeDestination, and binds it to the
 * injected AppNavigator through a BackStackNavigator so that commands queued before composition
 * run once it attaches. Effects keyed on the stack react to the top route: updateCaseMusic
 * switches the case-mode flags and case music, a login collector resets to login on logout, and a
 * back request from the event bus pops one level. NavDisplay renders the entries with 200 ms
 * fades. App-wide overlays for loading, updates, route dialogs, invites and low balance are
 * composed beside it.
 */
package com.peldavex.ai.compose.core.navigation

import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.ui.NavDisplay
import com.peldavex.ai.compose.core.state.AppState
import com.peldavex.ai.compose.core.ui.component.dialog.RouteDialog
import com.peldavex.ai.compose.core.ui.component.dialog.BalanceInsufficientDialogHost
import model.asset.Shop
import com.peldavex.ai.compose.core.ui.component.loading.LoadingOverlay
import com.peldavex.ai.compose.feature.mine.view.component.InviteFriendPopupHost
import com.peldavex.ai.compose.feature.mine.view.LiveEventBus
import com.peldavex.ai.compose.feature.mine.view.MainEvents
import com.peldavex.ai.compose.feature.update.view.AppUpdateDialogPreview
import dialog.DialogRoute
import app.screens.HomeDestination
import auth.LoginRoute
import kotlinx.coroutines.flow.drop
import org.koin.compose.koinInject
import ai.AppDatabaseHolder
import model.asset.Shop as ShopRoute
import casefeature.CaseList
import app.casefeature.navigation.CasePlay
import app.casefeature.navigation.CaseReport
import app.casefeature.navigation.CaseResult
import app.casefeature.navigation.CurrentRoute
import app.compose.state.Route
import app.misc.InterrogateRoute
import app.misc.Investigate
import com.peldavex.ai.util.BackgroundMusic
import com.peldavex.ai.util.BgmType
import com.peldavex.ai.util.SfxManager

/**
 * One 200 ms tween shared by the enter, exit, pop and predictive-pop fades below.
 */
val transitionSpec = tween<Float>(200)

private fun updateCaseMusic(topRoute: Route) {
    // Object routes are matched by equality and class routes by type, so any CasePlay(...) counts
    // whatever its arguments, while Investigate must be that same object.
    val inCase = topRoute == Investigate
            || topRoute is InterrogateRoute
            || topRoute is CasePlay
            || topRoute == CurrentRoute
            || topRoute == CaseList
            || topRoute is CaseResult
            || topRoute is CaseReport
            || topRoute is ShopRoute

    if (inCase) {
        AppDatabaseHolder.caseModeActive = true
        SfxManager.ready = true

        // The case claims the music only when a player already exists; with no player, owner is
        // left as it was.
        if (BackgroundMusic.player != null) {
            BackgroundMusic.owner = BgmType.CASE
        }
    } else {
        SfxManager.ready = false

        // 离开案件相关页面时，释放案件音乐
        if (AppDatabaseHolder.caseModeActive) {
            // Because the flag is cleared here, the release runs once per exit from case screens,
            // and later non-case routes skip it.
            AppDatabaseHolder.caseModeActive = false
            BackgroundMusic.loaded = false
            // loaded is reset in every case, but playback stops only when the case owns it, so
            // music owned by something else keeps playing.
            if (BackgroundMusic.owner == BgmType.CASE) {
                BackgroundMusic.stop()
            }
        }
    }
}

@Composable
fun AppNavHost(
    navigator: AppNavigator = koinInject(),
    modifier: Modifier = Modifier,
) {
    val backStack = rememberNavBackStack(HomeDestination)
    // Keyed on both, so a new stack or navigator creates a new BackStackNavigator, and that
    // re-runs the DisposableEffect below.
    val backStackNav = remember(backStack, navigator) {
        BackStackNavigator(backStack, navigator)
    }

    val currentBackStackRoute = backStack.lastOrNull()

    // Re-runs on each change of the top route; for example, going from CaseList back to
    // HomeDestination clears caseModeActive and stops case music.
    LaunchedEffect(currentBackStackRoute) { currentBackStackRoute?.let { updateCaseMusic(it) } }

    // Collected as State, so appEntryProvider receives the latest app state on every
    // recomposition.
    val appState = koinInject<AppState>().state.collectAsState()

    val userState = navigator.userState
    // Logged out (sign-out, expired token) leads to the login page. The state at start is skipped:
    // a logged-out start stays on the main screen as a guest, and routes that need an account are
    // sent to login by AppNavigator.resolveRoute.
    LaunchedEffect(userState) {
        userState.loggedInFlow.drop(1).collect { isLoggedIn ->
            if (isLoggedIn) return@collect
            // Skips the reset when login is already the only entry, which avoids replacing a
            // screen with itself.
            if (backStack.size == 1 && backStack.last() == LoginRoute) return@collect
            // Sent through dispatch, so it is queued if no back stack navigator is attached yet.
            navigator.dispatch(NavCommand.ResetTo(navigator.resolveRoute(LoginRoute)))
        }
    }

    // A page's back request sent on the event bus (the follow list's arrow) goes back.
    LaunchedEffect(navigator) { LiveEventBus.events.collect { if (it.first == MainEvents.PageBackEvent) navigator.dispatch(NavCommand.NavigateUp) } }

    // Attach the back stack navigator so queued commands run against it
    DisposableEffect(backStackNav) {
        // Attaching and draining under the lock means a concurrent dispatch either enters the
        // queue before the drain or runs directly after attach, so commands keep their FIFO order.
        synchronized(navigator.lock) {
            navigator.navigator = backStackNav
            while (navigator.pendingCommands.isNotEmpty()) {
                navigator.pendingCommands.removeFirst().execute(backStackNav)
            }
        }
        // Publishes this instance for the companion helpers such as AppNavigator.navigate, which
        // throw until it is set.
        AppNavigator.navigator = navigator
        onDispose {
            synchronized(navigator.lock) {
                // After detach, dispatch queues commands again until the next attach drains them.
                navigator.navigator = null
            }
        }
    }

    SharedTransitionLayout {
        // onBack calls pop directly rather than dispatching it; pop never removes the last (root)
        // entry.
        NavDisplay(
            backStack = backStack,
            modifier = modifier,
            onBack = { backStackNav.pop() },
            entryDecorators = listOf(
                rememberSaveableStateHolderNavEntryDecorator(),
                rememberViewModelStoreNavEntryDecorator(),
            ),
            transitionSpec = { fadeIn(transitionSpec) togetherWith fadeOut(transitionSpec) },
            popTransitionSpec = { fadeIn(transitionSpec) togetherWith fadeOut(transitionSpec) },
            predictivePopTransitionSpec = { _ -> fadeIn(transitionSpec) togetherWith fadeOut(transitionSpec) },
            entryProvider = appEntryProvider(backStackNav, appState.value),
        )
    }

    LoadingOverlay()
    AppUpdateDialogPreview()
    // Shown while the top entry is a DialogRoute; dismissing it does nothing here.
    RouteDialog(
        visible = currentBackStackRoute is DialogRoute,
        onDismiss = { },
    )
    InviteFriendPopupHost()
    // A paid action (a paid case, a round on a paid chat model) the balance can't pay for (40001) asks to recharge:
    // the shop's coin page.
    BalanceInsufficientDialogHost(onGoRecharge = { AppNavigator.navigate(Shop(showBack = true, initialTab = 1)) }, dismissOnRecharge = true)
}
