/*
 * Center popup showing daily progress as "dayVideo/needVideo" with a tip. The counts can change
 * before or after the popup is built. updateNum always stores them but redraws only once onCreate
 * has set created; before that, onCreate's own refresh picks up the stored counts.
 */
package com.brivalio.v.show.ui.dialog

import android.content.Context
import android.widget.TextView
import com.brivalio.v.show.R
import com.lxj.xpopup.core.CenterPopupView

/** Tells how many videos are still to watch today before this tier can be withdrawn. */
class AddWithDrawNumDialog(context: Context, private var dayVideo: Int, private var needVideo: Int) :
    CenterPopupView(context) {
    private var created = false

    override fun getImplLayoutId() = R.layout.dialog_add_withdraw_num

    override fun onCreate() {
        created = true
        findViewById<TextView>(R.id.tvOk).setOnClickListener { dismiss() }
        refresh()
    }

    fun updateNum(dayVideo: Int, needVideo: Int) {
        this.dayVideo = dayVideo
        this.needVideo = needVideo
        if (created) refresh()
    }

    private fun refresh() {
        findViewById<TextView>(R.id.tvProgress).text = "$dayVideo/$needVideo"
        findViewById<TextView>(R.id.tvTip).text = if (dayVideo >= needVideo) {
            context.getString(R.string.add_withdraw_num_done)
        } else {
            // For dayVideo 3 and needVideo 5 the tip gets 2. Once dayVideo reaches or passes
            // needVideo the done string is used instead, so this argument is never zero or
            // negative.
            context.getString(R.string.add_withdraw_num_tip, needVideo - dayVideo)
        }
    }
}
