/*
 * Keeps created activities in creation order and moves one to the end each time it resumes. As a
 * result, topActivity is the most recently resumed activity that is still alive, or null when none
 * are.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The app's started activities, newest last; registered by the Application. */
class ActivityStack private constructor() : Application.ActivityLifecycleCallbacks {
    private val activities = ArrayList<Activity>()

    val topActivity: Activity? get() = activities.lastOrNull()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // the resumed activity is the top one
        if (activities.remove(activity)) activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        /**
         * Created eagerly; it sees only the lifecycle callbacks that arrive after registration.
         */
        private val instance = ActivityStack()

        @JvmStatic
        fun getInstance() = instance
    }
}
