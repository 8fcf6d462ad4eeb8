/*
 * Item entry animation for BaseQuickAdapter lists that fades a view's alpha from startAlpha up to
 * fully opaque.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.chad.library.adapter.base.animation.BaseAnimation

/**
 * 透明度动画实现
 *
 * @property startAlpha 开始时的透明度（默认为0）
 */
class FadeInAnimation(private val startAlpha: Float = 0f) : BaseAnimation {
    override fun animators(view: View): Array<Animator> {
        // One linear 300 ms animator; for example, with startAlpha 0.5 the alpha is 0.75 at 150
        // ms.
        return arrayOf(
            ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
                duration = 300
                interpolator = LinearInterpolator()
            }
        )
    }
}
