package com.peldavex.ai.views

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.demo.DemoActivity
import com.peldavex.ai.http.api.UserInfoApi
import com.peldavex.ai.ui.activity.HomeActivity
import com.peldavex.ai.ui.fragment.HomeFragment
import com.peldavex.ai.util.AppScopeHolder
import com.peldavex.ai.util.AppStore
import com.peldavex.ai.util.ConfigStore
import com.peldavex.ai.util.LoginGetUserInfoCallback
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import progress.ApiExecutor
import resources.R
import view.CommitButton

/**
 * The View home: the user info request after a login goes through LoginGetUserInfoCallback, which
 * stores the user and opens HomeActivity on its first page; HomeActivity shows four tabs and fetches
 * the configs it doesn't have yet. Without a login, tabs 2 and 3 are refused.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @After
    fun tearDown() {
        StartFlow.settle()
        AppScopeHolder.scope.launch { AppStore.clear() }
        StartFlow.idleUntil { AppStore.getCachedString("kv_token").isEmpty() }
        stopKoin()
    }

    private fun store(map: Map<String, Any?>) {
        AppScopeHolder.scope.launch { AppStore.putAll(map) }
        StartFlow.idleUntil { map.all { (k, v) -> AppStore.getCachedString(k) == v } }
    }

    @Test
    fun afterLoginTheUserInfoCallbackOpensHomeWithItsTabs() {
        StartFlow.startServer()
        store(mapOf("kv_token" to "demo-token"))
        val host = StartFlow.launch(HomeActivity::class.java).get()
        ApiExecutor(host).apply {
            addApi(UserInfoApi())
            execute(LoginGetUserInfoCallback(host, CommitButton(host), host, null))
        }
        var next: Intent? = null
        assertTrue(StartFlow.idleUntil { StartFlow.advance(50); next = shadowOf(host).nextStartedActivity; next != null })
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        assertEquals(HomeFragment::class.java, next!!.getSerializableExtra("fragmentClass"))
        assertTrue(host.isFinishing)
        assertTrue(StartFlow.idleUntil { AppStore.getCachedString("kv_user_id") == "1" })

        val home = StartFlow.launch(HomeActivity::class.java).get()
        val pager = home.findViewById<ViewPager>(R.id.vp_home_pager)!!
        val tabs = home.findViewById<RecyclerView>(R.id.rv_home_navigation)!!
        assertEquals(4, pager.adapter!!.count)
        assertEquals(listOf("首页", "发现", "消息", "我的"), StartFlow.texts(tabs))
        // Logged in: the third tab opens.
        tabs.getChildAt(2).performClick()
        StartFlow.idleUntil { pager.currentItem == 2 }
        assertEquals(2, pager.currentItem)
        // The configs it had none of are fetched and stored.
        assertTrue(StartFlow.idleUntil { (ConfigStore.getInstance(home.application).getConfigs() as String).isNotEmpty() })
    }

    @Test
    fun withoutLoginTheThirdTabIsRefused() {
        StartFlow.startServer()
        val home = StartFlow.launch(HomeActivity::class.java).get()
        val pager = home.findViewById<ViewPager>(R.id.vp_home_pager)!!
        val tabs = home.findViewById<RecyclerView>(R.id.rv_home_navigation)!!
        tabs.getChildAt(2).performClick()
        StartFlow.advance(100)
        assertEquals(0, pager.currentItem)
        tabs.getChildAt(1).performClick()
        StartFlow.idleUntil { pager.currentItem == 1 }
        assertEquals(1, pager.currentItem)
        // The title bar opens the demo screen.
        home.acquireTitleBar()!!.performClick()
        assertEquals(DemoActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
