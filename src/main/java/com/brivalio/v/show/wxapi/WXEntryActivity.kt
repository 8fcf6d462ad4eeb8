/*
 * Receives WeChat's callbacks. onCreate passes the launching intent to the WeChat API, which
 * reports to onReq or onResp, and then the activity finishes without showing anything.
 */
package com.brivalio.v.show.wxapi

import android.app.Activity
import android.os.Bundle
import com.garrilix.common.app.appViewModel
import com.garrilix.common.app.eventViewModel
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import unnamed.WxApiManager

/** WeChat's answers come here; a sign-in answer goes on to the app's login channels. */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxApiManager.getInstance().api(this).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // Only sign-in answers are handled; other answer types are ignored.
        if (resp !is SendAuth.Resp) return
        // Every sign-in answer, cancelled or failed ones too, is posted with its state, code and
        // error code. Only a successful answer also publishes the code on its own.
        eventViewModel.loginEvent.value =
            mapOf("state" to resp.state, "code" to resp.code, "errorCode" to resp.errCode)
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) appViewModel.wechatAuthCode.value = resp.code
    }
}
