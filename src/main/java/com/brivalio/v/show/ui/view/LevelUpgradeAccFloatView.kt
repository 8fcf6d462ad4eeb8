/*
 * Shows a float, hidden at first, with the level reached and, when a next level is given, what can
 * be withdrawn there. The close button hides it and hands the same three values back to the
 * listener. The values are kept in shown between show and close. Once the bound lifecycle is
 * destroyed the listener is dropped, so a later close only hides the view.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brivalio.v.show.R
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/** The level-up float: the level reached and what the next one pays, until closed. */
class LevelUpgradeAccFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnLevelUpgradeListener {
        fun onClose(newLevel: String, nextLevel: String, nextLevelTx: String)
    }

    private val tvLevel: TextView
    private val tvNextLevel: TextView
    private var listener: OnLevelUpgradeListener? = null
    /**
     * Level, next level and amount as last shown, with empty strings in place of nulls; a close
     * before any show reports three empty strings.
     */
    private var shown = arrayOf("", "", "")

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_level_upgrade_acc, this, true)
        tvLevel = findViewById(R.id.tvLevel)
        tvNextLevel = findViewById(R.id.tvNextLevel)
        findViewById<TextView>(R.id.tvClose).setOnClickListener { close() }
        gone()
    }

    /** The float stops telling the listener once [owner] is destroyed. */
    fun setLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Clearing the listener stops a close after destruction from reaching a finished
                // host.
                listener = null
            }
        })
    }

    fun setOnListener(listener: OnLevelUpgradeListener) {
        this.listener = listener
    }

    fun showLevelUpgrade(level: String?, nextLevel: String?, nextLevelTx: String?) {
        shown = arrayOf(level.orEmpty(), nextLevel.orEmpty(), nextLevelTx.orEmpty())
        tvLevel.text = "恭喜升级到等级${shown[0]}"
        // With no next level the second line is blanked instead of naming an empty level.
        tvNextLevel.text = if (shown[1].isEmpty()) "" else "到达等级${shown[1]}可提现${shown[2]}元"
        visible()
    }

    private fun close() {
        gone()
        // The view is hidden before the listener runs, so the listener can show it again with new
        // values.
        listener?.onClose(shown[0], shown[1], shown[2])
    }
}
