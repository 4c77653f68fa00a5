package app.ui.adapter2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.BundleAccessor
import app.ui.binding.ClickBinder
import app.ui.binding.PostingHandler

/**
 * Base of the View screens: sets the layout from getLayoutId, then runs initView and initData.
 * Runnables posted through postDelayed are dropped when the activity is destroyed.
 */
abstract class BaseActivity : AppCompatActivity(), PostingHandler, ClickBinder, BundleAccessor {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActivity()
    }

    protected open fun initActivity() {
        initLayout()
        initView()
        initData()
    }

    /** 获取布局 ID */
    protected abstract fun getLayoutId(): Int

    protected open fun initLayout() {
        if (getLayoutId() > 0) {
            setContentView(getLayoutId())
        }
    }

    protected abstract fun initView()

    protected abstract fun initData()

    override fun getBundle(): Bundle? = intent.extras

    override fun onDestroy() {
        super.onDestroy()
        PostingHandler.mainHandler.removeCallbacksAndMessages(this)
    }
}
