package unnamed

import android.content.Context
import android.util.Log

/** Tracks the app's statistics events; each event is written to the log under its tag. */
class EventTracker private constructor() {

    fun onEvent(context: Context?, eventId: String) {
        Log.i(TAG, eventId)
    }

    companion object {
        const val TAG = "EventTracker"
        private val instance = EventTracker()

        @JvmStatic
        fun getInstance() = instance
    }
}
