package com.peldavex.ai.drafts

import app.casefeature.navigation.CaseEditorDestination
import app.state3.LoadStatus
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.NavCommand
import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.compose.feature.case.model.CaseDraftInfo
import com.peldavex.ai.compose.feature.case_.repository.CaseDraftRepository
import com.peldavex.ai.compose.feature.case_.repository.SaveDraftResult
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.compose.feature.case_.viewmodel.DraftsViewModel
import com.peldavex.ai.util.AppStore
import database.AppDatabaseHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import app.toast.ToastUtil
import toastcore.ToastCallback

/** Drafts kept on the device (Room on Robolectric's SQLite), through the repository, DraftsViewModel and CaseDraftStore from Koin. */
@RunWith(RobolectricTestRunner::class)
class DraftsTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val koin get() = GlobalContext.get()

    /** Runs a suspend call off the test's thread and waits for it with the main looper running. */
    private fun <T> await(block: suspend () -> T): T {
        var out: Result<T>? = null
        scope.launch { out = runCatching { block() } }
        assertTrue(StartFlow.idleUntil { out != null })
        return out!!.getOrThrow()
    }

    @Before
    fun signedIn() {
        // The database is opened per user id.
        await { AppStore.put("kv_user_id", "7") }
    }

    @After
    fun tearDown() {
        StartFlow.settle()
        AppDatabaseHolder.database?.close()
        AppDatabaseHolder.database = null
        AppDatabaseHolder.refresh()
        scope.cancel()
        stopKoin()
    }

    @Test
    fun draftIsSavedListedReopenedAndDeleted() {
        val saved = await {
            koin.get<CaseDraftRepository>().save(CaseDraft(info = CaseDraftInfo(caseName = "雨夜疑案", synopsis = "旧宅里的一声枪响")))
        }.getOrThrow()
        assertTrue(saved is SaveDraftResult.Inserted)

        val vm = koin.get<DraftsViewModel>()
        vm.initialize()
        assertTrue(StartFlow.idleUntil { vm.uiState.value == LoadStatus.Content })
        val item = vm.drafts.value.single()
        assertEquals("雨夜疑案", item.title)
        assertEquals("旧宅里的一声枪响", item.description)

        val navigator = koin.get<AppNavigator>()
        AppNavigator.navigator = navigator
        val store = koin.get<CaseDraftStore>()
        vm.onContinueEdit(item)
        assertTrue(StartFlow.idleUntil { store.route.value == CaseEditorDestination })
        assertEquals("雨夜疑案", store.draft.info.caseName)
        assertEquals(NavCommand.NavigateTo(CaseEditorDestination, null), navigator.pendingCommands.last())

        vm.onDeleteDraft(item.id)
        assertTrue(StartFlow.idleUntil { vm.uiState.value == LoadStatus.Empty })
        assertTrue(vm.drafts.value.isEmpty())
    }

    @Test
    fun aSecondNewDraftWithTheSameNameIsAConflictAndADeletedDraftIsNotReopened() {
        val repository = koin.get<CaseDraftRepository>()
        val first = await { repository.save(CaseDraft(info = CaseDraftInfo(caseName = "雨夜疑案"))) }.getOrThrow()
        val second = await { repository.save(CaseDraft(info = CaseDraftInfo(caseName = " 雨夜疑案 "))) }.getOrThrow()
        assertEquals(SaveDraftResult.NameConflict((first as SaveDraftResult.Inserted).draftId, "雨夜疑案", 1), second)
        assertEquals(1, await { repository.count() }.getOrThrow())

        await { repository.delete(first.draftId) }.getOrThrow()
        val toasts = mutableListOf<String>()
        val shown = ToastUtil.interceptor
        ToastUtil.interceptor = ToastCallback { toasts += it.text.toString(); shown?.intercept(it) ?: false }
        val vm = koin.get<DraftsViewModel>()
        vm.continueDraft(first.draftId.toString())
        assertTrue(StartFlow.idleUntil { toasts == listOf("草稿不存在或已删除") })
        ToastUtil.interceptor = shown
        assertNull(koin.get<CaseDraftStore>().route.value)
    }
}
