package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 透明度动画实现
 *
 * @property startAlpha 开始时的透明度（默认为0）
 */
class FadeInAnimation(private val startAlpha: Float = 0f) : AnimatorProvider {
    /**
     * Animates alpha from startAlpha to fully opaque over 300 ms at constant speed, returning a
     * single animator.
     */
    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(
            ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
                duration = 300
                interpolator = LinearInterpolator()
            }
        )
    }
}
