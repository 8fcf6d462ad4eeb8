/*
 * Declares an open ad placement base whose query, release, refresh and mode-setting methods all
 * throw NullPointerException when called.
 */
package unnamed

open class AdPlacementBase {
    fun isActive() : Boolean {
        throw NullPointerException()
    }
    fun getSpec() : AdSpec {
        throw NullPointerException()
    }
    fun release() : Unit {
        throw NullPointerException()
    }
    fun refresh() : Unit {
        throw NullPointerException()
    }
    fun setMode(mode: Int) : Unit {
        throw NullPointerException()
    }
}
