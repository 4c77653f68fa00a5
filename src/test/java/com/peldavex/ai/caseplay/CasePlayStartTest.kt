package com.peldavex.ai.caseplay

import app.casefeature.navigation.CasePlay
import ai.AppDatabaseHolder
import com.peldavex.ai.StartFlow
import com.peldavex.ai.util.BackgroundMusic
import com.peldavex.ai.util.SfxManager
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.NavCommand
import com.peldavex.ai.compose.feature.case_.start.CasePlayStartRequest
import com.peldavex.ai.compose.feature.case_.start.CasePlayStarter
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.chat.playFromTheHomeCard
import com.peldavex.ai.settings.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/**
 * Starting a case as the home card does (CasePlayStarter from Koin, the app's navigator bound with
 * no screen yet, so its commands wait in order): a new save is made and its info loaded, and the
 * case intro (CasePlay) is opened; a blank or unknown case opens nothing. A guest's start makes no
 * play: signed in, the home card starts a play of the user's own.
 */
@RunWith(RobolectricTestRunner::class)
class CasePlayStartTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        AppNavigator.navigator = null
        stopKoin()
    }

    private fun request(caseId: String) = CasePlayStartRequest(caseId, "", "", "测试案件", "简介", "", "1")

    private fun routes(navigator: AppNavigator) =
        navigator.pendingCommands.filterIsInstance<NavCommand.NavigateTo>().map { it.route }

    @Test
    fun startMakesSaveAndOpensIntro() {
        StartFlow.startServer()
        signInPlayer("start-token")
        val navigator: AppNavigator = GlobalContext.get().get()
        AppNavigator.navigator = navigator
        val store: StartPlayStore = GlobalContext.get().get()
        GlobalContext.get().get<CasePlayStarter>().start(request("2"))
        assertTrue(StartFlow.idleUntil { routes(navigator).isNotEmpty() })
        assertEquals(listOf(CasePlay(caseId = "2", title = "测试案件", intro = "简介", showBaseInfo = "1")), routes(navigator))
        assertEquals("2", store.caseId)
        assertTrue(store.playId.isNotBlank())
        assertEquals("测试案件2", store.info?.title)
    }

    @Test
    fun aGuestsStartLeavesNoPlayAndTheSignedInUserGetsItsOwn() {
        StartFlow.startServer()
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.clickFirst(root, "开始探索") })
        StartFlow.idleUntil(2000) { StartFlow.advance(100); false }
        StandInServer.USERS["guest-play"] = LinkedHashMap(StandInServer.USERS.getValue("demo-token"))
        Ui.signIn("guest-play")
        playFromTheHomeCard(root, "顾言")
        // The play is the signed-in user's own: its records list it.
        val records = StandInServer.ENDPOINTS.getValue("caseStoryRecord/record").handle(mapOf("status" to "1"), mapOf("token" to "guest-play"))
        assertEquals(1, (records.data as Map<*, *>)["count"])
    }

    @Test
    fun blankOrUnknownCaseOpensNothing() {
        StartFlow.startServer()
        val navigator: AppNavigator = GlobalContext.get().get()
        AppNavigator.navigator = navigator
        val starter: CasePlayStarter = GlobalContext.get().get()
        starter.start(request("  "))
        starter.start(request("999"))
        StartFlow.idleUntil(3_000) { false }
        assertTrue(routes(navigator).isEmpty())
        assertEquals("", GlobalContext.get().get<StartPlayStore>().playId)
    }

    @Test
    fun introScreenTypesCaseText() {
        StartFlow.startServer()
        val main = StartFlow.launch(MainActivity::class.java).get()
        AppNavigator.navigate(CasePlay(caseId = "2", title = "测试案件", intro = "案发当晚"))
        val root = main.window.decorView
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); "案发当晚" in StartFlow.texts(root) })
        assertTrue(StartFlow.texts(root).containsAll(listOf("测试案件", "下一步")))
    }

    @Test
    fun caseSoundsFollowTheRoute() {
        StartFlow.startServer()
        StartFlow.launch(MainActivity::class.java).get()
        BackgroundMusic.loaded = true
        AppNavigator.navigate(CasePlay(caseId = "2", title = "测试案件", intro = "案发当晚"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); AppDatabaseHolder.caseModeActive && SfxManager.ready })
        AppNavigator.navigateUp()
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); !AppDatabaseHolder.caseModeActive })
        assertTrue(!SfxManager.ready && !BackgroundMusic.loaded)
    }
}
