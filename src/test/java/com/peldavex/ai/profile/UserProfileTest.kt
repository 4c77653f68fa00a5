package com.peldavex.ai.profile

import app.state3.LoadStatus
import com.peldavex.ai.compose.feature.home.viewmodel.HomeViewModel
import com.peldavex.ai.compose.feature.search.viewModel.SearchViewModel
import com.peldavex.ai.compose.feature.square.viewModel.SquareViewModel
import com.peldavex.ai.mine.openRoute
import me.SearchIntent
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import mineroutes.BanListNavEntry
import stubs.server.StandInServer
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import app.toast.ToastUtil
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.runBlocking
import toastcore.ToastCallback
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import userroutes.UserIdRoute

/**
 * Another user's profile (CreatorRoute on UserIdRoute): tapping a case's author on the home tab
 * opens it with the author's header and works; the header's follow button follows and unfollows
 * on the server; the top bar's 拉黑 asks for confirmation in a dialog that 取消 closes. An unknown
 * user id gives the error page. A blocked author's cases leave the user's home, square and search until unbanned.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {

    @After
    fun tearDown() {
        ToastUtil.interceptor = null
        StartFlow.settle()
        stopKoin()
    }

    @Test
    fun authorOnHomeOpensProfileFollowsAndAsksBeforeBlock() {
        StartFlow.startServer()
        StandInServer.USERS["profile-follow-token"] = LinkedHashMap(StandInServer.USERS.getValue("demo-token"))
        runBlocking { AppStore.put("kv_token", "profile-follow-token") }
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "作者1") })
        assertTrue(Ui.click(root, "作者1"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "TA的创建") && Ui.shows(root, "测试案件1") })
        assertTrue(StartFlow.texts(root).containsAll(listOf("作者1", "共 1 部作品")))
        assertTrue(Ui.click(root, "+ 关注"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "已关注") })
        assertTrue(Ui.click(root, "已关注"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "+ 关注") })
        assertTrue(Ui.click(root, "拉黑"))
        val dialog = StartFlow.idleUntil { StartFlow.latestDialog() != null }
        val texts = if (dialog) StartFlow.texts(StartFlow.latestDialog()!!.window!!.decorView) else emptyList()
        assertTrue(texts.toString(), texts.containsAll(listOf("确定拉黑该用户吗？拉黑后将不再看到TA的内容", "取消", "确定拉黑")))
        assertTrue(Ui.click(StartFlow.latestDialog()!!.window!!.decorView, "取消"))
        assertTrue(StartFlow.idleUntil { StartFlow.latestDialog() == null })
    }

    @Test
    fun unknownUserShowsError() {
        StartFlow.startServer()
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        AppNavigator.navigate(UserIdRoute("no-such-user"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "加载失败") })
        assertFalse(Ui.shows(root, "TA的创建"))
    }

    @Test
    fun aBlockedAuthorIsInTheBanListUntilUnbanned() {
        StartFlow.startServer()
        StandInServer.USERS["block-token"] = LinkedHashMap(StandInServer.USERS.getValue("demo-token"))
        runBlocking { AppStore.put("kv_token", "block-token") }
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        val toasts = mutableListOf<String>()
        ToastUtil.interceptor = ToastCallback { toasts += it.text.toString(); false }
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "作者1") })
        assertTrue(Ui.click(root, "作者1"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "TA的创建") })
        assertTrue(Ui.click(root, "拉黑"))
        assertTrue(StartFlow.idleUntil { StartFlow.latestDialog() != null })
        assertTrue(Ui.click(StartFlow.latestDialog()!!.window!!.decorView, "确定拉黑"))
        assertTrue(toasts.toString(), StartFlow.idleUntil { "已拉黑该创作者" in toasts })
        assertEquals(listOf(false, false, false), case1Listed())
        // The ban list (opened from the settings) lists the author; lifting the ban removes them.
        assertTrue(openRoute(root, BanListNavEntry, "作者1"))
        assertTrue(Ui.click(root, "解除拉黑"))
        assertTrue(StartFlow.idleUntil { !Ui.shows(root, "作者1") })
        assertEquals(listOf(true, true, true), case1Listed())
    }

    /** Whether 作者1's 测试案件1 is on a fresh home feed, in the square's 优质 list and in a search for it. */
    private fun case1Listed(): List<Boolean> {
        val home = GlobalContext.get().get<HomeViewModel>()
        val square = GlobalContext.get().get<SquareViewModel> { parametersOf("1") }
        val search = GlobalContext.get().get<SearchViewModel>().apply { handleIntent(SearchIntent.Search("测试案件1")) }
        assertTrue(StartFlow.idleUntil {
            home.items.value.isNotEmpty() && square.listData.value.isNotEmpty() && search.state.value.caseUiState == LoadStatus.Content
        })
        val titles = listOf(home.items.value.map { it.title }, square.listData.value.map { it.title }, search.state.value.cases.map { it.title })
        return titles.map { "测试案件1" in it }
    }
}
