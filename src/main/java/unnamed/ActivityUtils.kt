package unnamed

import android.app.Activity

object ActivityUtils {
    /** An activity that can still show something: not finishing and not destroyed. */
    fun isActivityValid(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed
}
