package com.peldavex.ai.mine

import app.screen.FollowIntent
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.mine.viewModel.FollowFansViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.FollowFollowingViewModel
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Follows and fans through the view models the follow-list screen takes from Koin. */
@RunWith(RobolectricTestRunner::class)
class FollowTest {
    @After
    fun tearDown() {
        runBlocking { AppStore.remove("kv_token") }
        stopKoin()
    }

    @Test
    fun followingBackAFanMakesTheFollowMutual() {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        val koin = GlobalContext.get()
        val fans = koin.get<FollowFansViewModel>()
        assertTrue(StartFlow.idleUntil { fans.userItemsFlow.value.size == 2 })
        assertEquals(listOf("推理迷", "夜行者"), fans.userItemsFlow.value.map { it.nickname })
        assertEquals(listOf(true, false), fans.userItemsFlow.value.map { it.isFollowing })
        fans.handleIntent(FollowIntent.ToggleFollow(userId = "4", isFollowing = false))
        assertTrue(StartFlow.idleUntil { fans.userItemsFlow.value.all { it.isFollowing } })
        val following = koin.get<FollowFollowingViewModel>()
        assertTrue(StartFlow.idleUntil { following.userItemsFlow.value.size == 3 })
    }

    @Test
    fun signedOutTheListShowsTheError() {
        StartFlow.startServer()
        val fans = GlobalContext.get().get<FollowFansViewModel>()
        assertTrue(StartFlow.idleUntil { fans.uiStateFlow.value == app.state3.LoadStatus.Error })
        assertEquals(emptyList<Any>(), fans.userItemsFlow.value)
    }
}
