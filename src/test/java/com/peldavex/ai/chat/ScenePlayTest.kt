package com.peldavex.ai.chat

import android.content.Intent
import android.view.View
import app.misc.Investigate
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.BackStackNavigator
import com.peldavex.ai.compose.core.navigation.WebPageRoutes
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case_.start.CasePlayStartRequest
import com.peldavex.ai.compose.feature.case_.start.CasePlayStarter
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.util.AppStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.CasePlayEndpoints
import stubs.server.ChatEndpoints

/**
 * The investigate scene as a signed-in player reaches it: the opening search narrates the scene and
 * offers actions (线索墙 opens the save's clue-wall page); an action typed or chosen streams its narration and the next
 * actions; 现场调查说明 shows the rules; 分享 offers the share rewards, whose 立即参与 shares the play. A search of
 * a place that hides evidence offers it, and taking it puts it among the play's evidence.
 */
@RunWith(RobolectricTestRunner::class)
class ScenePlayTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    private fun wait(root: View, text: String) =
        assertTrue(text, StartFlow.idleUntil(20_000) { StartFlow.advance(100); Ui.shows(root, text) })

    private fun signedIn(): View {
        StartFlow.startServer()
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        Ui.signIn("demo-token")
        return root
    }

    /** A taller screen keeps the typed action's line in the list above the two button rows. */
    @Test
    @Config(qualifiers = "w320dp-h640dp")
    fun typedAndChosenActionsNarrateTheScene() {
        val root = signedIn()
        playFromTheHomeCard(root, "沈默")

        wait(root, "你来到案发现场，四下一片寂静。")
        // 线索墙 opens the clue-wall page of this save with the token.
        assertTrue(Ui.clickFirst(root, "线索墙")) // no frames: the page's loading circle never ends here
        val page = (AppNavigator.requireNavigator().navigator as BackStackNavigator).backStack.last() as WebPageRoutes.WebPage
        val id = page.url.substringAfter("?id=").substringBefore("&")
        assertEquals("https://www.casefiles.example/web/clues.html?id=$id&token=demo-token", page.url)
        assertEquals("沈默", CasePlayEndpoints.SAVES[id]!!["protagonist_name"])
        AppNavigator.navigateUp()
        wait(root, "查看四周")
        Ui.type(root, 0, "推开窗户")
        assertTrue(Ui.click(root, "发送"))
        wait(root, "你推开窗户，没有发现新的线索。")
        assertTrue(Ui.shows(root, "推开窗户"))
        wait(root, "询问在场的人")
        assertTrue(Ui.click(root, "询问在场的人"))
        wait(root, "你询问在场的人，没有发现新的线索。")
    }

    @Test
    fun theSceneShowsItsRules() {
        val root = signedIn()
        playFromTheHomeCard(root, "陆离")
        wait(root, "现场调查说明")
        assertTrue(Ui.click(root, "现场调查说明"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); StartFlow.latestDialog()?.let { StartFlow.texts(it.window!!.decorView) }.orEmpty().any { it.startsWith("每个案件的现场调查最多可进行 ") } })
    }

    @Test
    fun shareOffersTheRewardsThenSharesThePlay() {
        val root = signedIn()
        playFromTheHomeCard(root, "白舟")
        assertTrue(Ui.click(root, "分享"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); StartFlow.latestDialog()?.let { Ui.shows(it.window!!.decorView, "1000 赞奖励") } == true })
        assertTrue(Ui.click(StartFlow.latestDialog()!!.window!!.decorView, "立即参与"))
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.action)
    }

    @Test
    fun searchedPlaceOffersItsEvidence() {
        val root = signedIn()
        val store: StartPlayStore = GlobalContext.get().get()
        GlobalContext.get().get<CasePlayStarter>().start(CasePlayStartRequest("5", "", "", "测试案件5", "简介", "", "1"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); store.playId.isNotBlank() && store.info != null })
        val play = store.playId
        store.startPlay(play)
        wait(root, "查看四周")
        // 切换模型 and 线索墙 sit above the action field, which takes most of the screen's width.
        val field = Ui.fieldBounds(root, 0)
        assertTrue(field.width > root.width * 0.6f && Ui.bounds(root, "切换模型").bottom <= field.top && Ui.bounds(root, "线索墙").bottom <= field.top)

        Ui.type(root, 0, "搜查书房")
        assertTrue(Ui.click(root, "发送"))
        wait(root, "你搜查书房，发现了撕碎的信。")
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); StartFlow.latestDialog() != null })
        val dialog = StartFlow.latestDialog()!!.window!!.decorView
        assertTrue(Ui.shows(dialog, "撕碎的信"))
        assertTrue(Ui.click(dialog, "收下物证"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); ChatEndpoints.EVIDENCE[play]?.size == 1 && StartFlow.latestDialog() == null })
        assertEquals("撕碎的信", ChatEndpoints.EVIDENCE[play]!![0]["name"])

        assertTrue(Ui.click(root, "证物"))
        wait(root, "撕碎的信")
    }
}

/**
 * From the home card's start button (开始探索; signed in it reads 开始阅读) through the case intro and a new
 * identity named [identity] into the investigate screen, by taps.
 */
internal fun playFromTheHomeCard(root: View, identity: String) {
    fun wait(text: String) = assertTrue(text, StartFlow.idleUntil(20_000) { StartFlow.advance(100); Ui.shows(root, text) })
    wait("开始阅读")
    assertTrue(Ui.clickFirst(root, "开始阅读"))
    wait("下一步")
    assertTrue(Ui.click(root, "下一步"))
    wait("新建身份")
    // The page adds a saved identity to its list once the list is loaded: a save before the list's answer is lost.
    assertTrue(Ui.callsAnswered())
    assertTrue(Ui.click(root, "新建身份"))
    assertTrue(StartFlow.idleUntil { StartFlow.advance(50); StartFlow.latestDialog() != null })
    val editor = StartFlow.latestDialog()!!.window!!.decorView
    Ui.type(editor, 0, identity)
    listOf("男", "探长", "缜密推理", "保存").forEach { assertTrue(it, Ui.click(editor, it)) }
    // A save tapped before the picks were taken is refused and the editor stays: tap it again now and then.
    var ticks = 0
    assertTrue("$identity ${StartFlow.texts(root)} ${StartFlow.texts(editor)} ${ShadowToast.getTextOfLatestToast()} token=${AppStore.getCachedString("kv_token")}", StartFlow.idleUntil(20_000) { StartFlow.advance(100); Ui.shows(root, identity) || (++ticks % 20 == 0 && Ui.click(editor, "保存") && false) })
    assertTrue(Ui.click(root, identity))
    assertTrue(Ui.click(root, "开始探案"))
    assertTrue(StartFlow.idleUntil(20_000) { StartFlow.advance(100); (AppNavigator.requireNavigator().navigator as BackStackNavigator).backStack.last() == Investigate })
}
