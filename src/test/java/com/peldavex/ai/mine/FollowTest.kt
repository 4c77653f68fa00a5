package com.peldavex.ai.mine

import androidx.lifecycle.viewModelScope
import app.screen.FollowIntent
import app.screen.ToastEffect
import kotlinx.coroutines.launch
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.mine.viewModel.FollowFansViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.FollowFollowingViewModel
import com.peldavex.ai.manager.LoadingManager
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
        StartFlow.settle()
        // Requests the screens started finish while still signed in; a later -401 would sign the next test out.
        StartFlow.idleUntil(1000) { false }
        stopKoin()
    }

    @Test
    fun followingBackAFanMakesTheFollowMutual() {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        StartFlow.launch(MainActivity::class.java)
        LoadingManager.state.value
        val koin = GlobalContext.get()
        val fans = koin.get<FollowFansViewModel>()
        val following = koin.get<FollowFollowingViewModel>()
        assertTrue(StartFlow.idleUntil { fans.userItemsFlow.value.size == 2 && following.userItemsFlow.value.size == 2 })
        assertEquals(listOf("推理迷", "夜行者"), fans.userItemsFlow.value.map { it.nickname })
        assertEquals(listOf(true, false), fans.userItemsFlow.value.map { it.isFollowing })
        val effects = mutableListOf<ToastEffect>()
        fans.viewModelScope.launch { fans.effect.collect { effects += it } }
        fans.handleIntent(FollowIntent.ToggleFollow(userId = "4", isFollowing = false))
        assertTrue(StartFlow.idleUntil { fans.userItemsFlow.value.all { it.isFollowing } })
        assertEquals(emptyList<ToastEffect>(), effects)
        // The server now lists the fan among the user's follows.
        following.refresh()
        assertTrue(StartFlow.idleUntil { StartFlow.advance(50); following.userItemsFlow.value.size == 3 })
        assertEquals(listOf("侦探小李", "推理迷", "夜行者"), following.userItemsFlow.value.map { it.nickname })
    }
}
