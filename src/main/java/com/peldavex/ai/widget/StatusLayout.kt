package com.peldavex.ai.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.R

/**
 * 界面状态占位：包住内容，显示时在内容之上盖一层提示（图标 + 文字），点击提示时回调 [OnRetryListener]。
 */
class StatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** 重试监听 */
    interface OnRetryListener {
        fun onRetry(layout: StatusLayout)
    }

    private var hintView: LinearLayout? = null
    private var iconView: ImageView? = null
    private var textView: TextView? = null
    private var retryListener: OnRetryListener? = null
    private var hintBackground: Int? = null
    private var icon: Drawable? = null
    private var hint: CharSequence? = null

    val isShow: Boolean
        get() = hintView?.visibility == VISIBLE

    /** 显示提示层（第一次显示时创建，加在最上层） */
    fun show() {
        if (hintView == null) {
            iconView = ImageView(context).apply { id = R.id.iv_status_icon }
            textView = TextView(context).apply { gravity = Gravity.CENTER }
            hintView = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                isClickable = true
                addView(iconView)
                addView(textView)
                hintBackground?.let { setBackgroundColor(it) }
                setOnClickListener { retryListener?.onRetry(this@StatusLayout) }
            }
            addView(hintView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            setIcon(icon)
            setHint(hint)
        }
        hintView?.bringToFront()
        hintView?.visibility = VISIBLE
    }

    /** 隐藏提示层 */
    fun hide() {
        hintView?.visibility = GONE
    }

    fun setIcon(drawable: Drawable?) {
        icon = drawable
        iconView?.setImageDrawable(drawable)
        iconView?.visibility = if (drawable == null) GONE else VISIBLE
    }

    fun setHint(text: CharSequence?) {
        hint = text
        textView?.text = text
        textView?.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setOnRetryListener(listener: OnRetryListener?) {
        retryListener = listener
    }

    /** 提示层背景色 */
    fun setHintBackgroundColor(color: Int) {
        hintBackground = color
        hintView?.setBackgroundColor(color)
    }
}
