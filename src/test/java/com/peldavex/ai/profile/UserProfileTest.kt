package com.peldavex.ai.profile

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import userroutes.UserIdRoute

/**
 * Another user's profile (CreatorRoute on UserIdRoute): reached by tapping a case's author on the
 * home tab, it shows the author, the works and the follow button, which follows on the server;
 * an unknown user id gives the error page.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    @Test
    fun authorOnHomeOpensProfileAndFollows() {
        StartFlow.startServer()
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "作者1") })
        assertTrue(Ui.click(root, "作者1"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "TA的创建") && Ui.shows(root, "测试案件1") })
        assertTrue(Ui.click(root, "+ 关注"))
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "已关注") })
    }

    @Test
    fun unknownUserShowsError() {
        StartFlow.startServer()
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        AppNavigator.navigate(UserIdRoute("no-such-user"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "加载失败") })
    }
}
