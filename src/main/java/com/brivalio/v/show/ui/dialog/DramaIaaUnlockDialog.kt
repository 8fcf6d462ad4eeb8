package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogDramaUnlockIaaBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 剧集解锁弹窗：选项 0 登录免费解锁，选项 1 看视频解锁。[onOption] runs on the dialog, which it
 * dismisses itself when it should close.
 */
@SuppressLint("ViewConstructor")
class DramaIaaUnlockDialog(
    activity: Activity,
    private val params: UnlockParams,
    private val onOption: DramaIaaUnlockDialog.(Int) -> Unit
) : CenterPopupView(activity) {

    /** The episode to unlock: its drama's id and name, cover URL and episode index. */
    class UnlockParams(val dramaId: String, val dramaName: String, val coverUrl: String, val index: Int)

    override fun getImplLayoutId() = R.layout.dialog_drama_unlock_iaa

    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<DialogDramaUnlockIaaBinding>(contentView)?.apply {
            tvDramaName.text = params.dramaName
            tvUnlockFree.setOnClickListener { this@DramaIaaUnlockDialog.onOption(0) }
            tvUnlockAd.setOnClickListener { this@DramaIaaUnlockDialog.onOption(1) }
        }
    }
}
