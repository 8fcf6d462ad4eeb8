/*
 * Loads full-screen video ads through the ad SDK's mediation and keeps loaded ones in a queue per
 * code id. cache fills a queue ahead of use, and take hands out a queued ready ad or falls back to
 * a fresh load. Both go through the private load, whose AdLoadListener forwards the outcome to the
 * caller's block. An ad's state goes to 1 on load, 2 once the video is cached, -1 on error and 3
 * on show; its ecpm and source id come from the loaded SDK ad's mediation manager.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.adnew.ad.constans.AdType
import com.garrilix.adnew.ad.exception.JlAdException
import java.util.concurrent.ConcurrentLinkedQueue

/** A full-screen (interstitial) video ad; loaded ones wait in one queue per code id. */
class InterFullAd(private val mediaId: String, private val userId: String?) : BaseAd() {

    /**
     * Null until the SDK returns an ad; while it is null, the ecpm getters yield null, isReady
     * yields false and show does nothing.
     */
    private var fullAd: TTFullScreenVideoAd? = null

    override fun getAdType(): String = AdType.INTERFULL.name

    override fun getBestEcpm(): MediationAdEcpmInfo? = fullAd?.mediationManager?.bestEcpm

    override fun getShowEcpm(): MediationAdEcpmInfo? = fullAd?.mediationManager?.showEcpm

    /** Success is reported once the video is cached. */
    fun load(context: Context) {
        setState(1)
        val slot = AdSlot.Builder()
            .setCodeId(mediaId)
            .setUserID(userId)
            .setAdLoadType(TTAdLoadType.LOAD)
            .setOrientation(1)
            .setMediationAdSlot(MediationAdSlot.Builder().setExtraObject("gromoreExtra", GromoreExtra.extra()).build())
            .build()
        TTAdSdk.getAdManager().createAdNative(context).loadFullScreenVideoAd(slot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                setState(-1)
                adLoadListener?.onLoadError(JlAdException(code, message))
            }

            // Stores the ad but leaves the state at 1 and tells no listener; success waits for the
            // cached callback below.
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                fullAd = ad
            }

            // The overload without an ad does nothing; only the one that carries the ad completes
            // the load.
            override fun onFullScreenVideoCached() {}

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                fullAd = ad
                setState(2)
                // The load time is stamped only once the video is cached, not when the ad first
                // arrives.
                setLoadTime(System.currentTimeMillis())
                adLoadListener?.onLoadSuccess()
            }
        })
    }

    /**
     * False with no ad loaded, or when mediation reports the ad is not ready.
     */
    fun isReady(): Boolean = fullAd?.mediationManager?.isReady ?: false

    fun show(activity: Activity, listener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener) {
        fullAd?.setFullScreenVideoAdInteractionListener(listener)
        fullAd?.showFullScreenVideoAd(activity)
        // State 3 is set as soon as the show is requested, not when the SDK reports that the ad
        // appeared.
        setState(3)
    }

    override fun toString() = "InterFullAd($mediaId, state=$state, ecpm=$ecpm)"

    companion object {
        val queues = mutableMapOf<String, ConcurrentLinkedQueue<InterFullAd>>()

        /**
         * Creates an empty queue for a code id on its first use.
         */
        fun queue(mediaId: String): ConcurrentLinkedQueue<InterFullAd> = queues.getOrPut(mediaId) { ConcurrentLinkedQueue() }

        /** Loads one ad into the queue unless one waits there already. */
        @Synchronized
        fun cache(mediaId: String, context: Context, userId: String?) {
            // The check sees only ads already queued, so it keeps one waiting ad per code id but
            // does not see a load still in flight.
            if (queue(mediaId).isNotEmpty()) return
            // A failed load passes a null ad, so nothing is queued.
            load(mediaId, context, userId) { ad, _ -> ad?.let { queue(mediaId).offer(it) } }
        }

        /** Hands over the first ready queued ad (dropping ones that are not), else loads one. */
        fun take(mediaId: String, context: Context, userId: String?, block: (InterFullAd?, JlAdException?) -> Unit) {
            // Example: queue [A not ready, B ready]: A is polled and dropped, and B goes to block.
            // A dropped ad is never put back; if the queue runs empty, a new ad is loaded.
            while (true) {
                val ad = queue(mediaId).poll() ?: break
                if (ad.isReady()) return block(ad, null)
            }
            load(mediaId, context, userId, block)
        }

        private fun load(mediaId: String, context: Context, userId: String?, block: (InterFullAd?, JlAdException?) -> Unit) {
            // Each load builds a new InterFullAd, so every queued ad is a distinct object.
            val ad = InterFullAd(mediaId, userId)
            ad.adLoadListener = object : AdLoadListener {
                // The block gets the ad once it is cached, or null with the SDK's error code and
                // message.
                override fun onLoadSuccess() = block(ad, null)

                override fun onLoadError(exception: JlAdException) = block(null, exception)
            }
            ad.load(context)
        }
    }
}
