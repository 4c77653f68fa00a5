package com.peldavex.ai.create.library

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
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

    /** A finger's drag on [root] from ([x], [y]) by [dy] px (negative: up), in ten moves, then lifted. */
    private fun drag(root: View, x: Float, y: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0))
            StartFlow.idleUntil(200) { false }
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0))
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
        drag(root, row.center.x, row.center.y, -600f)
        // The page is appended (and the pull let go) on the clock, so the waits advance it.
        assertTrue(StartFlow.texts(root).toString(), StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "配乐12") })
        drag(root, row.center.x, row.center.y, 600f)
        assertTrue(StartFlow.texts(root).toString(), StartFlow.idleUntil { StartFlow.advance(100); !Ui.shows(root, "配乐11") && Ui.shows(root, "配乐10") })
    }
}
