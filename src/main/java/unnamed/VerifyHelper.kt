package unnamed

import android.app.Activity
import com.garrilix.common.app.YiDunAuth
import com.garrilix.common.app.appViewModel
import verify.OneTapSdk

/** The phone one-tap check before a withdrawal; a passed check goes to appViewModel.yiDunAuthEvent. */
class VerifyHelper private constructor() {

    /** Readies the check ahead of its use; [isLoading]: show a loading state meanwhile. */
    fun startVerifyFlow(activity: Activity, isLoading: Boolean) = OneTapSdk.prefetch(activity, isLoading)

    fun showVerify(activity: Activity) = OneTapSdk.verify(activity) { token, accessToken ->
        appViewModel.yiDunAuthEvent.value = YiDunAuth(token, accessToken)
    }

    companion object {
        private val instance = VerifyHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
