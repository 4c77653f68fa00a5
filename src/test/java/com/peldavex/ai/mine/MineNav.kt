package com.peldavex.ai.mine

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.runBlocking
import nav.NavRoute
import org.koin.core.context.GlobalContext
import stubs.server.StandInServer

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

/** The main screen signed in as [token] (a user of its own, copied from the demo user's fields), on the mine tab. */
fun openMineTab(token: String): View {
    StartFlow.startServer()
    if (token != "demo-token") {
        StandInServer.USERS[token] = LinkedHashMap(StandInServer.USERS.getValue("demo-token")).apply { put("nickname", token) }
    }
    runBlocking { AppStore.put("kv_token", token) }
    val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
    val user: UserState = GlobalContext.get().get()
    check(StartFlow.idleUntil { Ui.shows(root, "首页") && user.userInfo.value?.let { token == "demo-token" || it.nickname == token } == true })
    check(StartFlow.idleUntil { Ui.click(root, "我的") })
    check(StartFlow.idleUntil { Ui.shows(root, "总场次") })
    return root
}

/** Every semantics node of the Compose roots under [root]. */
private fun nodes(root: View): List<SemanticsNode> {
    fun roots(v: View): List<RootForTest> =
        (if (v is RootForTest) listOf(v) else emptyList<RootForTest>()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
    fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
    return roots(root).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/** Taps the clickable around the icon described as [description]; false when none is shown. */
fun clickIcon(root: View, description: String): Boolean {
    val icon = nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true } ?: return false
    val target = generateSequence(icon) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: return false
    target.config[SemanticsActions.OnClick].action?.invoke()
    StartFlow.advance(50)
    return true
}

/** Presses the keyboard's action key (search, send) of the screen's first text field. */
fun pressImeAction(root: View) {
    nodes(root).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }.config[SemanticsActions.OnImeAction].action!!()
    StartFlow.advance(50)
}
