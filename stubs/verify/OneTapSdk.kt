// Stand-in for the phone one-tap verification SDK behind VerifyHelper (a sign-in service, not
// rebuilt here): a check answers a token pair on the main looper.
package verify

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicInteger

object OneTapSdk {
    private val counter = AtomicInteger()

    /** Readies the check for this device: the stand-in's check needs nothing readied. */
    fun prefetch(context: Context, showLoading: Boolean) {}

    /** Runs the check; a pass answers ("token-<n>", "access-<n>"), n = 1, 2, 3… in this process. */
    fun verify(activity: Activity, onPassed: (token: String, accessToken: String) -> Unit) {
        val n = counter.incrementAndGet()
        Handler(Looper.getMainLooper()).post { onPassed("token-$n", "access-$n") }
    }
}
