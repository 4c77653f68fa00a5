package spacer

import android.content.Context
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer

/**
 * SmartRefreshLayout 的全局默认构建器：刷新头部、加载尾部与初始化器。
 * kind is the index the start-up code passes (25 header, 16 footer, 26 initializer); each role is
 * its own interface method, so kind selects nothing here.
 */
class SpacerComposables(val kind: Int) :
    DefaultRefreshHeaderCreator,
    DefaultRefreshFooterCreator,
    DefaultRefreshInitializer {

    override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        return ClassicsHeader(context)
    }

    override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
        return ClassicsFooter(context)
    }

    /** Each layout keeps the settings of its own screen. */
    override fun initialize(context: Context, layout: RefreshLayout) {
    }
}
