package unnamed

import android.os.SystemClock
import org.aspectj.lang.ProceedingJoinPoint
import java.util.WeakHashMap

/** The woven click advice: lets a click through unless the same view is clicked again too fast. */
class ClickAspect private constructor() {
    private val lastClicks = WeakHashMap<Any, Long>()

    fun aroundClick(joinPoint: ProceedingJoinPoint): Any? {
        val key = joinPoint.args.firstOrNull() ?: joinPoint.target ?: this
        return if (isRepeat(key)) null else joinPoint.proceed()
    }

    /** True when [key] was let through less than [INTERVAL_MS] ago; else records this click. */
    fun isRepeat(key: Any): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClicks[key]
        if (last != null && now - last < INTERVAL_MS) return true
        lastClicks[key] = now
        return false
    }

    companion object {
        const val INTERVAL_MS = 500L
        private val instance = ClickAspect()

        @JvmStatic
        fun aspectOf() = instance
    }
}
