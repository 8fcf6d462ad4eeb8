/*
 * Shows a golden egg overlay driven by one shared schedule: the companion starts a Timer that asks
 * the repository whether the egg should show, at once and then every five minutes. On is_show == 1
 * it starts a 60-second CountDownTimer that sends start, tick and finish events to every
 * registered listener. Each view registers its own listener, which shows the view, loops the idle
 * animation and prints the seconds left, then hides the view when the countdown ends. A tap in
 * step 1 moves to step 2, tells all listeners to break the egg, stops the countdown and shows a
 * rewarded ad. A successful ad requests the reward and hands it to the bound withdraw-level view.
 */
package com.brivalio.v.show.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.utils.ToastUtils
import com.brivalio.v.net.bean.GoldenEggShowBean
import com.brivalio.v.net.bean.GoldenEggShowRewardBean
import com.brivalio.v.show.R
import com.brivalio.ad.utils.AdNewHelper
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ClickHelper
import unnamed.GoldenEggRepository
import unnamed.ThreadUtils
import java.util.Timer
import java.util.TimerTask

class GoldenEggView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val contentView: View = LayoutInflater.from(context).inflate(
        R.layout.view_gold_egg, this, false
    )
    val lottie: LottieAnimationView = contentView.findViewById(R.id.lottie)
    val tvCountdown: TextView = contentView.findViewById(R.id.tvCountdown)

    /**
     * 1 means the egg accepts a tap; a tap sets 2, so further taps do nothing until the next
     * start() event resets it to 1.
     */
    var step = 1
    var jLWithdrawLevelView: JLWithdrawLevelView? = null

    companion object {
        val TAG = "GoldenEggView"

        /**
         * Shared by every instance; addListener refuses duplicates, so registering in both init
         * and onAttachedToWindow leaves one entry per view.
         */
        val listeners = mutableListOf<GoldenEggListener>()
        var countDownTimer: CountDownTimer? = null
        private var timer: Timer? = null
        private var timerTask: TimerTask? = null

        fun startTimers() {
            scheduleTimer()
        }

        fun addListener(listener: GoldenEggListener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }

        fun removeListener(listener: GoldenEggListener) {
            listeners.remove(listener)
        }

        /**
         * Listeners react first, by breaking or hiding, and only then is the countdown cancelled,
         * so no onFinish follows a collect.
         */
        fun notifyListenersBreak() {
            listeners.forEach { it.onCollect() }
            stopCountdown()
        }

        private fun scheduleTimer() {
            // Cancels any earlier Timer so that calling startTimers twice does not leave two
            // polling schedules running.
            cancelTimers()

            timer = Timer()
            timerTask = object : TimerTask() {
                override fun run() {
                    // The TimerTask runs on the Timer's own thread, so the work is moved to the UI
                    // thread, where the listeners change views.
                    ThreadUtils.runOnUiThread { refreshEggShow() }
                }
            }
            // A delay of 0 makes the first check happen at once; the period is 5 * 60 * 1000 =
            // 300000 ms.
            timer?.schedule(
                timerTask,
                0,
                5 * 60 * 1000L
            )
        }

        private fun cancelTimers() {
            timer?.cancel()
            timerTask?.cancel()
        }

        private fun refreshEggShow() {
            requestGoldEggShow()
        }

        private fun requestGoldEggShow() {
            GoldenEggRepository().requestGoldenEggShow(RequestManagerFailKT<GoldenEggShowBean>(
                {
                    // A null bean or any is_show other than 1 leaves the egg hidden until the next
                    // poll.
                    if (it != null && it.is_show == 1) {
                        startEgg()
                    }
                },
                {
                    Log.e(TAG, "reqGoldEggShow: ${it.errorMessage}")
                }
            ))
        }

        private fun startEgg() {
            // A poll that fires while an egg is still counting cancels the old countdown and
            // restarts the full 60 seconds instead of running two timers.
            stopCountdown()
            // 60000 ms in total with 1000 ms ticks, so listeners get about one tick per second
            // carrying the milliseconds left.
            countDownTimer = object : CountDownTimer(60 * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    listeners.forEach { it.onTick(millisUntilFinished) }
                }

                override fun onFinish() {
                    listeners.forEach { it.onFinish() }
                }
            }
            // Listeners reset their step and start the idle animation before the first tick
            // arrives.
            listeners.forEach { it.start() }
            countDownTimer?.start()
        }

        private fun stopCountdown() {
            countDownTimer?.cancel()
            countDownTimer = null
        }

        interface GoldenEggListener {
            fun start()
            fun onFinish()
            fun onCollect()
            fun onTick(millisUntilFinished: Long)
        }
    }

    init {
        addView(contentView)
        ClickHelper.onClick(this) {
            if (step == 1) {
                step = 2
                notifyListenersBreak()
                showRewardAd()
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so this listener is
     * registered in the second init block, after it exists, not in the first.
     */
    val listener = object : GoldenEggListener {
        override fun start() {
            step = 1
            playIdleAnimation()
        }

        override fun onFinish() {
            gone()
        }

        override fun onCollect() {
            // When the view's window is not visible, the view is hidden at once instead of playing
            // the break animation.
            if (windowVisibility != VISIBLE) {
                gone()
            } else {
                playBreakAnimation()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            visible()
            tvCountdown.visible()
            // Integer division drops the fraction, so 59400 ms left shows 59.
            tvCountdown.text = "${millisUntilFinished / 1000}s后消失"
        }
    }

    init {
        addListener(listener)
    }

    /**
     * The context is cast to Activity, so this view must be created with an Activity context or
     * the cast throws ClassCastException.
     */
    private fun showRewardAd() {
        AdNewHelper.showBiddingRewardAd(
            context as Activity,
            "砸金蛋",
            true,
            object : AdNewHelper.AdShowListener {
                override fun onSuccess(data: String?) {
                    getGoldEggReward()
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showShort("获取奖励失败")
                }

                override fun onShow() {
                    super.onShow()
                }
            }
        )
    }

    private fun getGoldEggReward() {
        val repository = GoldenEggRepository()
        repository.requestGoldenEggReward(RequestManagerFailKT<GoldenEggShowRewardBean>(
            { bean ->
                if (bean?.status == 1) {
                    // Nothing is shown if no view was bound through bindWithdrawLevelView; a
                    // missing money or exp falls back to "0", and the level view is refreshed once
                    // the reward display calls back.
                    jLWithdrawLevelView?.apply {
                        showReward(
                            bean?.money ?: "0",
                            bean?.exp ?: "0"
                        ) {
                            jLWithdrawLevelView?.refresh()
                        }
                    }
                } else {
                    ToastUtils.showShort("奖励领取失败")
                }
            },
            { it ->
                ToastUtils.showShort("获取奖励失败")
            }
        ))
    }

    private fun playIdleAnimation() {
        lottie.imageAssetsFolder = "gold_egg_1/images"
        lottie.setAnimation("gold_egg_1/data.json")
        lottie.repeatCount = ValueAnimator.INFINITE
        lottie.playAnimation()
        tvCountdown.visible()
    }

    private fun playBreakAnimation() {
        lottie.imageAssetsFolder = "gold_egg_2/images"
        lottie.setAnimation("gold_egg_2/data.json")
        // Plays once from the start, unlike the idle animation's infinite repeat.
        lottie.repeatCount = 0
        lottie.progress = 0f
        lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator?) {

            }

            override fun onAnimationEnd(animator: Animator?) {
                // The listener removes itself on end or cancel so that later break animations do
                // not stack listeners that would each hide the view.
                lottie.removeAnimatorListener(this)
                gone()
            }

            override fun onAnimationCancel(animator: Animator?) {
                lottie.removeAnimatorListener(this)
            }

            override fun onAnimationRepeat(animator: Animator?) {

            }
        })
        lottie.playAnimation()
        tvCountdown.invisible()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers again after a detach; addListener ignores the call if the listener is still in
        // the list.
        addListener(listener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops this view from the shared list so the countdown no longer calls into it until it
        // is attached again.
        removeListener(listener)
    }

    fun bindWithdrawLevelView(view: JLWithdrawLevelView) {
        jLWithdrawLevelView = view
    }
}
