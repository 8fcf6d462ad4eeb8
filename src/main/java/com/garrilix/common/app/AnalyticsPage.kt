package com.garrilix.common.app

import android.app.Application
import android.content.pm.ApplicationInfo
import com.blankj.utilcode.util.Utils
import com.brivalio.v.show.R
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.garrilix.common.network.RequestHeaders
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.common.utils.LoginHelper
import unnamed.ActivityStack
import unnamed.AppConfig
import unnamed.WxApiManager

/** The app's Application. */
class AnalyticsPage : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        Companion.userId = RequestHeaders.uid()
        registerActivityLifecycleCallbacks(ActivityStack.getInstance())
        // The config comes from the backend; the ad and drama SDKs need nothing from it and start at once.
        BaseRepository().requestConfig()
        startSdks()
    }

    private fun startSdks() {
        TTAdSdk.init(this, TTAdConfig.Builder().appName(getString(R.string.app_name)).build())
        TTAdSdk.start(null)
        DPSdk.start()
    }

    fun isVip(): Boolean = AppConfig.instance.short_play_config.is_member > 0

    fun isLogin(): Boolean = LoginHelper.isLogin()

    fun isDebug(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** The app's login: WeChat sign-in from the top activity. */
    fun goLogin() = WxApiManager.getInstance().login(ActivityStack.getInstance().topActivity)

    companion object {
        lateinit var instance: AnalyticsPage
            private set

        /** The user's id, handed to the ad SDK. */
        var userId: String? = null

        /** Whether the reward ad being shown pays double. */
        var rewardFlag = false

        /** Whether a full-screen ad is showing. */
        var isAdShowing = false
    }
}
