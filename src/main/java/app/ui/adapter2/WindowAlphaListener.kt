/*
 * Copies each animated float into the activity window's alpha and calls setAttributes only when
 * the value differs from the one already in layoutParams, so frames that repeat a value cause no
 * window update.
 */
package app.ui.adapter2

import android.animation.ValueAnimator
import android.app.Activity
import android.view.Window
import android.view.WindowManager

class WindowAlphaListener(
  val layoutParams: WindowManager.LayoutParams,
  val activity: Activity
) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    val alpha: Float = animation.getAnimatedValue() as Float
    if (alpha != layoutParams.alpha) {
      layoutParams.alpha = alpha
      val window: Window = activity.getWindow()
      window.setAttributes(layoutParams)
    }
  }
}
