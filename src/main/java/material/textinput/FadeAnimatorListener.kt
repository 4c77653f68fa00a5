/*
 * Animator update listener that pushes each animated Float onto a target chosen by typeId. The
 * constructor pairs source with a typeId, and every update casts source to the type that id
 * expects. A mismatched pair, or an animator whose value is not a Float, fails with
 * ClassCastException on the first frame.
 */
package material.textinput

import android.animation.ValueAnimator
import android.view.View
import androidx.media3.ui.a_2
import com.peldavex.ai.widget.PlayerView
import fade.FractionTarget

/** Applies the animated value to the target held in [source], chosen by [typeId]. */
class FadeAnimatorListener(
    val source: Any, val typeId: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Any typeId other than 0, 1 or 2 falls through to the PlayerView branch.
        when (typeId) {
            0 -> {
                val owner = source as FadeViewHost
                val alpha = animation.animatedValue as Float
                owner.fadeView.alpha = alpha
            }

            1 -> {
                val owner = source as a_2
                owner.M = animation.animatedValue as Float
                owner.invalidate(owner.a)
            }

            2 -> {
                val owner = source as FractionTarget
                owner.applyFraction(animation.animatedValue as Float)
            }

            else -> {
                val owner = source as PlayerView
                val transitionFraction = animation.animatedValue as Float
                owner.primaryOverlay().alpha = transitionFraction
                owner.secondaryOverlay().alpha = transitionFraction
                // Only at exactly 0 do INVISIBLE overlays become VISIBLE. Overlays that are GONE
                // or already visible are left unchanged.
                if (transitionFraction == 0f) {
                    if (owner.primaryOverlay().visibility == View.INVISIBLE) {
                        owner.primaryOverlay().visibility = View.VISIBLE
                    }
                    if (owner.secondaryOverlay().visibility == View.INVISIBLE) {
                        owner.secondaryOverlay().visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
