package app.ext

import android.content.Context
import android.util.TypedValue

object ModifierExtensions {

    /** dp 转 px，按 context 的屏幕密度换算 */
    @JvmStatic
    fun dpToPx(receiver: Any, context: Context, dp: Int): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
    }
}
