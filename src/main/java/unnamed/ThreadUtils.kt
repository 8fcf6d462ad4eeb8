package unnamed

import android.os.Handler
import android.os.Looper

object ThreadUtils {
    /** The main thread's handler, for work that runs later. */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** Runs the task now when on the main thread, else posts it there. */
    @JvmStatic
    fun runOnUiThread(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else handler.post(task)
    }
}
