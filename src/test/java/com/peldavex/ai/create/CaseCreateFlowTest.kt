package com.peldavex.ai.create

import ai.feature.mvi.CaseTag
import ai.feature.mvi.TagCategory
import android.view.View
import app.casefeature.navigation.CaseEditorDestination
import app.toast.ToastUtil
import com.peldavex.ai.StartFlow
import com.peldavex.ai.settings.Ui
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.compose.feature.case.model.CaseDraftInfo
import com.peldavex.ai.compose.feature.case.model.CaseMap
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case.model.MapMarker
import com.peldavex.ai.bean.AddSoundBean
import com.peldavex.ai.bean.TimberWeightsBean
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectState
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.util.AppStore
import com.peldavex.ai.compose.feature.mine.view.CreateCaseFunction
import com.peldavex.ai.compose.feature.mine.viewModel.MineViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowDialog
import com.peldavex.ai.compose.feature.case.model.BgmTrack
import com.peldavex.ai.util.AudioPlayer
import org.junit.Assert.assertNull
import toastcore.ToastCallback

/**
 * The case creation flow (route CaseEditorDestination -> CaseCreateFlowRoute), opened by the mine page's create
 * entry (CreateCaseFunction) and as the drafts box opens a draft (draft store set, route stored, navigate). Step 1 shows the case form and refuses to
 * move on while the case info is empty; step 2 shows the roles and names what a role still lacks; step 3
 * shows the maps, and publishing a map without markers is refused. Step 1's music panel plays the chosen track with
 * its progress and removes it. A complete case goes by taps from the form to the map step, gets one more place and
 * is published; on the map step an AI map image is made from a written prompt (a blank one is refused).
 */
@RunWith(RobolectricTestRunner::class)
class CaseCreateFlowTest {
    private val toasts = mutableListOf<String>()

    @After
    fun tearDown() {
        StartFlow.settle()
        StartFlow.close()
        ToastUtil.interceptor = null
        stopKoin()
    }

    /** Opens the creation flow on [draft] from the main screen and returns the screen's root view. */
    private fun openFlow(draft: CaseDraft?): View {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        // The flow keeps loading animations running (the map step waits composed beside step 1): frames run
        // only as the clock moves, so the looper is not kept busy by them.
        ShadowChoreographer.setPaused(true)
        val controller = StartFlow.launch(MainActivity::class.java)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); AppNavigator.navigator != null })
        ToastUtil.interceptor = ToastCallback { toasts += it.text.toString(); true }
        if (draft == null) {
            // The mine page's "创建" (a new, empty case).
            CreateCaseFunction(GlobalContext.get().get<MineViewModel>()).invoke()
        } else {
            // As the drafts box continues a draft.
            val store = GlobalContext.get().get<CaseDraftStore>()
            store.clear()
            store.setDraft(draft)
            GlobalContext.get().get<SoundSelectState>().mutableSounds.value = draft.voices
            store.setRoute(CaseEditorDestination)
            AppNavigator.navigate(CaseEditorDestination)
        }
        return controller.get().window.decorView
    }

    private fun texts(root: View) = StartFlow.texts(root)


    private fun click(root: View, text: String) = Ui.clickFirst(root, text)

    private fun draft(stage: Int, roles: List<CaseRole>, maps: List<CaseMap> = emptyList()) = CaseDraft(
        info = CaseDraftInfo(
            caseName = "雨夜迷案",
            cover = UploadedImage("", "http://127.0.0.1/c.png", "/c.png", "img-1"),
            synopsis = "简介",
            baseInfo = "基本情况",
            tags = mapOf(TagCategory.TYPE to listOf(CaseTag("7", "凶杀", false))),
        ),
        roles = roles,
        maps = maps,
        stage = stage,
    )

    /** A case that passes every step's check: all tags, style, music, three complete roles with voices. */
    private fun completeDraft(name: String, stage: Int, maps: List<CaseMap> = emptyList()): CaseDraft {
        val roles = (1L..3L).map {
            CaseRole(
                id = it, name = "角色$it", identity = "管家", intro = "简介", speakStyle = "平和", relations = "旧识",
                suspicion = "说不清行踪", isCulprit = it == 1L,
                avatar = UploadedImage("", "http://127.0.0.1/library/$it.png", "/library/$it.png", "100$it"),
            )
        }
        val base = draft(stage, roles, maps)
        return base.copy(
            info = base.info.copy(
                caseName = name, style = "冷峻",
                tags = TagCategory.entries.associateWith { listOf(CaseTag("1", it.label, false)) },
                bgm = BgmTrack(1, "配乐1", "悬疑", "官方", "1:01", "http://127.0.0.1/audio/music-1.wav", "audio/music-1.wav"),
            ),
            voices = roles.associate { it.id to AddSoundBean(timberWeights = arrayListOf(TimberWeightsBean("101", "voice-101", "100"))) },
        )
    }

    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    fun aCaseGoesByTapsToTheMapStepGetsAPlaceAndIsPublished() {
        val root = openFlow(completeDraft("雾港疑案", CaseDraft.STAGE_CASE_INFO))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); texts(root).containsAll(listOf("雾港疑案", "配乐1.mp3")) })
        assertTrue(click(root, "下一步：角色设定"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); texts(root).contains("下一步：现场地图") })
        assertTrue(click(root, "下一步：现场地图"))
        // The map step generates the case's maps with their places.
        val shown = StartFlow.idleUntil { StartFlow.advance(20); texts(root).containsAll(listOf("提交审核", "雾港疑案地图1·地点3")) }
        assertTrue(texts(root).toString(), shown)
        // 标点, then a tap on the map adds a place there.
        assertTrue(Ui.click(root, "标点"))
        StartFlow.advance(300)
        // A tap before the preview has taken the mode is not one on a marking map: tap again until a place is added.
        assertTrue(StartFlow.idleUntil { Ui.touch(root, "雾港疑案地图1"); StartFlow.advance(100); texts(root).contains("初始地点") })
        // One more place by AI for the current map: a name the map has not used.
        assertTrue(Ui.click(root, "开始 AI 生成"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); texts(root).contains("雾港疑案地图1·地点4") })
        assertTrue(click(root, "提交审核"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); StartFlow.latestDialog()?.let { texts(it.window!!.decorView).contains("确认提交审核？") } == true })
        assertTrue(click(StartFlow.latestDialog()!!.window!!.decorView, "提交审核"))
        // Published: the submitted page shows the case, under review.
        assertTrue(toasts.toString(), StartFlow.idleUntil { StartFlow.advance(20); texts(root).containsAll(listOf("雾港疑案", "官方审核案件中...\n(审核状态可在我的案件中查看)", "知道了")) })
        assertTrue(toasts.toString(), toasts.isEmpty())
    }

    @Test
    fun anAiMapImageIsMadeFromAWrittenPromptOnly() {
        val map = CaseMap(id = 1, name = "书房", markers = listOf(MapMarker(id = 1, name = "门口", x = 0.5f, y = 0.5f)))
        val root = openFlow(completeDraft("雨巷疑案", CaseDraft.STAGE_MAP_SETUP, listOf(map)))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); texts(root).contains("更换底图") })
        assertTrue(click(root, "更换底图"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); StartFlow.latestDialog()?.let { texts(it.window!!.decorView).contains("AI生成") } == true })
        // The official map library lists its images.
        assertFalse(StartFlow.idleUntil(2000) { StartFlow.advance(20); texts(StartFlow.latestDialog()!!.window!!.decorView).contains("暂无图片") })
        assertTrue(click(StartFlow.latestDialog()!!.window!!.decorView, "AI生成"))
        // The dialog opens with the prompt the server suggests for the map.
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); StartFlow.latestDialog()?.let { texts(it.window!!.decorView).contains("现场地图提示词") } == true })
        val dialog = StartFlow.latestDialog()!!.window!!.decorView
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); texts(dialog).any { it.contains("书房") } })
        Ui.type(dialog, 0, "")
        assertTrue(click(dialog, "开始生成"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); toasts.isNotEmpty() })
        assertEquals(listOf("请先填写提示词"), toasts)
        Ui.type(dialog, 0, "雨夜的书房，书架倒在地上")
        assertTrue(click(dialog, "开始生成"))
        // The image made replaces the map's image; saving the draft keeps it.
        val closed = StartFlow.idleUntil {
            StartFlow.advance(20)
            ShadowDialog.getShownDialogs().none { it.isShowing && texts(it.window!!.decorView).any { t -> t == "现场地图提示词" || t == "设置现场地图" } }
        }
        assertTrue(closed)
        assertTrue(click(root, "保存草稿"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); StartFlow.latestDialog()?.let { texts(it.window!!.decorView).contains("确认保存草稿？") } == true })
        assertTrue(click(StartFlow.latestDialog()!!.window!!.decorView, "保存"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); toasts.contains("草稿已保存") })
        val saved = GlobalContext.get().get<CaseDraftStore>().draft.maps.single()
        assertTrue(saved.toString(), saved.uploadedImage?.resourceId.orEmpty().startsWith("ai-"))
    }

    @Test
    fun stepOneShowsTheFormAndRefusesAnEmptyCase() {
        val root = openFlow(null)
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); texts(root).containsAll(listOf("创建案件", "案件名称", "案件标签")) })
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("案件概况", "角色设定", "现场地图", "保存草稿")))
        // The step bar's "角色设定" asks to move on: nothing is filled in, so the flow stays on step 1.
        assertTrue(click(root, "角色设定"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); toasts.isNotEmpty() })
        assertTrue(toasts.toString(), toasts.contains("请先完善「案件概况」"))
        assertTrue(texts(root).contains("案件名称"))
    }

    @Test
    fun aPresetStyleTileSetsTheCaseStyle() {
        val root = openFlow(null)
        // The preset tiles (BgmPanelKt.2.kt's StyleGrid/StyleOption) show the stand-in's two styles.
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); texts(root).containsAll(listOf("线索公平", "氛围紧张")) })
        // "悬疑惊悚" is also a tag: the tile is tapped on its second line.
        assertTrue(click(root, "氛围紧张"))
        val store = GlobalContext.get().get<CaseDraftStore>()
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); store.draft.info.style == "压抑紧张的悬疑笔调" })
    }

    @Test
    fun theMusicPanelPlaysTheTrackAndRemovesIt() {
        // The player stands in for decoding: the track plays for ten seconds.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        val port = StartFlow.startServer()
        val track = BgmTrack(1, "配乐1", "悬疑", "官方", "1:01", "http://127.0.0.1:$port/audio/music-1.wav", "audio/music-1.wav")
        val root = openFlow(draft(CaseDraft.STAGE_CASE_INFO, emptyList()).let { it.copy(info = it.info.copy(bgm = track)) })
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); texts(root).containsAll(listOf("配乐1.mp3", "0:00 / 1:01")) })
        assertTrue(Ui.clickDescribed(root, "试听"))
        // Playing: the duration comes from the player and the elapsed time follows it.
        val progressed = StartFlow.idleUntil { StartFlow.advance(100); texts(root).any { it.matches(Regex("0:0[1-9] / 0:10")) } }
        assertTrue(texts(root).toString(), progressed)
        assertTrue(click(root, "移除"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); texts(root).contains("点击选择背景音乐") })
        assertNull(AudioPlayer.instance.mediaPlayer)
    }

    @Test
    fun stepTwoShowsTheRolesAndNamesWhatARoleLacks() {
        val roles = (1L..3L).map { CaseRole(id = it, name = "角色$it", identity = "管家") }
        val root = openFlow(draft(CaseDraft.STAGE_ROLE_SETUP, roles))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); texts(root).containsAll(listOf("角色1", "角色2", "角色3")) })
        assertTrue(click(root, "下一步：现场地图"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); toasts.isNotEmpty() })
        assertTrue(toasts.toString(), toasts.single().startsWith("「角色1」还缺：角色头像"))
    }

    @Test
    fun stepThreeShowsTheMapsAndRefusesAMapWithoutMarkers() {
        val roles = (1L..3L).map { CaseRole(id = it, name = "角色$it", isCulprit = it == 1L) }
        val root = openFlow(draft(CaseDraft.STAGE_MAP_SETUP, roles, listOf(CaseMap(id = 1, name = "书房"))))
        val shown = StartFlow.idleUntil { StartFlow.advance(20); texts(root).containsAll(listOf("删除地图", "提交审核")) }
        assertTrue(texts(root).toString(), shown)
        assertTrue(click(root, "提交审核"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); StartFlow.latestDialog() != null })
        val dialog = StartFlow.latestDialog()!!.window!!.decorView
        assertTrue(texts(dialog).toString(), texts(dialog).contains("确认提交审核？"))
        assertTrue(click(dialog, "提交审核"))
        assertTrue(StartFlow.idleUntil { StartFlow.advance(20); toasts.isNotEmpty() })
        assertTrue(toasts.toString(), toasts.contains("「书房」还没有添加标点，请至少添加一个"))
    }
}
