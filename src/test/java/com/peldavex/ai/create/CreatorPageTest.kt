package com.peldavex.ai.create

import app.state2.UserAction
import app.state3.Resource
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.creator.viewModel.CreatorViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.runBlocking
import stubs.server.StandInServer

/**
 * The creator page's view model, taken from Koin with the creator's user id as the page takes it:
 * it loads the creator's info and works at once, and follow toggles on the server; an unknown
 * user id gives the info error.
 */
@RunWith(RobolectricTestRunner::class)
class CreatorPageTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        AppNavigator.navigator = null
        stopKoin()
    }

    private fun model(userId: String): CreatorViewModel {
        StartFlow.startServer()
        StandInServer.USERS["creator-token"] = LinkedHashMap(StandInServer.USERS.getValue("demo-token"))
        runBlocking { AppStore.put("kv_token", "creator-token") }
        AppNavigator.navigator = GlobalContext.get().get()
        return GlobalContext.get().get { parametersOf(userId) }
    }

    @Test
    fun loadsCreatorInfoAndWorksThenFollows() {
        val model = model("101")
        assertTrue(StartFlow.idleUntil {
            model.state.value.infoUiState is Resource.Success && model.storiesFlow.value.isNotEmpty()
        })
        assertEquals("作者1", model.creatorInfoFlow.value.name)
        assertEquals("1", model.creatorInfoFlow.value.caseCount)
        assertEquals(listOf("测试案件1"), model.storiesFlow.value.map { it.title })

        model.handleIntent(UserAction.ToggleFollow.INSTANCE)
        assertTrue(StartFlow.idleUntil { model.creatorInfoFlow.value.isFollowed })
    }

    @Test
    fun unknownCreatorGivesInfoError() {
        val model = model("no-such-user")
        assertTrue(StartFlow.idleUntil { model.state.value.infoUiState is Resource.Error })
        assertEquals("用户不存在", (model.state.value.infoUiState as Resource.Error).message)
    }
}
