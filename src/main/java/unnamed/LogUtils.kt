/*
 * Writes a message to the Android debug log under its tag.
 */
package unnamed

import android.util.Log

object LogUtils {
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
