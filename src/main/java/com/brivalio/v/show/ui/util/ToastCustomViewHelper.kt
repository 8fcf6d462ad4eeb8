package com.brivalio.v.show.ui.util

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.brivalio.v.show.R
import com.garrilix.common.app.AnalyticsPage

/** The experience toast: a title over "+<gain>", one at a time. */
object ToastCustomViewHelper {
    private var toast: Toast? = null

    /** Shows [title] over "+[text]" (e.g. "+5经验值"), replacing a toast still showing. */
    @Suppress("DEPRECATION")
    fun showToast(title: String?, text: String) {
        cancelToast()
        val context = AnalyticsPage.instance
        val view = LayoutInflater.from(context).inflate(R.layout.toast_exp_reward, null)
        view.findViewById<TextView>(R.id.tvTitle).text = title
        view.findViewById<TextView>(R.id.tvExp).text = "+$text"
        toast = Toast(context).apply {
            duration = Toast.LENGTH_SHORT
            this.view = view
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }

    fun cancelToast() {
        toast?.cancel()
        toast = null
    }
}
