/*
 * Keeps a queue of preloaded splash ads per mediaId and hands them out. cacheAd starts a load and
 * queues the ad only when that load succeeds, and showAd polls the queue head and passes it to the
 * callback when it is ready. If the queue is empty, showAd loads a new ad and reports that load's
 * result instead.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.garrilix.adnew.ad.exception.JlAdException
import java.util.concurrent.ConcurrentLinkedQueue

object SplashAdCache {
    val TAG = "JLAd-JlSplashMgr"

    val adQueues = mutableMapOf<String, ConcurrentLinkedQueue<SplashAd>>()
    private fun getOrCreateQueue(mediaId: String) = adQueues.getOrPut(mediaId) { ConcurrentLinkedQueue() }

    /**
     * 缓存广告
     */
    @JvmStatic
    @Synchronized
    fun cacheAd(mediaId: String, maxCache: Int, context: Context, adConfig: AdSlotConfig?) {
        Log.d(TAG, "cacheAd() called with: context = $context")
        // Loading stops once the queue holds maxCache ads.
        if (getOrCreateQueue(mediaId).size >= maxCache) {
            Log.w(TAG, "缓存已经达到要求的数量，不缓存了")
            return
        }
        SplashAd.factory.create(mediaId, adConfig).apply {
            setLoadListener(object : BaseAd.AdLoadListener {
                override fun onLoadSuccess() {
                    Log.d(TAG, "cacheAd()-缓存成功，添加到队列中去 - ${this@apply}")
                    // Runs inside the load callback, so only successfully loaded ads enter the
                    // queue; a failed load is just logged.
                    getOrCreateQueue(mediaId).offer(this@apply)
                }

                override fun onLoadError(jlAdException: JlAdException) {
                    Log.e(TAG, "cacheAd()-loadError() called")
                }
            })

            load(context)
        }
    }


    fun showAd(
        mediaId: String,
        context: Context,
        adConfig: AdSlotConfig?,
        block: (result: Boolean, ad: SplashAd?, err: JlAdException?) -> Unit
    ) {
        adConfig.apply {
            if (getOrCreateQueue(mediaId).isEmpty()) {
                Log.w(TAG, "开屏广告：不存在缓存：重新加载: activity = $context")
                // Uncached path: the callback gets the new ad only after it loads, or the load
                // error, and nothing is queued.
                val ad = SplashAd.factory.create(mediaId,adConfig).apply {
                    setLoadListener(object : BaseAd.AdLoadListener {
                        override fun onLoadError(jlAdException: JlAdException) {
                            block(false, null, jlAdException)
                        }

                        override fun onLoadSuccess() {
                            block(true, this@apply, null)
                        }
                    })
                }

                ad.load(context)
                return
            }

            // poll removes the head, so each cached ad is handed out at most once.
            adQueues[mediaId]!!.poll().apply {
                Log.d(TAG, "开屏广告：存在缓存:ad=$this, activity = ${context}")
                if (isReady()) {
                    block(true, this, null)
                } else {
                    // An ad that is not ready is dropped and the lookup repeats; a queue of
                    // [stale, ready] yields the ready ad on the second pass, while only stale ads
                    // end in a fresh load.
                    showAd(mediaId, context, adConfig, block)
                }
            }
        }
    }

}
