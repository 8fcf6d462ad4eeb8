package com.brivalio.ad.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

/**
 * Scales around the view's centre from full size down to the given scale; the default 0.95 shrinks
 * it by 5%.
 */
object AnimationUtil {
    /**
     * 给指定的 View 添加缩放动画
     * @param view 目标视图
     * @param scale 缩放大小，默认是 0.95f
     * @param duration 动画时长，默认是 300 毫秒
     * @param repeatCount 重复次数，默认是无限循环
     * @param repeatMode 重复模式，默认是反向模式
     */
    fun startScaleAnimation(
        view: View,
        scale: Float = 0.95f,
        duration: Long = 300L,
        repeatCount: Int = ScaleAnimation.INFINITE,
        repeatMode: Int = ScaleAnimation.REVERSE
    ) {
        // 创建缩放动画
        val scaleAnimation = ScaleAnimation(
            1.0f, scale,  // X 方向缩放范围
            1.0f, scale,  // Y 方向缩放范围
            Animation.RELATIVE_TO_SELF, 0.5f,  // X 坐标参考点（中心点）
            Animation.RELATIVE_TO_SELF, 0.5f   // Y 坐标参考点（中心点）
        )

        // 设置动画的持续时间和循环模式
        scaleAnimation.fillAfter = true
        // Duration is one shrink. With REVERSE the next repeat grows back, so a full pulse takes
        // twice as long: 600 ms at the default.
        scaleAnimation.duration = duration
        scaleAnimation.repeatCount = repeatCount  // ScaleAnimation.INFINITE -> Animation.INFINITE -> -1
        scaleAnimation.repeatMode = repeatMode    // ScaleAnimation.REVERSE -> Animation.REVERSE -> 2

        // 给 View 设置动画
        view.startAnimation(scaleAnimation)
    }
}
