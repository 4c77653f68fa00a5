package com.peldavex.ai.casetab

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.casefeature.navigation.CaseEditorDestination
import app.misc.Investigate
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.BackStackNavigator
import app.toast.ToastUtil
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.compose.feature.case.model.CaseDraftInfo
import com.peldavex.ai.compose.feature.case_.repository.CaseDraftRepository
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.util.AppStore
import database.AppDatabaseHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StandInServer
import toastcore.ToastCallback

/**
 * The case tab (tab 2, 案件) as a user reaches it from the main screen: the plays of the signed-in user (continue
 * one, select and delete records in edit mode), the drafts box, the create entry and the user's own cases.
 */
@RunWith(RobolectricTestRunner::class)
class CaseTabTest {
    @After
    fun tearDown() {
        ToastUtil.interceptor = null
        StartFlow.settle()
        StartFlow.close()
        StartFlow.idleUntil(1000) { false }
        AppDatabaseHolder.database?.close()
        AppDatabaseHolder.database = null
        AppDatabaseHolder.refresh()
        stopKoin()
    }

    /** A user of its own (its own id, so no one else's cases or plays) signed in with [token]. */
    private fun user(token: String): Map<String, String> {
        StartFlow.startServer()
        StandInServer.USERS[token] = LinkedHashMap(StandInServer.USERS.getValue("demo-token")).apply { put("id", token); put("nickname", token) }
        runBlocking { AppStore.put("kv_token", token) }
        return mapOf("token" to token)
    }

    private fun call(path: String, params: Map<String, String>, headers: Map<String, String>): Any? =
        StandInServer.ENDPOINTS.getValue(path).handle(params, headers).data

    /** Starts case [caseId] as the user of [headers]; finished with the right culprit when [finish]. */
    private fun play(caseId: String, headers: Map<String, String>, finish: Boolean) {
        val id = (call("caseStoryPlay/create", mapOf("id" to caseId), headers) as Map<*, *>)["id"] as String
        call("caseStoryPlay/update", mapOf("id" to id, "protagonist_name" to "林侦探"), headers)
        if (finish) call("caseStoryPlay/finish", mapOf("id" to id, "criminal" to "r${caseId.toInt() % 3 + 1}"), headers)
    }

    /** Launches the app on its main screen. */
    private fun launch(): View {
        // The creation and investigate screens run endless animations: frames only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "首页") })
        return root
    }

    /** Taps the bottom bar's 案件 and waits for [text]. */
    private fun openTab(text: String, root: View = launch()): View {
        assertTrue(Ui.click(root, "案件"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, text) })
        return root
    }

    private fun topRoute() = (AppNavigator.requireNavigator().navigator as BackStackNavigator).backStack.last()

    private fun confirm(text: String) {
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); StartFlow.latestDialog() != null })
        assertTrue(Ui.click(StartFlow.latestDialog()!!.window!!.decorView, text))
    }

    @Test
    fun anOngoingPlayContinuesIntoTheInvestigation() {
        val headers = user("tab-continue")
        play("1", headers, finish = false)
        play("2", headers, finish = true)
        val root = openTab("测试案件1")
        assertTrue(Ui.shows(root, "进行中 · 第1回"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "已结案 1 次 · 破案成功") })
        assertTrue(Ui.click(root, "继续探案"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); topRoute() == Investigate })
    }

    @Test
    fun recordsSelectedInEditModeAreDeleted() {
        val headers = user("tab-delete")
        play("3", headers, finish = true)
        play("4", headers, finish = false)
        val root = openTab("测试案件3")
        assertTrue(Ui.click(root, "管理"))
        assertTrue(Ui.click(root, "测试案件3"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "删除(1)") })
        assertTrue(Ui.click(root, "删除(1)"))
        confirm("删除")
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); !Ui.shows(root, "测试案件3") && Ui.shows(root, "测试案件4") && Ui.shows(root, "管理") })
    }

    @Test
    fun aRefusedDeleteShowsTheServerMessageAndKeepsTheSelection() {
        val headers = user("tab-refused")
        play("5", headers, finish = true)
        val root = openTab("测试案件5")
        val toasts = mutableListOf<String>()
        ToastUtil.interceptor = ToastCallback { toasts += it.text.toString(); false }
        assertTrue(Ui.click(root, "管理"))
        assertTrue(Ui.click(root, "测试案件5"))
        // Deleted meanwhile (on another device): the server no longer has the record.
        call("caseStoryRecord/delete", mapOf("id" to "r5"), headers)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "删除(1)") })
        assertTrue(Ui.click(root, "删除(1)"))
        confirm("删除")
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); "记录不存在" in toasts })
        assertTrue(Ui.shows(root, "删除(1)"))
    }

    @Test
    fun theDraftsBoxOpensFromTheTabAndReopensADraft() {
        user("tab-drafts")
        val root = launch()
        // Drafts are kept in the signed-in user's own database, opened once the user's info is in.
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); GlobalContext.get().get<UserState>().userInfo.value != null })
        var saved = false
        CoroutineScope(Dispatchers.Unconfined).launch {
            GlobalContext.get().get<CaseDraftRepository>().save(CaseDraft(info = CaseDraftInfo(caseName = "雨夜疑案", synopsis = "旧宅里的一声枪响")))
            saved = true
        }
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); saved })
        openTab("草稿箱(1)", root)
        assertTrue(Ui.click(root, "草稿箱(1)"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "雨夜疑案") })
        assertTrue(Ui.click(root, "继续创作"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); topRoute() == CaseEditorDestination })
        assertEquals("雨夜疑案", GlobalContext.get().get<CaseDraftStore>().draft.info.caseName)
    }

    @Test
    fun createOpensAnEmptyEditor() {
        user("tab-create")
        val store: CaseDraftStore = GlobalContext.get().get()
        store.setDraft(CaseDraft(info = CaseDraftInfo(caseName = "旧稿")))
        val root = openTab("创建案件")
        assertTrue(Ui.click(root, "创建案件"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); topRoute() == CaseEditorDestination })
        assertEquals("", store.draft.info.caseName)
    }

    @Test
    fun ownCasesAreSharedAndDeleted() {
        val headers = user("tab-own")
        val id = (call("caseStory/create", mapOf("name" to "雾港疑案", "role" to "[{},{},{}]"), headers) as Map<*, *>)["id"]
        val root = openTab("我的创作")
        assertTrue(Ui.click(root, "我的创作"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "雾港疑案") })
        assertTrue(Ui.click(root, "分享"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); StartFlow.latestDialog()?.let { Ui.shows(it.window!!.decorView, "雾港疑案") } == true })
        // The sheet's link carries the case's id and the user's code.
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.click(StartFlow.latestDialog()!!.window!!.decorView, "复制链接") && clipboard.primaryClip?.getItemAt(0)?.text.toString().endsWith("share.html?=$id&user_code=DEMO01") })
        assertTrue(Ui.click(StartFlow.latestDialog()!!.window!!.decorView, "取消"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); StartFlow.latestDialog() == null })
        assertTrue(Ui.click(root, "删除"))
        confirm("删除")
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); !Ui.shows(root, "雾港疑案") })
    }
}
