/*
 * Opens a url in WebViewActivityNew through one shared instance, doing nothing when the url is
 * null or blank or the activity is not valid.
 */
package unnamed

import android.app.Activity
import com.brivalio.v.show.ui.activity.WebViewActivityNew

/** Opens a web page in the app's web screen. */
class JumpHelper private constructor() {

    fun openUrl(url: String?, activity: Activity?) {
        if (url.isNullOrBlank() || !ActivityUtils.isActivityValid(activity)) return
        WebViewActivityNew.start(activity, url, "", true, true, true)
    }

    companion object {
        private val instance = JumpHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
