package com.garrilix.common.app

import android.app.Application
import android.content.pm.ApplicationInfo
import com.garrilix.common.utils.LoginHelper
import unnamed.ActivityStack

/** The app's Application. */
class AnalyticsPage : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(ActivityStack.getInstance())
    }

    fun isLogin(): Boolean = LoginHelper.isLogin()

    fun isDebug(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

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
