package com.brivalio.v.show.report

import com.garrilix.statistics.Statistics

/** Told by [Statistics] about the app's foreground and background time. */
abstract class ReportListener {
    /** [runtime] ms in the foreground not yet reported; once sent, call statistics.onReportSuccess(). */
    open fun reportOnForeground(runtime: Long, statistics: Statistics) {}

    /** The app came back after [backgroundTime] ms in the background. */
    open fun appInForeground(backgroundTime: Long) {}
}
