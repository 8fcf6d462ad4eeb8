package unnamed

import android.app.Activity
import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** The app's WeChat API: sends the sign-in request; WeChat answers to WXEntryActivity. */
class WxApiManager private constructor() {
    private var api: IWXAPI? = null

    fun api(context: Context): IWXAPI = api ?: WXAPIFactory.createWXAPI(context.applicationContext, APP_ID, true)
        .also { it.registerApp(APP_ID); api = it }

    /** Asks WeChat to sign the user in; [state] comes back with the answer. */
    fun sendAuth(context: Context, state: String): Boolean =
        api(context).sendReq(SendAuth.Req().also { it.scope = "snsapi_userinfo"; it.state = state })

    fun login(activity: Activity?): Boolean = activity != null && sendAuth(activity, LOGIN_STATE)

    companion object {
        const val APP_ID = "YOUR_WX_APP_ID"
        const val LOGIN_STATE = "wechat_login"
        private val instance = WxApiManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
