/*
 * The home screen pairs four HomeFragment pages in a ViewPager with a bottom navigation
 * RecyclerView whose four items sit in the same order, so one index drives both. initData builds
 * the pages and then replays the launch intent through onNewIntent, which maps a requested
 * fragment class to an index for switchFragment. Indices 2 and 3 are refused when no user id or
 * token was cached at construction, and LoginUtils.clear is called instead. Configs are read from
 * ConfigStore and fetched from the server when nothing parses. Leaving the app takes repeated back
 * presses within 1500 ms.
 */
package com.peldavex.ai.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import appContext.AppContextHolder
import clicks.ClickTracker
import com.gyf.immersionbar.ImmersionBar
import com.peldavex.ai.aop.SingleClick
import com.peldavex.ai.app.AppActivity
import com.peldavex.ai.app.AppFragment
import com.peldavex.ai.compose.demo.DemoActivity
import com.peldavex.ai.eventbus.EventBusEvent
import com.peldavex.ai.eventbus.FlowEventBus
import com.peldavex.ai.http.api.GetConfigsApi
import com.peldavex.ai.ui.fragment.HomeFragment
import com.peldavex.ai.util.AppStore
import com.peldavex.ai.util.ConfigStore
import com.peldavex.ai.util.ConfigCallback as GetConfigCallback
import com.peldavex.ai.util.LoginUtils
import com.hjq.bar.TitleBar
import util.IntentHelper as IntentUtils
import app.json.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.ui.adapter.HomeNavigationAdapter as NavigationAdapter
import pager.ViewPagerAdapter
import progress.ApiExecutor
import resources.R
import app.toast.ToastUtil as ToastUtils
import views.lazyActivityView

class HomeActivity : AppActivity(), NavigationAdapter.OnNavigationItemListener {

    companion object {
        /**
         * Bundle key under which the current page index is saved and later restored.
         */
        private const val INTENT_KEY_IN_FRAGMENT_INDEX: String = "fragmentIndex"
        /**
         * Intent extra key for a Class whose name selects the matching page in onNewIntent.
         */
        private const val INTENT_KEY_IN_FRAGMENT_CLASS: String = "fragmentClass"
    }

    private val viewPager: ViewPager? by lazyActivityView(R.id.vp_home_pager)
    private val navigationView: RecyclerView? by lazyActivityView(R.id.rv_home_navigation)

    // ViewPager 适配器
    private var pagerAdapter: ViewPagerAdapter<AppFragment<*>>? = null

    // 底部导航栏适配器
    private var navigationAdapter: NavigationAdapter? = null

    /**
     * True when either cached value is empty. It is set once in init and nothing here changes it
     * later, so a login after creation is not seen until the activity is recreated.
     */
    private var isNoLogin: Boolean

    init {
        // 判断是否还有用户信息
        isNoLogin = AppStore.getCachedString("kv_user_id").isEmpty()
                || AppStore.getCachedString("kv_token").isEmpty()
    }

    override fun getImmersionBottomView(): View? {
        return navigationView
    }

    override fun getLayoutId(): Int {
        return R.layout.home_activity
    }

    override fun initView() {
        // A tap on the title bar opens DemoActivity.
        acquireTitleBar()?.setOnClickListener {
            // 跳转到 Demo 页面
            startActivity(IntentUtils.createIntent(this@HomeActivity, DemoActivity::class.java))
        }

        // The item order fixes positions 0 to 3 used by switchFragment and
        // onNavigationItemSelected, and it must match the page order in initData.
        navigationAdapter = NavigationAdapter(this).apply {
            addItem(
                NavigationAdapter.NavigationItem(
                    getString(R.string.home_nav_main),
                    this@HomeActivity.getDrawable(R.drawable.home_main_selector)
                )
            )
            addItem(
                NavigationAdapter.NavigationItem(
                    getString(R.string.home_nav_found),
                    this@HomeActivity.getDrawable(R.drawable.home_found_selector)
                )
            )
            addItem(
                NavigationAdapter.NavigationItem(
                    getString(R.string.home_nav_message),
                    this@HomeActivity.getDrawable(R.drawable.home_message_selector)
                )
            )
            addItem(
                NavigationAdapter.NavigationItem(
                    getString(R.string.home_nav_mime),
                    this@HomeActivity.getDrawable(R.drawable.home_mime_selector)
                )
            )
            listener = this@HomeActivity
            navigationView?.adapter = this
        }

        // Both checks return early with no work after them.
        if (AppStore.getCachedString("kv_user_id").isEmpty()) {
            return
        }

        if (AppStore.getCachedString("kv_token").isEmpty()) {
            return
        }
    }

    override fun initData() {
        // 初始化 ViewPager 适配器
        val viewPagerAdapter: ViewPagerAdapter<AppFragment<*>> = ViewPagerAdapter(this)
        // 注意：请和 RecyclerView Item 的顺序对齐
        viewPagerAdapter.addFragment(HomeFragment())
        // Four pages, one per navigation item, all of the same class.
        viewPagerAdapter.addFragment(HomeFragment())
        viewPagerAdapter.addFragment(HomeFragment())
        viewPagerAdapter.addFragment(HomeFragment())
        viewPager?.adapter = viewPagerAdapter
        pagerAdapter = viewPagerAdapter
        // Replays the launch intent so an extra fragment class can pick the first page;
        // pagerAdapter must already be set, or onNewIntent does nothing.
        onNewIntent(intent)

        // 在界面创建后监听事件总线
        lifecycleScope.launch(Dispatchers.Main) {
            // Collection starts when the lifecycle reaches CREATED and is cancelled when it drops
            // below it.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                FlowEventBus.eventFlow
                    .filterIsInstance<EventBusEvent.KeyValueEvent>()
                    .collect { }
            }
        }

        // Any exception while reading or parsing, such as a stored value that is not a String,
        // yields null; Gson also returns null for a null string, so either case triggers the
        // request below.
        val bean: GetConfigsApi.Bean? = try {
            val kvJson: String? = ConfigStore.getInstance(AppContextHolder.application).getConfigs() as String?
            val gson = GsonProvider.getGson()
            gson.fromJson(kvJson, GetConfigsApi.Bean::class.java)
        } catch (e: Exception) {
            null
        }

        if (bean == null) {
            // Runs only when no cached config could be parsed.
            ApiExecutor(this).apply {
                addApi(GetConfigsApi().apply { keys = "Zhentanlu配置,系统协议" })
                execute(GetConfigCallback({ }, { }, { }))
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Does nothing until initData has assigned pagerAdapter.
        pagerAdapter?.let { pagerAdapter ->
            val selectedFragment: Class<*>? = getSerializable(INTENT_KEY_IN_FRAGMENT_CLASS) as Class<*>?
            var targetIndex = -1
            if (selectedFragment != null) {
                val fragments = pagerAdapter.fragments
                for (i in fragments.indices) {
                    // Matches by class name. Every page is a HomeFragment, so passing
                    // HomeFragment::class always resolves to index 0.
                    if (selectedFragment.name == fragments[i].javaClass.name) {
                        targetIndex = i
                        break
                    }
                }
            }
            switchFragment(targetIndex)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存当前 Fragment 索引位置
        viewPager?.let {
            // Restored by onRestoreInstanceState through the same key.
            outState.putInt(INTENT_KEY_IN_FRAGMENT_INDEX, it.currentItem)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getInt gives 0 when the key is missing, so the first page is selected.
        switchFragment(savedInstanceState.getInt(INTENT_KEY_IN_FRAGMENT_INDEX))
    }

    private fun switchFragment(fragmentIndex: Int) {
        if (fragmentIndex == -1) {
            return
        }
        // Page 3 hides the title bar. This runs before the login check, so a refused switch to 3
        // still hides it.
        acquireTitleBar()?.let { it.visibility = if (fragmentIndex == 3) View.GONE else View.VISIBLE }
        // Any index outside 0 to 3 only updates the title bar visibility.
        if (fragmentIndex == 0 || fragmentIndex == 1 || fragmentIndex == 2 || fragmentIndex == 3) {
            // 如果没有登录，切换到指定的Fragment拦截登录
            if (isNoLogin && fragmentIndex >= 2) {
                LoginUtils.clear()
                return
            }

            // 切换 ViewPager 分页
            viewPager?.setCurrentItem(fragmentIndex)

            // 同步更新底部的导航栏
            navigationAdapter?.let {
                // 设置当前的索引位置
                it.selectedIndex = fragmentIndex
                // 刷新列表
                it.notifyDataSetChanged()
            }
        }
    }

    /**
     * Called by the navigation adapter on a tap. It returns true for 0 to 3 even when the login
     * check refuses the switch, and false otherwise.
     */
    override fun onNavigationItemSelected(position: Int): Boolean {
        acquireTitleBar()?.let { it.visibility = if (position == 3) View.GONE else View.VISIBLE }
        if (position == 0 || position == 1 || position == 2 || position == 3) {
            // 如果没有登录，切换到指定的Fragment拦截登录
            if (isNoLogin && position >= 2) {
                LoginUtils.clear()
                return true
            }

            // 切换 ViewPager 分页
            viewPager?.setCurrentItem(position)
            return true
        }
        return false
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .statusBarColor(R.color.white)
    }

    override fun onTitleClick(titleBar: TitleBar) {
    }

    override fun onRightClick(titleBar: TitleBar) {
    }

    override fun onBackPressed() {
        // 判断点击间隔
        System.arraycopy(ClickTracker.mHits, 1, ClickTracker.mHits, 0, ClickTracker.mHits.size - 1)
        ClickTracker.mHits[ClickTracker.mHits.size - 1] = SystemClock.uptimeMillis()
        if (ClickTracker.mHits[0] >= (SystemClock.uptimeMillis() - 1500)) {
            // 移动到上一个任务栈
            moveTaskToBack(false)
            // Activities are cleared 200 ms after the task has moved to the back.
            postDelayed(Runnable { AppContextHolder.clearActivities(null) }, 200)
        } else {
            ToastUtils.show(R.string.home_exit_hint)
        }
    }

    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the adapters and the listener stops the views and the adapter from keeping a
        // reference to this destroyed activity.
        viewPager?.adapter = null
        navigationView?.adapter = null
        navigationAdapter?.listener = null
    }

}
