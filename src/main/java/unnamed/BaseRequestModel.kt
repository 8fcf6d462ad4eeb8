/*
 * Plain Gson data holder pairing an integer status code with a message text.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BaseRequestModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = ""
)
