/*
 * Center popup that binds its layout with DataBindingUtil and wires two buttons to finish, which
 * dismisses and then reports the result to callback. If bind returns null, no listeners are set.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogLoginBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.WxApiManager

/** 登录弹窗：“微信登录”发起微信授权并回报 1，“关闭”回报 0；两者都关闭弹窗。 */
@SuppressLint("ViewConstructor")
class LoginDialog(private val activity: Activity, private val callback: (Int) -> Unit) : CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_login

    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<DialogLoginBinding>(contentView)?.apply {
            tvLogin.setOnClickListener {
                WxApiManager.getInstance().login(activity)
                finish(1)
            }
            tvClose.setOnClickListener { finish(0) }
        }
    }

    /**
     * Both buttons go through here, so dismissal always happens before the callback runs.
     */
    private fun finish(result: Int) {
        dismiss()
        callback(result)
    }
}
