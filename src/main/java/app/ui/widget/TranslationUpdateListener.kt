/*
 * Moves a sliding panel vertically as an integer animation runs, copying each value into its
 * translationY and making a hidden panel visible once the offset equals its height.
 */
package app.ui.widget

import android.animation.ValueAnimator
import android.view.View
import com.peldavex.ai.widget.PlayerView

class TranslationUpdateListener(val playerView: PlayerView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values; any other type makes this cast throw.
        val layoutY = animation.animatedValue as Int
        playerView.slidingPanel().translationY = layoutY.toFloat()
        // Reveal the panel once it has slid to its full height
        if (layoutY == playerView.slidingPanel().height && playerView.slidingPanel().visibility == View.INVISIBLE) {
            playerView.slidingPanel().visibility = View.VISIBLE
        }
    }
}
