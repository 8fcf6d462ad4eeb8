/*
 * Loads a splash ad through the ad SDK, counting it as loaded only once it has rendered, and shows
 * it in a FrameLayout added over an activity's content. Instances come from Factory.create with a
 * code id and an optional AdSlotConfig, whose userId goes into the slot. load sets state 1, then 2
 * on render or -1 through fail on a load or render failure, and reports both to the
 * AdLoadListener. show wraps the caller's SplashAdListener so that it sets state 3 on show and
 * removes the cover on close.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.adnew.ad.constans.AdType
import com.garrilix.adnew.ad.exception.JlAdException

/** A splash ad: loaded and rendered ahead, then shown over an activity's content. */
class SplashAd private constructor(
    private val mediaId: String,
    private val config: AdSlotConfig?,
) : BaseAd() {

    /**
     * Set on load and again on render; the ecpm getters, isReady and show all read it.
     */
    private var splashAd: CSJSplashAd? = null

    override fun getAdType(): String = AdType.SPLASH.name

    override fun getBestEcpm(): MediationAdEcpmInfo? = splashAd?.mediationManager?.bestEcpm

    override fun getShowEcpm(): MediationAdEcpmInfo? = splashAd?.mediationManager?.showEcpm

    fun setLoadListener(listener: AdLoadListener) {
        adLoadListener = listener
    }

    /** Success is reported once the ad has rendered; a load in progress is not restarted. */
    fun load(context: Context) {
        // A second call while loading returns with no new request or listener call; an ad that is
        // loaded, failed or shown can be loaded again.
        if (state == 1) return
        setState(1)
        // The image size asked for is the whole screen in pixels, for example 1080 by 2400.
        val metrics = context.resources.displayMetrics
        val slot = AdSlot.Builder()
            .setCodeId(mediaId)
            .setUserID(config?.userId)
            .setImageAcceptedSize(metrics.widthPixels, metrics.heightPixels)
            .setMediationAdSlot(MediationAdSlot.Builder().setExtraObject("gromoreExtra", GromoreExtra.extra()).build())
            .build()
        // LOAD_TIMEOUT is passed to the SDK as the timeout of this load.
        TTAdSdk.getAdManager().createAdNative(context).loadSplashAd(slot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess(ad: CSJSplashAd) {
                // Keeps the ad, but the state stays 1 until the render succeeds.
                splashAd = ad
            }

            override fun onSplashLoadFail(error: CSJAdError) = fail(error)

            override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                splashAd = ad
                setState(2)
                setLoadTime(System.currentTimeMillis())
                adLoadListener?.onLoadSuccess()
            }

            override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) = fail(error)
        }, LOAD_TIMEOUT)
    }

    /**
     * Load and render failures end the same way: state -1 and the SDK's error code and message go
     * to the listener.
     */
    private fun fail(error: CSJAdError) {
        setState(-1)
        adLoadListener?.onLoadError(JlAdException(error.code, error.msg))
    }

    fun isReady(): Boolean = splashAd?.mediationManager?.isReady ?: false

    /** Shows the ad in a cover over the activity's content; the cover goes when the ad closes. */
    fun show(activity: Activity, listener: CSJSplashAd.SplashAdListener) {
        // With no ad loaded or no content view, show returns without adding a cover or calling the
        // listener.
        val ad = splashAd ?: return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val cover = FrameLayout(activity)
        // The cover fills the content view, so the ad sits above the activity's own views.
        content.addView(cover, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd) {
                setState(3)
                listener.onSplashAdShow(ad)
            }

            override fun onSplashAdClick(ad: CSJSplashAd) = listener.onSplashAdClick(ad)

            override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                // The cover is removed before the caller hears of the close, whatever the close
                // type.
                content.removeView(cover)
                listener.onSplashAdClose(ad, closeType)
            }
        })
        // The wrapping listener is set before the splash view is put into the cover.
        ad.showSplashView(cover)
    }

    override fun toString() = "SplashAd($mediaId, state=$state, ecpm=$ecpm)"

    object Factory {
        fun create(mediaId: String, config: AdSlotConfig? = null) = SplashAd(mediaId, config)
    }

    companion object {
        /** Close type of a tap on the skip button. */
        const val CLOSE_SKIP = 1
        const val LOAD_TIMEOUT = 3500

        /**
         * Lets callers reach Factory through SplashAd.factory as well as SplashAd.Factory.
         */
        val factory = Factory
    }
}
