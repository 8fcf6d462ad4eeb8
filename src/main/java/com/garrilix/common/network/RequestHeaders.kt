package com.garrilix.common.network

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import unnamed.SpUtils
import java.util.UUID

/**
 * The identity sent with each backend request: a uid made once per install and kept in the
 * settings, and the headers built around it.
 */
object RequestHeaders {
    private const val KEY_UID = "KEY_DEVICE_UID"

    @JvmStatic
    fun uid(): String = SpUtils.getString(KEY_UID).ifEmpty {
        UUID.randomUUID().toString().also { SpUtils.putString(KEY_UID, it) }
    }

    @JvmStatic
    fun makeUid(): HashMap<String, String> = hashMapOf("uid" to uid())

    /**
     * App version, platform and uid; [withDevice] adds the device model and OS version,
     * [withTime] the time of the request in milliseconds.
     */
    @JvmStatic
    fun makeHeader(withDevice: Boolean, withTime: Boolean): HashMap<String, String> {
        val headers = hashMapOf(
            "app-version" to AppUtils.getAppVersionName().orEmpty(),
            "platform" to "android",
            "uid" to uid()
        )
        if (withDevice) {
            headers["device"] = Build.MODEL.orEmpty()
            headers["os-version"] = Build.VERSION.RELEASE.orEmpty()
        }
        if (withTime) headers["timestamp"] = System.currentTimeMillis().toString()
        return headers
    }
}
