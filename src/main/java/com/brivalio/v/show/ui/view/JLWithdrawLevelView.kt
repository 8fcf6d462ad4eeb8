package com.brivalio.v.show.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brivalio.v.show.R
import com.garrilix.common.bean.WithdrawPageBean
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT

/** The home's level bar: the money and experience the backend holds, and each reward as it comes. */
class JLWithdrawLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val tvMoney: TextView
    private val tvExp: TextView
    private val pbExp: ProgressBar
    private var floatContainer: ViewGroup? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_home_withdraw_level_bar, this, true)
        tvMoney = findViewById(R.id.tvMoney)
        tvExp = findViewById(R.id.tvExp)
        pbExp = findViewById(R.id.pbExp)
    }

    /** Rewards float in [container] (over the whole screen) instead of over the bar. */
    fun setFloatViewContainer(container: ViewGroup) {
        floatContainer = container
    }

    /** Loads the bar anew on every resume of [owner]. */
    fun setLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = refreshWithdrawLevel()
        })
    }

    /** Loads money and experience from the backend. */
    fun refreshWithdrawLevel() {
        BaseRepository().requestWithdrawPage(RequestManagerFailKT<WithdrawPageBean>({ bean ->
            if (bean == null) return@RequestManagerFailKT
            tvMoney.text = "${bean.userMoney ?: "0"}元"
            tvExp.text = "${bean.userExp}/${bean.upgradeExp}经验"
            pbExp.max = bean.upgradeExp
            pbExp.progress = bean.userExp
        }))
    }

    fun refresh() = refreshWithdrawLevel()

    fun showNewUserReward(money: String, onEnd: (() -> Unit)?) = showFloat("新人红包 ${money}元", onEnd)

    /** Shows the money and experience just paid, then runs [onEnd]. */
    fun showWithdrawLevel(money: String?, exp: String?, onEnd: () -> Unit) =
        showFloat("+${money ?: "0"}元 +${exp ?: "0"}经验", onEnd)

    /** A golden egg's reward: shown as [showWithdrawLevel], and counted in GoldenEggView.totalExp. */
    fun showReward(money: String, exp: String, onEnd: () -> Unit) {
        GoldenEggView.totalExp += exp.toIntOrNull() ?: 0
        showWithdrawLevel(money, exp, onEnd)
    }

    private fun showFloat(text: String, onEnd: (() -> Unit)?) =
        showFloatText(floatContainer ?: this, text) { onEnd?.invoke() }
}

/** How long a floating reward text stays. */
internal const val FLOAT_TIME = 1500L

/** Floats [text] at the top of [host] for [FLOAT_TIME] ms, then removes it and runs [onEnd]. */
internal fun showFloatText(host: ViewGroup, text: String, onEnd: () -> Unit) {
    val view = TextView(host.context).apply {
        this.text = text
        textSize = 16f
        setTextColor(0xFFE20000.toInt())
        setBackgroundColor(0xE6FFFFFF.toInt())
        setPadding(16, 8, 16, 8)
    }
    host.addView(view, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL or Gravity.TOP))
    host.postDelayed({
        host.removeView(view)
        onEnd()
    }, FLOAT_TIME)
}
