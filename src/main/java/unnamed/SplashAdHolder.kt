/*
 * Holds one CSJSplashAd in memory plus an optional listener; caching replaces any previous ad,
 * saves the current time under cache_time through SpUtils, then notifies the listener if one is
 * set.
 */
package unnamed

import com.bytedance.sdk.openadsdk.CSJSplashAd

object SplashAdHolder {
    private var cachedAd: CSJSplashAd? = null
    private var listener: SplashCacheListener? = null

    fun cacheSplashAd(splashAd: CSJSplashAd) {
        SpUtils.putLong("cache_time", System.currentTimeMillis()) // 存储时间戳
        cachedAd = splashAd
        listener?.onAdCached()
    }

    fun getCachedAd(): CSJSplashAd? {
        return cachedAd
    }

    fun setCacheListener(listener: SplashCacheListener) {
        this.listener = listener
    }

    fun getCacheListener(): SplashCacheListener? {
        return listener
    }

    interface SplashCacheListener {
        fun onAdCached()
        fun onAdExpired()
    }
}
