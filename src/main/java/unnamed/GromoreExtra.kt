package unnamed

import com.garrilix.common.app.AnalyticsPage
import org.json.JSONObject

object GromoreExtra {
    /** The custom data passed with every ad request: the user's id, as JSON. */
    fun extra(): String = JSONObject().put("user_id", AnalyticsPage.userId ?: "").toString()
}
