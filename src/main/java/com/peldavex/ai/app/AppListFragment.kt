/*
 * Fragment version of the paged-list base: initView binds the subclass's adapter and registers
 * this fragment for refresh and load-more, and initData requests page 1. onLoadMore compares
 * pageNum with the page count derived from total and pageSize, and onRefresh restarts from page 1.
 * handleEnd and handleError end the loading animations or show an error with retry.
 */
package com.peldavex.ai.app

import androidx.recyclerview.widget.RecyclerView
import app.list.ItemListAdapter
import app.resources.R
import app.titlebar2.StatusHost
import com.peldavex.ai.widget.StatusLayout
import com.peldavex.ai.widget.StatusLayout.OnRetryListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.math.ceil

abstract class AppListFragment<A : ItemListAdapter<*>> : AppFragment<AppActivity>(), OnRefreshLoadMoreListener, StatusHost {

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

    override fun acquireStatusLayout(): StatusLayout? {
        return hintLayout
    }

    /** 初始化 RefreshLayout */
    override fun initView() {
        // 初始化适配器
        initAdapter()
        // initAdapter must assign adapter before this line runs.
        recyclerView?.adapter = adapter
        // 初始化 RefreshLayout
        refreshLayout?.run {
            setEnableLoadMoreWhenContentNotFull(this@AppListFragment.isEnableLoadMoreWhenContentNotFull)
            setOnRefreshListener(this@AppListFragment)
            setOnLoadMoreListener(this@AppListFragment)
        }
    }

    /** 初始化列表适配器 */
    abstract fun initAdapter()

    /**
     * Subclasses override this to allow load-more while the content is shorter than the view; it
     * defaults to false.
     */
    open val isEnableLoadMoreWhenContentNotFull: Boolean
        get() = false

    override fun initData() {
        getList()
    }

    /** 获取数据列表 */
    open fun getList() {}

    /** 处理结束回调 */
    open fun handleEnd() {
        refreshLayout?.closeHeaderOrFooter()
        refreshLayout?.finishLoadMore()
    }

    /** 处理错误回调 */
    open fun handleError(throwable: Throwable) {
        showError(object : OnRetryListener {
            override fun onRetry(layout: StatusLayout) {
                // Retry calls reset and then getList, leaving pageNum as it was.
                reset()
                getList()
            }
        })
    }

    override fun onHttpSuccess(result: Any?, succeed: Boolean) {
        // Only the result is forwarded to the one-argument overload; succeed is dropped.
        onHttpSuccess(result)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // 计算总页数
        val totalPage = ceil((total.toFloat() / pageSize).toDouble())
        // Example: with total 40 and pageSize 20 the page count is exactly 2.0, so on page 2 this
        // returns and marks no more data. With total 0 it stops on page 1.
        if (totalPage <= pageNum) {
            // 结束本次加载
            this.refreshLayout?.finishLoadMore()
            // 设置已经没有更多数据
            this.refreshLayout?.setNoMoreData(true)
            return
        }
        // The page is raised before the request so getList loads the next page.
        pageNum++
        getList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refresh()
    }

    /**
     * As in the activity, adapter items are cleared before page 1 is loaded.
     */
    open fun refresh() {
        // 重置刷新控件状态，先前如果已经加载完所有的数据，那么会调用 setNoMoreData 方法， 然后就会把尾视图：没有更多数据隐藏掉
        this.refreshLayout?.resetNoMoreData()
        // 重置页码
        pageNum = 1
        // 清除原有数据
        adapter?.setItems(null)
        // 重新获取数据
        getList()
    }
}
