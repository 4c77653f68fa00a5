package com.peldavex.ai.welfare

import app.pages.DailyBenefitIntent
import app.pages.FeedbackEffect
import app.pages.FeedbackIntent
import app.pages.SignEffect
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.welfare.viewmodel.ActivitySubmitViewModel
import com.peldavex.ai.compose.feature.welfare.viewmodel.DailyBenefitViewModel
import com.peldavex.ai.util.AppStore
import android.net.Uri
import java.io.ByteArrayInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** Daily sign-in and the activity screenshot submit, through the view models the screens get from Koin. */
@RunWith(RobolectricTestRunner::class)
class WelfareTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        StartFlow.settle()
        scope.cancel()
        stopKoin()
    }

    @Test
    fun dailySignInGivesCoinsOnceThenTheServersMessage() {
        StartFlow.startServer()
        // A user of its own: the sign-in adds coins to it.
        StandInServer.USERS["benefit-token"] = LinkedHashMap(StandInServer.USERS.getValue("demo-token"))
        runBlocking { AppStore.put("kv_token", "benefit-token") }
        val vm = GlobalContext.get().get<DailyBenefitViewModel>()
        val effects = mutableListOf<SignEffect>()
        scope.launch { vm.effect.collect { effects += it } }
        assertTrue(StartFlow.idleUntil { !vm.state.value.isLoading })
        assertEquals(listOf("每日签到", "邀请好友", "分享到朋友圈"), vm.state.value.activities.map { it.title })

        vm.handleIntent(DailyBenefitIntent.SignIn)
        assertTrue(StartFlow.idleUntil { effects.size == 1 && !vm.state.value.isSigning })
        assertEquals(SignEffect.SignSuccess(rewardCoins = 10, isMember = false), effects[0])

        vm.handleIntent(DailyBenefitIntent.SignIn)
        assertTrue(StartFlow.idleUntil { effects.size == 2 })
        assertEquals(SignEffect.SignToast("今日已签到"), effects[1])
    }

    @Test
    fun activitySubmitNeedsAScreenshotThenSucceeds() {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        val vm = GlobalContext.get().get<ActivitySubmitViewModel> { parametersOf("3") }
        val effects = mutableListOf<FeedbackEffect>()
        scope.launch { vm.effect.collect { effects += it } }
        assertTrue(StartFlow.idleUntil { !vm.state.value.isLoading })
        assertEquals("分享到朋友圈", vm.state.value.activity?.title)

        vm.handleIntent(FeedbackIntent.Submit)
        assertTrue(StartFlow.idleUntil { effects.size == 1 })
        assertEquals(FeedbackEffect.ShowToast("请至少上传1张截图"), effects[0])

        // A picked picture as the picker hands it over: a content Uri.
        val shot = Uri.parse("content://media/picker/0/shot")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(shot, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        vm.handleIntent(FeedbackIntent.AddImages(listOf(shot.toString())))
        vm.handleIntent(FeedbackIntent.Submit)
        assertTrue(StartFlow.idleUntil { effects.size == 3 })
        assertEquals(FeedbackEffect.ShowToast("提交成功，审核结果 3 个工作日内通知"), effects[1])
        assertEquals(FeedbackEffect.SubmitSuccess, effects[2])
    }
}
