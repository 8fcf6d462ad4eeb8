package unnamed

import com.blankj.utilcode.util.SPUtils

/** The app's settings, kept in its SharedPreferences. */
object SpUtils {
    private val sp: SPUtils get() = SPUtils.getInstance()

    @JvmStatic
    fun getString(key: String, default: String = ""): String = sp.getString(key, default)

    @JvmStatic
    fun putString(key: String, value: String) = sp.put(key, value)

    fun getInt(key: String, default: Int = 0): Int = sp.getInt(key, default)

    fun putInt(key: String, value: Int) = sp.put(key, value)

    fun getLong(key: String, default: Long = 0L): Long = sp.getLong(key, default)

    fun putLong(key: String, value: Long) = sp.put(key, value)

    fun getBoolean(key: String, default: Boolean = false): Boolean = sp.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = sp.put(key, value)

    fun getAllKeys(): Set<String> = sp.all.keys

    fun remove(key: String) = sp.remove(key)
}
