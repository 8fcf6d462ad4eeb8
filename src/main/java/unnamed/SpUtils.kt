/*
 * Reads and writes typed values in the private preferences file app_settings.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.garrilix.common.app.AnalyticsPage

/** The app's settings, kept in its SharedPreferences. */
object SpUtils {
    /**
     * A getter, so each use fetches the preferences again from AnalyticsPage.instance.
     */
    private val sp: SharedPreferences
        get() = AnalyticsPage.instance.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String, default: String = ""): String = sp.getString(key, default) ?: default

    @JvmStatic
    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun getInt(key: String, default: Int = 0): Int = sp.getInt(key, default)

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun getLong(key: String, default: Long = 0L): Long = sp.getLong(key, default)

    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    fun getBoolean(key: String, default: Boolean = false): Boolean = sp.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    /**
     * Lists every key saved in the file, whatever its type.
     */
    fun getAllKeys(): Set<String> = sp.all.keys

    fun remove(key: String) = sp.edit().remove(key).apply()
}
