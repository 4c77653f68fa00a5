package com.peldavex.ai.caseplay

import app.resources.DrawableIds
import app.state3.Resource
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.case_.start.repository.StartPlayRepository
import com.peldavex.ai.compose.feature.chat.model.DetectiveProfile
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseSettingsViewModel
import com.peldavex.ai.http.api.CasePlayInfoApi
import com.peldavex.ai.http.model.StartPlayPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import stubs.server.CasePlayEndpoints

/**
 * Protagonist settings of a play save: the view model from Koin (parameter: the play payload) shows the
 * detective from the payload, saves changes to the save (caseStoryPlay/update) and hands the updated play
 * info on; an unknown save gives the empty profile and saving it reports nothing.
 */
@RunWith(RobolectricTestRunner::class)
class CaseSettingsTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    private fun model(payload: StartPlayPayload): Pair<CaseSettingsViewModel, MutableList<Any>> {
        val model: CaseSettingsViewModel = GlobalContext.get().get { parametersOf(payload) }
        val events = mutableListOf<Any>()
        CoroutineScope(Dispatchers.Main).launch { model.saveEvents.collect { events += "saved" } }
        CoroutineScope(Dispatchers.Main).launch { model.playInfoEvents.collect { events += it } }
        assertTrue(StartFlow.idleUntil { model.uiState.value !is Resource.Loading })
        return model to events
    }

    @Test
    fun savedProtagonistGoesToTheSave() {
        StartFlow.startServer()
        signInPlayer("settings-token")
        var saveId = ""
        CoroutineScope(Dispatchers.Main).launch { saveId = GlobalContext.get().get<StartPlayRepository>().createSave("6").getOrThrow().id.orEmpty() }
        assertTrue(StartFlow.idleUntil { saveId.isNotEmpty() })
        val info = CasePlayInfoApi.Data(protagonist_name = "林侦探", protagonist_sex = "男", protagonist_avatar_url = "http://127.0.0.1/a.png")
        val (model, events) = model(StartPlayPayload(caseId = "6", saveId = saveId, info = info))
        assertEquals("林侦探", (model.uiState.value as Resource.Success<DetectiveProfile>).data.name)
        model.updateState { copy(gender = "女", rank = "探长") }
        model.save()
        assertTrue(StartFlow.idleUntil { events.size == 2 })
        assertEquals("女", (events[0] as CasePlayInfoApi.Data).protagonist_sex)
        assertEquals("saved", events[1])
        assertEquals("探长", CasePlayEndpoints.SAVES[saveId]!!["protagonist_level"])
    }

    @Test
    fun unknownSaveGivesTheEmptyProfile() {
        StartFlow.startServer()
        signInPlayer("settings-token")
        val (model, events) = model(StartPlayPayload(caseId = "6", saveId = "no-such-save"))
        val profile = (model.uiState.value as Resource.Success<DetectiveProfile>).data
        assertEquals("", profile.name)
        assertEquals(DrawableIds.avatar_placeholder_ic, profile.avatarModel)
        model.save()
        StartFlow.idleUntil(1000) { events.isNotEmpty() }
        assertTrue(events.isEmpty())
    }
}
