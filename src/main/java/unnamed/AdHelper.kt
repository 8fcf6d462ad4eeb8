/*
 * Loads a screen-wide express banner through TTAdSdk into a given container. It also shows
 * interstitials by running an AdBidding with only the full-screen source. Banner load and render
 * failures are only logged, under the config's tag. The container is filled only after the ad
 * renders, and only while the activity is still valid.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.garrilix.common.app.AnalyticsPage

/** Banners into a container, and interstitials. */
object AdHelper {
    private const val TAG = "JLAd-AdHelper"
    private const val BANNER_AD_ID = "103720006"

    /** Loads a banner as wide as the screen into [container]; it is left empty when none loads. */
    fun loadAd(activity: Activity?, container: ViewGroup?, config: AdConfig) {
        // Nothing loads without a container, a valid activity and an initialized SDK, which also
        // makes activity!! below non-null.
        if (container == null || !ActivityUtils.isActivityValid(activity) || !TTAdSdk.isInitSuccess()) return
        val metrics = activity!!.resources.displayMetrics
        // The width is in dp; for example, 1080 px at density 2.75 is about 392.7 dp, so the
        // height is about 61.4 dp.
        val widthDp = metrics.widthPixels / metrics.density
        val slot = AdSlot.Builder()
            .setCodeId(BANNER_AD_ID)
            .setUserID(AnalyticsPage.userId)
            .setExpressViewAcceptedSize(widthDp, widthDp / 6.4f) // a 640×100 banner
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                LogUtils.log(TAG, "${config.tag}: banner failed $code $message")
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // Only the first ad is used; an empty list leaves the container as it was.
                val ad = ads.firstOrNull() ?: return
                ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                    override fun onRenderSuccess(view: View, width: Float, height: Float) {
                        // Rendering may finish after the page closed, in which case the view is
                        // not added.
                        if (!ActivityUtils.isActivityValid(activity)) return
                        // Any earlier banner is removed, so the container holds one at a time.
                        container.removeAllViews()
                        container.addView(view)
                        container.visibility = View.VISIBLE
                    }

                    override fun onAdShow(view: View, type: Int) {
                        LogUtils.log(TAG, "${config.tag}: banner shown")
                    }

                    override fun onAdClicked(view: View, type: Int) {}

                    override fun onRenderFail(view: View, msg: String, code: Int) {
                        LogUtils.log(TAG, "${config.tag}: banner render failed $code $msg")
                    }
                })
                ad.render()
            }
        })
    }

    /** Loads and shows an interstitial; [onShowError] when none can show. */
    fun showInterFullAd(activity: Activity, positionId: Int, onShowError: () -> Unit) {
        // Without an initialized SDK, the error callback runs at once.
        if (!TTAdSdk.isInitSuccess()) return onShowError()
        AdBidding.bid(activity, listOf(AdBidding.full(interFullAdId(), AnalyticsPage.userId)),
            object : BiddingListener("插屏$positionId") {
                // Only failure is overridden; other events keep BiddingListener's own handling.
                override fun onFail(code: Int, msg: String) = onShowError()
            })
    }
}
