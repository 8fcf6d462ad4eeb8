// Stand-in for the drama SDK's (com.bytedance.sdk.dp, not served here) drama item, as read from its catalog.
package com.bytedance.sdk.dp

/** One drama. [type] is its category name, [status] 0 = finished, 1 = still running. */
class DPDrama {
    var id: Long = 0
    var title: String = ""
    var coverImage: String = ""
    var type: String = ""
    var desc: String = ""
    var status: Int = 0
    /** Number of episodes. */
    var total: Int = 0
    /** Episode to play, starting at 1. */
    var index: Int = 1

    override fun toString() = "DPDrama(id=$id, title=$title)"
}
