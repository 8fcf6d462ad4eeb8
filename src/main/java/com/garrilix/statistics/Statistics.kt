package com.garrilix.statistics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.brivalio.v.show.report.ReportListener
import com.garrilix.common.app.AnalyticsPage
import unnamed.ActivityStack
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Measures the app's time in the foreground (some activity started) and hands it to the
 * [ReportListener]s every [REPORT_INTERVAL] ms and when the app goes to the background. Time
 * stays counted until a listener calls [onReportSuccess]. A return to the foreground tells how
 * long the app stayed in the background.
 */
class Statistics private constructor(app: Application) : Application.ActivityLifecycleCallbacks {
    private val listeners = CopyOnWriteArrayList<ReportListener>()
    private val handler = Handler(Looper.getMainLooper())
    private val started = HashSet<Activity>()
    /** Foreground ms not yet acknowledged, counted up to [since]. */
    private var unreported = 0L
    private var since = 0L
    private var sent = 0L
    private var backgroundSince = 0L
    private val tick = object : Runnable {
        override fun run() {
            report()
            handler.postDelayed(this, REPORT_INTERVAL)
        }
    }

    init {
        app.registerActivityLifecycleCallbacks(this)
        // made from a screen already showing: that activity counts as started
        ActivityStack.getInstance().topActivity?.let { onActivityStarted(it) }
    }

    fun addReportListener(listener: ReportListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeReportListener(listener: ReportListener) {
        listeners.remove(listener)
    }

    /** The runtime last reported was taken: it is no longer counted. */
    fun onReportSuccess() {
        unreported = maxOf(0L, unreported - sent)
        sent = 0
    }

    private fun report() {
        val now = SystemClock.elapsedRealtime()
        unreported += now - since
        since = now
        sent = unreported
        listeners.forEach { it.reportOnForeground(unreported, this) }
    }

    override fun onActivityStarted(activity: Activity) {
        if (started.isNotEmpty() || !started.add(activity)) {
            started.add(activity)
            return
        }
        val now = SystemClock.elapsedRealtime()
        since = now
        if (backgroundSince > 0) listeners.forEach { it.appInForeground(now - backgroundSince) }
        handler.postDelayed(tick, REPORT_INTERVAL)
    }

    override fun onActivityStopped(activity: Activity) {
        if (!started.remove(activity) || started.isNotEmpty()) return
        handler.removeCallbacks(tick)
        report()
        backgroundSince = SystemClock.elapsedRealtime()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /** How often the time is reported while in the foreground. */
        const val REPORT_INTERVAL = 60_000L

        private var instance: Statistics? = null

        @JvmStatic
        fun getInstance(): Statistics = instance ?: Statistics(AnalyticsPage.instance).also { instance = it }
    }
}
