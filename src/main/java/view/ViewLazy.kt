package view

import android.view.View
import androidx.annotation.IdRes
import com.peldavex.ai.app.AppActivity

/**
 * Looks the view up on first read, once the layout is set. NONE mode: read it on the main thread
 * only.
 */
fun <V : View> AppActivity.lazyActivityView(@IdRes viewId: Int): Lazy<V?> =
    lazy(LazyThreadSafetyMode.NONE) { findViewById<V>(viewId) }
