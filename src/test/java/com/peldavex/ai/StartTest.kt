package com.peldavex.ai

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.ui.activity.SplashActivity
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
import org.robolectric.Shadows.shadowOf

/** The program's start: splash, config request, privacy consent, main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    private fun splash(): SplashActivity {
        StartFlow.startServer()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.peldavex.ai", SplashActivity::class.java.name)
        return StartFlow.launch(SplashActivity::class.java, launcher).get()
    }

    private fun click(v: View, text: String): Boolean {
        if (v is TextView && v.text.toString() == text) return v.performClick()
        if (v is ViewGroup) for (i in 0 until v.childCount) if (click(v.getChildAt(i), text)) return true
        return false
    }

    @Test
    fun startReachesTheMainScreenLoggedOut() {
        val splash = splash()
        assertTrue(StartFlow.idleUntil { StartFlow.latestDialog() != null })
        assertTrue(click(StartFlow.latestDialog()!!.window!!.decorView, splash.getString(R.string.privacy_agreement_agree)))
        StartFlow.advance(1100)
        val main = StartFlow.next(splash)!!.get()
        assertEquals(MainActivity::class.java, main.javaClass)
        assertTrue(splash.isFinishing)
        StartFlow.idleUntil(2000) { false }
        assertTrue(StartFlow.texts(main.window.decorView).containsAll(listOf("首页", "我的")))
        assertFalse(GlobalContext.get().get<UserState>().isLoggedIn.value)
    }

    @Test
    fun consentIsKeptSoTheNextStartSkipsTheDialog() {
        val first = splash()
        StartFlow.idleUntil { StartFlow.latestDialog() != null }
        click(StartFlow.latestDialog()!!.window!!.decorView, first.getString(R.string.privacy_agreement_agree))
        StartFlow.latestDialog()?.dismiss()
        assertTrue(first.getSharedPreferences("agree_privacy_config", Context.MODE_PRIVATE)
            .getBoolean("key_agree_privacy_result", false))
        val second = splash()
        StartFlow.idleUntil(3000) { shadowOf(second).peekNextStartedActivity() != null }
        StartFlow.advance(1100)
        assertNull(StartFlow.latestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
    }

    @Test
    fun decliningTheAgreementLeavesTheApp() {
        val splash = splash()
        StartFlow.idleUntil { StartFlow.latestDialog() != null }
        click(StartFlow.latestDialog()!!.window!!.decorView, splash.getString(R.string.privacy_agreement_disagree))
        StartFlow.advance(1100)
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
