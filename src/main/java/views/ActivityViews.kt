package views

import android.view.View
import com.peldavex.ai.app.AppActivity

/** The activity's view with this id, looked up once on first access (main thread only). */
fun <V : View> AppActivity.lazyActivityView(id: Int): Lazy<V?> =
    lazy(LazyThreadSafetyMode.NONE) { findViewById<V>(id) }
