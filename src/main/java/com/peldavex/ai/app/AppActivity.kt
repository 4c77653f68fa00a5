package com.peldavex.ai.app

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import app.http.HttpCallback
import app.titlebar2.TitleBarHost
import app.ui.adapter2.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar

/**
 * Base of the app's View screens: finds the layout's title bar and reports its clicks, and applies
 * the status bar settings from createStatusBarConfig. It is also the listener that screens wrap in
 * their HTTP callbacks.
 */
abstract class AppActivity : BaseActivity(), TitleBarHost, HttpCallback<Any> {

    companion object {
        /** Pads the immersion bottom view by the navigation bar height. */
        @JvmStatic
        fun v(activity: AppActivity, view: View, insets: WindowInsets): WindowInsets {
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.systemWindowInsetBottom)
            return insets
        }
    }

    /** 标题栏对象 */
    private var titleBar: TitleBar? = null

    /** 状态栏沉浸 */
    private var immersionBar: ImmersionBar? = null

    override fun initLayout() {
        super.initLayout()
        acquireTitleBar()?.setOnTitleBarListener(this)
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init()
            titleBar?.let { ImmersionBar.setTitleBar(this, it) }
        }
        getImmersionBottomView()?.setOnApplyWindowInsetsListener { view, insets -> v(this, view, insets) }
    }

    /** 是否使用沉浸式状态栏 */
    open fun isStatusBarEnabled(): Boolean = true

    /** 状态栏字体深色模式 */
    open fun isStatusBarDarkFont(): Boolean = true

    /** View that keeps clear of the navigation bar, or null. */
    open fun getImmersionBottomView(): View? = null

    fun getStatusBarConfig(): ImmersionBar {
        return immersionBar ?: createStatusBarConfig().also { immersionBar = it }
    }

    /** 初始化沉浸式状态栏 */
    open fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this)
            .statusBarDarkFont(isStatusBarDarkFont())
    }

    override fun acquireTitleBar(): TitleBar? {
        if (titleBar == null) {
            titleBar = findTitleBar(findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT))
        }
        return titleBar
    }

    override fun setTitle(id: Int) {
        setTitle(getString(id))
    }

    /** Sets the activity title and the title bar's. */
    override fun setTitle(title: CharSequence?) {
        super<BaseActivity>.setTitle(title)
        super<TitleBarHost>.setTitle(title)
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        onBackPressed()
    }

    // The screens handle the answers in their own callbacks; by default nothing more happens.
    override fun onHttpSuccess(result: Any?) {}

    override fun onHttpFail(throwable: Throwable) {}
}
