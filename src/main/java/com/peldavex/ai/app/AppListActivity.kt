/*
 * Base screen for a paged list: the subclass assigns adapter in initAdapter and loads page pageNum
 * of pageSize items in getList. initView wires the adapter and the pull-to-refresh listeners, and
 * initData requests the first page. Pull-to-refresh resets pageNum to 1, empties the adapter and
 * loads again. Load-more raises pageNum until the page count derived from total is reached. total
 * changes only where it is assigned from outside this class; while it stays 0, load-more stops at
 * once.
 */
package com.peldavex.ai.app

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.list.ItemListAdapter
import app.resources.R
import app.titlebar2.StatusHost
import com.peldavex.ai.widget.StatusLayout
import com.peldavex.ai.widget.StatusLayout.OnRetryListener
import com.hjq.bar.TitleBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.math.ceil

/**
 * A fixes the adapter's concrete type. Subclasses must implement initAdapter and normally override
 * getList, whose default does nothing.
 */
abstract class AppListActivity<A : ItemListAdapter<*>> : AppActivity(), OnRefreshLoadMoreListener, StatusHost {

    /** [A](ItemListAdapter<*>) 适配器对象  */
    var adapter: A? = null

    /** 数据总数  */
    var total = 0

    /** 刷新布局  */
    val refreshLayout: SmartRefreshLayout? by lazy { findViewById(R.id.rlRefresh) }

    /** 列表控件  */
    val recyclerView: RecyclerView? by lazy { findViewById(R.id.rvList) }

    /** 界面占位图  */
    val hintLayout: StatusLayout? by lazy { findViewById(R.id.hlHint) }

    /** 页码  */
    var pageNum = 1

    /** 每页显示的数量  */
    var pageSize = 20


    /**
     * The lazy lookup returns null when the layout has no hlHint view, so the status calls then
     * have no layout to act on.
     */
    override fun acquireStatusLayout(): StatusLayout? {
        return hintLayout
    }

    override fun setStatusLayoutBackground(background: Int) {
        // This and the overrides below forward their arguments unchanged to the inherited
        // implementation.
        super.setStatusLayoutBackground(background)
    }

    override fun showComplete() {
        super.showComplete()
    }

    override fun showEmpty() {
        super.showEmpty()
    }

    override fun showLoading(
        cancelable: Boolean,
        @StringRes messageRes: Int,
        message: String?
    ) {
        super.showLoading(cancelable, messageRes, message)
    }

    override fun showError(listener: OnRetryListener?) {
        super.showError(listener)
    }

    override fun showLayout(
        @DrawableRes imageRes: Int,
        @StringRes textRes: Int,
        listener: OnRetryListener?
    ) {
        super.showLayout(imageRes, textRes, listener)
    }

    override fun showLayout(
        drawable: Drawable?,
        text: CharSequence?,
        listener: OnRetryListener?
    ) {
        super.showLayout(drawable, text, listener)
    }

    override fun showLoading(@StringRes messageRes: Int, message: String?) {
        super.showLoading(messageRes, message)
    }

    override fun initView() {
        // 初始化适配器
        initAdapter()
        // initAdapter must have assigned adapter by this point, otherwise the list gets a null
        // adapter.
        this.recyclerView?.adapter = adapter
        // 初始化 RefreshLayout
        this.refreshLayout?.apply {
            // Defaults to false through the open getter below, so load-more is only offered once
            // the list fills the screen.
            setEnableLoadMoreWhenContentNotFull(this@AppListActivity.isEnableLoadMoreWhenContentNotFull)
            setOnRefreshListener(this@AppListActivity)
            setOnLoadMoreListener(this@AppListActivity)
        }
    }

    /** 初始化列表适配器 */
    abstract fun initAdapter()

    open val isEnableLoadMoreWhenContentNotFull: Boolean
        get() = false

    override fun initData() {
        getList()
    }

    /** 获取数据列表 */
    open fun getList() {}

    /** 处理结束回调 */
    open fun handleEnd() {
        // Ends whichever refresh or load-more animation is running, so it can follow either kind
        // of request.
        refreshLayout?.closeHeaderOrFooter()
        refreshLayout?.finishLoadMore()
    }

    /** 处理错误回调 */
    open fun handleError(throwable: Throwable) {
        // The retry listener calls reset and then getList with the current pageNum.
        showError(object : OnRetryListener {
            override fun onRetry(layout: StatusLayout) {
                reset()
                getList()
            }
        })
    }

    override fun onHttpSuccess(result: Any?, succeed: Boolean) {
        // The succeed flag is dropped; only the result reaches the one-argument overload.
        onHttpSuccess(result)
    }

    /**
     * Title bar right and title clicks are ignored on list screens.
     */
    override fun onRightClick(bar: TitleBar?) {}

    override fun onTitleClick(bar: TitleBar?) {}

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // 计算总页数
        val totalPage = ceil((total.toFloat() / pageSize).toDouble())
        // Example: with total 45 and pageSize 20, 45 / 20 = 2.25 rounds up to 3, so a load-more on
        // page 3 stops here and shows the no-more footer. With total 0 the page count is 0, so it
        // always stops.
        if (totalPage <= pageNum) {
            // 结束本次加载
            this.refreshLayout?.finishLoadMore()
            // 设置已经没有更多数据
            this.refreshLayout?.setNoMoreData(true)
            return
        }
        // The page number is raised before getList so the request fetches the next page.
        pageNum++
        getList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refresh()
    }

    fun refresh() {
        // 重置刷新控件状态，先前如果已经加载完所有的数据，那么会调用 setNoMoreData 方法， 然后就会把尾视图：没有更多数据隐藏掉
        this.refreshLayout?.resetNoMoreData()
        // 重置页码
        pageNum = 1
        // 清除原有数据
        adapter?.let {
            // Clearing the items and notifying the adapter before getList keeps old rows from
            // staying on screen next to page 1.
            it.items.clear()
            it.notifyDataSetChanged()
        }
        // 重新获取数据
        getList()
    }

}
