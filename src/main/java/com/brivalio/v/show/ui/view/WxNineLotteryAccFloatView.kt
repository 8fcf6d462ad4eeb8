package com.brivalio.v.show.ui.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brivalio.v.show.R
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.TodayDataSaveUtil

/**
 * The nine-grid lottery's float: today's progress (one step per rewarded drama watch, [STEPS] a
 * draw) and a countdown started after each reward.
 */
class WxNineLotteryAccFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnRequestAddProgressListener {
        /** A watch earned a step: the host asks the reward for the ad's [ecpm]. */
        fun onRequestAddProgress(ecpm: String)
    }

    private val tvProgress: TextView
    private val tvCountdown: TextView
    private var floatContainer: ViewGroup? = null
    private var listener: OnRequestAddProgressListener? = null
    private var timer: CountDownTimer? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_level_wx_nine_lottery, this, true)
        tvProgress = findViewById(R.id.tvProgress)
        tvCountdown = findViewById(R.id.tvCountdown)
        showProgress()
    }

    fun setFloatViewContainer(container: ViewGroup) {
        floatContainer = container
    }

    /** The countdown stops with [owner]. */
    fun setLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                timer?.cancel()
            }
        })
    }

    fun setOnRequestAddProgressListener(listener: OnRequestAddProgressListener) {
        this.listener = listener
    }

    /** A drama was watched with an ad of [ecpm]: one step more, and the host asks its reward. */
    fun requestAddProgress(ecpm: String) {
        TodayDataSaveUtil.incrementTodayValue(KEY_PROGRESS)
        showProgress()
        floatContainer?.let { showFloatText(it, "抽奖进度+1") {} }
        listener?.onRequestAddProgress(ecpm)
    }

    /** Counts [COUNTDOWN] ms down ("Ns"); a new start replaces a running one. */
    fun startCountDown() {
        timer?.cancel()
        tvCountdown.visible()
        timer = object : CountDownTimer(COUNTDOWN, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvCountdown.text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                tvCountdown.gone()
            }
        }.start()
    }

    private fun showProgress() {
        tvProgress.text = "抽奖进度 ${TodayDataSaveUtil.getTodayValue(KEY_PROGRESS) % STEPS}/$STEPS"
    }

    companion object {
        const val STEPS = 9
        const val COUNTDOWN = 30_000L
        private const val KEY_PROGRESS = "nine_lottery_progress"
    }
}
