package com.peldavex.ai.create.library

import androidx.compose.ui.geometry.Offset
import app.state3.LoadStatus
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.case_.viewmodel.BgmSelectViewModel
import com.peldavex.ai.http.api.MusicLibraryOfficialApi
import caseroutes.BgmRoute
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.toast.ToastUtil
import toastcore.ToastCallback

/**
 * The background-music picker: the route shows the tags and official tracks; its view model, taken
 * from Koin as BgmSelectScreen takes it, loads the tags and the first page of official tracks, a tag narrows the list, and Save hands back the
 * selected track; Save with nothing selected only shows a hint. A pull up at the list's end loads
 * the next page, a pull down loads the first page afresh.
 */
@RunWith(RobolectricTestRunner::class)
class BgmSelectTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    @Test
    fun tagFiltersTracksAndSaveReturnsSelected() {
        StartFlow.startServer()
        val main = StartFlow.launch(MainActivity::class.java).get()
        AppNavigator.navigate(BgmRoute)
        assertTrue(StartFlow.idleUntil { StartFlow.texts(main.window.decorView).containsAll(listOf("选择背景音乐", "悬疑", "配乐1", "1:01", "保存修改")) })

        val model: BgmSelectViewModel = GlobalContext.get().get()
        assertTrue(StartFlow.idleUntil { model.bgmListStatus.value == LoadStatus.Content && model.selectedBgm.value.tags.isNotEmpty() })
        assertEquals(listOf("悬疑", "温馨", "紧张"), model.selectedBgm.value.tags)
        assertEquals(10, model.bgmList.value.size)

        model.selectTag("温馨")
        assertTrue(StartFlow.idleUntil { model.bgmList.value.size == 4 })
        assertTrue(model.bgmList.value.all { it.tag == "温馨" })

        val track = model.bgmList.value[1]
        model.selectTrack(track)
        var saved: MusicLibraryOfficialApi.Data? = null
        model.confirmSelection { saved = it }
        assertEquals("配乐5", saved?.name)
    }

    @Test
    fun saveWithoutSelectionShowsHint() {
        StartFlow.startServer()
        val model: BgmSelectViewModel = GlobalContext.get().get()
        assertTrue(StartFlow.idleUntil { model.bgmListStatus.value == LoadStatus.Content })
        val shown = mutableListOf<String>()
        ToastUtil.interceptor = ToastCallback { shown += it.text.toString(); false }
        try {
            var saved: MusicLibraryOfficialApi.Data? = null
            model.confirmSelection { saved = it }
            assertNull(saved)
            assertEquals(listOf("请先选择背景音乐"), shown)
        } finally {
            ToastUtil.interceptor = null
        }
    }

    /** A tall screen, so the first page's ten tracks all show and a pull up starts at the list's end. */
    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    fun pullUpLoadsTheNextPageAndPullDownTheFirstAfresh() {
        StartFlow.startServer()
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        AppNavigator.navigate(BgmRoute)
        // Twelve official tracks, ten a page.
        assertTrue(StartFlow.idleUntil { Ui.shows(root, "配乐10") })
        assertFalse(Ui.shows(root, "配乐11"))
        val row = Ui.bounds(root, "配乐5")
        Ui.drag(root, row.center, row.center - Offset(0f, 600f))
        // The page is appended (and the pull let go) on the clock, so the waits advance it.
        assertTrue(StartFlow.texts(root).toString(), StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "配乐12") })
        Ui.drag(root, row.center, row.center + Offset(0f, 600f))
        assertTrue(StartFlow.texts(root).toString(), StartFlow.idleUntil { StartFlow.advance(100); !Ui.shows(root, "配乐11") && Ui.shows(root, "配乐10") })
    }
}
