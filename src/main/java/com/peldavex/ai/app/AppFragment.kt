package com.peldavex.ai.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.http.HttpCallback

/**
 * Base of the app's fragments: inflates getLayoutId, then runs initView and initData once the view
 * exists. Like AppActivity it is the listener the screens wrap in their HTTP callbacks.
 */
abstract class AppFragment<A : AppActivity> : Fragment(), HttpCallback<Any> {

    /** 获取布局 ID */
    protected abstract fun getLayoutId(): Int

    protected abstract fun initView()

    protected abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (getLayoutId() > 0) inflater.inflate(getLayoutId(), container, false) else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    fun <V : View> findViewById(id: Int): V? = view?.findViewById(id)

    override fun onHttpSuccess(result: Any?) {}

    override fun onHttpFail(throwable: Throwable) {}
}
