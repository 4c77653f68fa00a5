package com.peldavex.ai.create

import ai.feature.mvi.CaseMapAction
import ai.feature.mvi.CaseTag
import ai.feature.mvi.SubmitEffect
import ai.feature.mvi.TagCategory
import app.toast.ToastUtil
import com.peldavex.ai.bean.AddSoundBean
import com.peldavex.ai.bean.TimberWeightsBean
import com.peldavex.ai.compose.feature.case.model.BgmTrack
import toastcore.ToastCallback
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.navigation.AppNavigator
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.peldavex.ai.compose.feature.MainActivity
import stubs.server.StandInServer
import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.compose.feature.case.model.CaseDraftInfo
import com.peldavex.ai.compose.feature.case.model.CaseMap
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case.model.MapMarker
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.compose.feature.case_.viewmodel.MapSetupViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectState
import com.peldavex.ai.compose.feature.mine.repository.MyCaseRepository
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.util.AppStore
import com.peldavex.ai.util.BackgroundMusic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.peldavex.ai.compose.feature.case_.view.NavigationEventCollector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * An own case: published from the map step, listed on the mine page, opened for editing there by tapping its
 * "编辑" and the sheet's "修改案件" (the editor's view model loads it into the draft through CaseInfoRepository), renamed
 * and submitted again by taps as an edit (caseStory/edit), and deleted from the mine page (编辑 -> 删除案件, confirmed);
 * editing a case the server doesn't have shows its message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OwnCaseTest {
    private val toasts = mutableListOf<String>()
    private val token = "owncase-token"

    @After
    fun tearDown() {
        // A refused 开始探索 leaves the case music flag on, which would keep a later test's home music playing.
        BackgroundMusic.loaded = false
        ToastUtil.interceptor = null
        StartFlow.settle()
        StartFlow.close()
        StartFlow.idleUntil(1000) { false }
        stopKoin()
    }

    /** A case every step's check passes (the editor checks the loaded case again on the way to its map step). */
    private fun draft(name: String, caseId: String = "") = CaseDraft(
        caseId = caseId,
        info = CaseDraftInfo(
            caseName = name, cover = UploadedImage("", "http://127.0.0.1/c.png", "/c.png", "img-1"),
            synopsis = "简介", baseInfo = "基本情况", style = "冷峻",
            tags = TagCategory.entries.associateWith { listOf(CaseTag("1", it.label, false)) },
            bgm = BgmTrack(1, "配乐1", "悬疑", "官方", "1:01", "http://127.0.0.1/audio/music-1.wav", "audio/music-1.wav"),
        ),
        roles = (1L..3L).map {
            CaseRole(
                id = it, name = "角色$it", identity = "管家", intro = "简介", speakStyle = "平和", relations = "旧识",
                suspicion = "说不清行踪", avatar = UploadedImage("", "http://127.0.0.1/library/$it.png", "/library/$it.png", "100$it"),
            )
        },
        voices = (1L..3L).associateWith { AddSoundBean(timberWeights = arrayListOf(TimberWeightsBean("101", "voice-101", "100"))) },
        maps = listOf(CaseMap(id = 1, name = "书房", markers = listOf(MapMarker(id = 1, name = "门口", x = 0.5f, y = 0.5f)))),
    )

    /** Submits [draft] from a map step view model taken from Koin and returns the effect it gives. */
    private fun submit(draft: CaseDraft): SubmitEffect {
        GlobalContext.get().get<CaseDraftStore>().setDraft(draft)
        GlobalContext.get().get<SoundSelectState>().mutableSounds.value = draft.voices
        val model: MapSetupViewModel = GlobalContext.get().get()
        val effects = mutableListOf<SubmitEffect>()
        CoroutineScope(Dispatchers.Main.immediate).launch { model.effect.collect { effects += it } }
        model.handleIntent(CaseMapAction.Submit)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); effects.isNotEmpty() })
        return effects.single()
    }

    /** Signs in a user of this test's own (whose mine page lists only the cases published here). */
    private fun signIn() {
        StartFlow.startServer()
        StandInServer.USERS.putIfAbsent(token, LinkedHashMap(StandInServer.USERS.getValue("demo-token")).apply { put("id", "41"); put("nickname", "雾港作者") })
        runBlocking { AppStore.put("kv_token", token) }
    }

    private fun launch(): View {
        // Editing opens the creation flow, whose loading animations run forever: frames only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
        ToastUtil.interceptor = ToastCallback { toasts += it.text.toString(); true }
        return root
    }

    @Test
    fun publishedCaseIsEditedAndDeleted() {
        signIn()
        val root = launch()
        val store = GlobalContext.get().get<CaseDraftStore>()
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "首页") })
        // Published from the map step: the flow's effect collector opens the submitted page and tells the page below.
        val published = submit(draft("雾港疑案"))
        assertEquals(SubmitEffect.NavigateToSubmitted(0), published)
        MainScope().launch { NavigationEventCollector(store).emit(published) }
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.click(root, "知道了") })

        // 修改：我的页面（第一次打开就列出案件）点「编辑」再点面板的「修改案件」，编辑页的 view model 把案件载入草稿；
        // 改名后点到地图步「保存修改」提交修改。
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.click(root, "我的") })
        assertTrue(StartFlow.texts(root).toString(), StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "雾港疑案") && Ui.shows(root, "共 1 部作品") })
        // The header's case count (user/info's total_case_story) counts the published case.
        assertTrue(StartFlow.texts(root).toString(), StartFlow.idleUntil { StartFlow.advance(100); StartFlow.texts(root).let { it.getOrNull(it.indexOf("案件 ") + 1) == "1" } })
        underReviewOpensItsDetail(root, "雾港疑案")
        assertTrue(Ui.clickFirst(root, "编辑"))
        assertTrue(Ui.click(sheet("修改案件"), "修改案件"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "修改案件") && store.caseId.value == null })
        val id = store.draft.caseId
        assertTrue(id.isNotBlank())
        assertEquals(listOf("角色1", "角色2", "角色3"), store.draft.roles.map { it.name })
        assertEquals(listOf("门口"), store.draft.maps.single().markers.map { it.name })
        // The name is typed into the editor's own name field (its view model writes the draft).
        Ui.type(root, 0, "雾港疑案（修订）")
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); store.draft.info.caseName == "雾港疑案（修订）" })
        assertTrue(Ui.clickFirst(root, "现场地图"))
        assertTrue(toasts.toString(), StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "保存修改") })
        assertTrue(Ui.click(root, "保存修改"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); StartFlow.latestDialog()?.let { Ui.shows(it.window!!.decorView, "确认提交修改？") } == true })
        assertTrue(Ui.click(StartFlow.latestDialog()!!.window!!.decorView, "保存修改"))
        assertTrue(toasts.toString(), StartFlow.idleUntil { StartFlow.advance(100); toasts.contains("修改已提交，等待官方审核") })
        var titles: List<String>? = null
        CoroutineScope(Dispatchers.Main).launch {
            titles = GlobalContext.get().get<MyCaseRepository>().myCaseList(1, 10).getOrThrow().data!!.dataList.orEmpty().filter { it.id == id }.map { it.title.orEmpty() }
        }
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); titles != null })
        assertEquals(listOf("雾港疑案（修订）"), titles)

        // 删除：我的页面点「编辑」，面板里点「删除案件」，确认后列表里没有了。
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.click(root, "我的") })
        // The editor leaves as the page comes back; the list then reloads with the new name.
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); !Ui.shows(root, "案件概况") && Ui.shows(root, "雾港疑案（修订）") })
        underReviewOpensItsDetail(root, "雾港疑案（修订）")
        assertTrue(Ui.clickFirst(root, "编辑"))
        // The sheet of this card (its title is the case's new name).
        assertTrue(Ui.click(sheet("雾港疑案（修订）"), "删除案件"))
        assertTrue(Ui.click(sheet("确认删除案件「雾港疑案（修订）」？"), "确认删除"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "共 0 部作品") && toasts.contains("案件已删除") })
    }

    /**
     * The mine page's card of a case sent for review reads 案件审核中... (no 草稿); a tap opens its detail, which names its
     * owner, copies a share link with the case's id and the user's code, and tells on 开始探索 that the case is under review;
     * back leads to the page.
     */
    private fun underReviewOpensItsDetail(root: View, title: String) {
        assertTrue(StartFlow.texts(root).toString(), Ui.shows(root, "案件审核中...") && !Ui.shows(root, "草稿"))
        assertTrue(Ui.click(root, title))
        assertTrue(StartFlow.texts(root).toString(), StartFlow.idleUntil { StartFlow.advance(100); Ui.shows(root, "角色1（管家）") })
        // The author line follows the detail's 举报 (the mine page below shows the nickname too).
        assertTrue(StartFlow.texts(root).toString(), StartFlow.texts(root).let { it.getOrNull(it.lastIndexOf("举报") + 1) == "雾港作者" })
        assertTrue(Ui.click(root, "分享"))
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
        assertTrue(toasts.toString(), StartFlow.idleUntil { StartFlow.advance(100); Ui.click(sheet("复制链接"), "复制链接") && clipboard.primaryClip?.getItemAt(0)?.text.toString().contains(Regex("share\\.html\\?=\\d+&user_code=DEMO01")) })
        assertTrue(Ui.click(sheet("取消"), "取消"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); StartFlow.latestDialog() == null })
        assertTrue(Ui.click(root, "开始探索"))
        assertTrue(toasts.toString(), StartFlow.idleUntil { StartFlow.advance(100); toasts.remove("案件审核中") })
        AppNavigator.navigateUp()
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); !Ui.shows(root, "角色1（管家）") && Ui.shows(root, title) })
    }

    /** The window of the shown sheet or dialog holding [text]. */
    private fun sheet(text: String): View {
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); StartFlow.latestDialog()?.let { Ui.shows(it.window!!.decorView, text) } == true })
        return StartFlow.latestDialog()!!.window!!.decorView
    }

    @Test
    fun editingACaseTheServerDoesNotHaveShowsItsMessage() {
        signIn()
        launch()
        assertEquals(SubmitEffect.ShowToast("案件不存在"), submit(draft("雨夜迷案", caseId = "999")))
    }
}
