/*
 * Keeps case audio state in step with the top navigation route, and resets navigation to the login
 * screen when the user is logged out. Case mode is tracked in a shared flag, so case music is
 * released only when leaving a case screen for a non-case one.
 */
package com.peldavex.ai.compose.core.navigation

import ai.AppDatabaseHolder
import model.asset.ShopRoute
import casefeature.CaseList
import app.casefeature.navigation.CasePlay
import app.casefeature.navigation.CaseReport
import app.casefeature.navigation.CaseResult
import app.casefeature.navigation.CurrentRoute
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.util.BackgroundMusic
import com.peldavex.ai.util.BgmType
import com.peldavex.ai.util.SfxManager
import auth.LoginRoute
import app.misc.InterrogateRoute
import app.misc.Investigate
import navstate.BackStack
import navstate.Route

private fun updateCaseMusic(topRoute: Route) {
    // Case screens include the investigation, interrogation, playback, list, result, report and
    // shop routes.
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

        // The music is claimed for the case only while a player exists.
        if (BackgroundMusic.player != null) {
            BackgroundMusic.owner = BgmType.CASE
        }
    } else {
        SfxManager.ready = false

        // 离开案件相关页面时，释放案件音乐
        if (AppDatabaseHolder.caseModeActive) {
            AppDatabaseHolder.caseModeActive = false
            BackgroundMusic.loaded = false
            // Music owned by any other type keeps playing.
            if (BackgroundMusic.owner == BgmType.CASE) {
                BackgroundMusic.stop()
            }
        }
    }
}

private suspend fun collectLoginState(
    userState: UserState,
    backStack: BackStack<Route>,
    navigator: AppNavigator
) {
    userState.loggedInFlow.collect { isLoggedIn ->
        if (isLoggedIn) return@collect
        // A lone login entry means the user is already on the login screen, so no reset is
        // dispatched.
        if (backStack.entries.size == 1 && backStack.last() == LoginRoute) return@collect
        navigator.dispatch(NavCommand.ResetTo(navigator.resolveRoute(LoginRoute)))
    }
}
