package com.peldavex.ai.mine

import android.view.View
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.settings.Ui
import nav.NavRoute

/** Opens [route] and waits for [text]; a navigation made while the host was still being bound is made once more. */
fun openRoute(root: View, route: NavRoute, text: String): Boolean {
    AppNavigator.navigate(route)
    if (StartFlow.idleUntil(4000) { Ui.shows(root, text) }) return true
    AppNavigator.navigate(route)
    return StartFlow.idleUntil { Ui.shows(root, text) }.also { if (!it) println("openRoute $route: " + StartFlow.texts(root)) }
}

/** Whether a shown dialog holds [text]. */
fun dialogShows(text: String): Boolean =
    org.robolectric.shadows.ShadowDialog.getShownDialogs().any { it.isShowing && Ui.shows(it.window!!.decorView, text) }
