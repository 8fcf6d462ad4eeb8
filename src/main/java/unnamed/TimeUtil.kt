package unnamed

object TimeUtil {
    /** The current time in milliseconds since the epoch. */
    fun now(): Long = System.currentTimeMillis()
}
