/*
 * Keeps a queue of preloaded JlRewardAd instances for each mediaId and serves show requests from
 * them. Each cacheAd call starts at most one load, and the ad joins its queue only after it loads.
 * show goes through loadOrShow, which uses a ready cached ad or else loads a fresh one. presentAd
 * then bridges the ad's RewardAdListener to the caller's RewardCallback and displays it. cacheAd
 * and show are synchronized on this object, but load callbacks arrive later, outside that lock.
 */
package com.garrilix.adnew.ad.reward

import android.app.Activity
import android.content.Context
import android.util.Log
import com.garrilix.adnew.ad.exception.JlAdException
import unnamed.BaseAd
import java.util.concurrent.ConcurrentLinkedQueue

object JlRewardAdMgr {

    val tag = "JLAd-RewardAdMgr"

    /**
     * Queues are created lazily by getQueue, and entries are never removed.
     */
    val cacheQueues = mutableMapOf<String, ConcurrentLinkedQueue<JlRewardAd>>()

    @JvmStatic
    @Synchronized
    fun cacheAd(mediaId: String, count: Int, context: Context, userConfig: RewardUserConfig?) {
        Log.d(tag, "cacheAd() called with: context = $context")
        // Only ads that have finished loading count toward the target. Loads still in flight are
        // not counted.
        if (getQueue(mediaId).size >= count) {
            Log.w(tag, "缓存已经达到要求的数量，不缓存了")
            return
        }
        // A failed load is only logged, and nothing is queued.
        val ad = JlRewardAd.create(mediaId, userConfig)
        ad.setAdLoadListener(object : BaseAd.AdLoadListener {
            override fun onLoadError(exception: JlAdException) {
                Log.e(tag, "cacheAd()-loadError() called")
            }

            override fun onLoadSuccess() {
                Log.d(tag, "cacheAd()-缓存成功，添加到队列中去 - $ad")
                getQueue(mediaId).offer(ad)
            }
        })
        ad.loadAd(context)
    }

    private fun getQueue(mediaId: String): ConcurrentLinkedQueue<JlRewardAd> {
        // Get-or-create, and its caller supplies the locking.
        return cacheQueues[mediaId] ?: ConcurrentLinkedQueue<JlRewardAd>().also {
            cacheQueues[mediaId] = it
        }
    }

    @JvmStatic
    @Synchronized
    fun show(
        mediaId: String,
        activity: Activity,
        userConfig: RewardUserConfig?,
        callback: RewardCallback?
    ) {
        // The block runs immediately when a cached ad is ready. Otherwise it runs later, from the
        // SDK load callback.
        loadOrShow(mediaId, activity, userConfig) { bool, ad, exception ->
            if (bool) {
                callback?.onReady()
                // loadOrShow always passes a non-null ad together with true.
                presentAd(mediaId, activity, ad!!, callback)
            } else {
                Log.e(tag, "show() called with: bool = $bool, ad = $ad")
                // When no exception is supplied, the caller gets code -1 and a default message.
                callback?.onFail(exception?.code ?: -1, exception?.msg ?: "加载失败了")
            }
        }
    }

    private fun presentAd(
        mediaId: String,
        activity: Activity,
        ad: JlRewardAd,
        callback: RewardCallback?
    ) {
        // This replaces any earlier callback on the ad. onNotRewarded keeps its empty default, so
        // the caller hears nothing in that case beyond onClose(ad, false).
        ad.callback = object : JlRewardAd.RewardAdListener {
            override fun onFail(code: Int, msg: String) {
                callback?.onFail(code, msg)
            }

            override fun onClose(ad: JlRewardAd, rewarded: Boolean) {
                callback?.onClose(ad, rewarded)
            }

            override fun onRewarded(ad: JlRewardAd) {
                callback?.onRewarded(ad)
            }

            override fun onVideoBarClick(ad: JlRewardAd) {
                callback?.onVideoBarClick(ad)
            }

            override fun onShow(ad: JlRewardAd) {
                Log.d(tag, "onShow() called $ad")
                callback?.onShow(ad)
            }
        }
        ad.showAd(activity)
    }

    // 优先取缓存中可用的广告，缓存为空时重新加载
    fun loadOrShow(
        mediaId: String,
        activity: Activity,
        userConfig: RewardUserConfig?,
        block: (Boolean, JlRewardAd?, JlAdException?) -> Unit
    ) {
        val queue = getQueue(mediaId)
        // With an empty queue, a fresh ad is loaded, using the activity as its context.
        if (queue.size == 0) {
            Log.d(tag, "激励视频广告：不存在缓存：重新加载: activity = $activity")
            val ad = JlRewardAd.create(mediaId, userConfig)
            ad.setAdLoadListener(object : BaseAd.AdLoadListener {
                override fun onLoadError(exception: JlAdException) {
                    block(false, null, exception)
                }

                override fun onLoadSuccess() {
                    block(true, ad, null)
                }
            })
            ad.loadAd(activity)
        } else {
            // poll removes the ad whether or not it is ready, so ads that are not ready are
            // discarded. For example, a queue of [A not ready, B ready] drops A, returns B and
            // leaves the queue empty. If every cached ad fails the check, the recursion ends in a
            // fresh load.
            val ad = queue.poll()
            Log.d(tag, "激励视频广告：存在缓存:ad=$ad, activity = $activity")
            if (ad.isReady()) {
                block(true, ad, null)
            } else {
                loadOrShow(mediaId, activity, userConfig, block)
            }
        }
    }

    /**
     * show calls onReady before presentation starts, and unlike RewardAdListener this interface
     * has no not-rewarded callback.
     */
    interface RewardCallback {

        fun onReady()
        fun onFail(code: Int, msg: String)
        fun onShow(ad: JlRewardAd)
        fun onVideoBarClick(ad: JlRewardAd)
        fun onClose(ad: JlRewardAd, rewarded: Boolean)
        fun onRewarded(ad: JlRewardAd)
    }
}
