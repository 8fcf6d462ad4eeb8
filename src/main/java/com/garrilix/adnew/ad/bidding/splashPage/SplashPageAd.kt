package com.garrilix.adnew.ad.bidding.splashPage

import android.app.Activity
import com.bytedance.sdk.openadsdk.CSJSplashAd
import unnamed.SplashAd
import unnamed.SplashPageAdListener

/** A splash ad shown as a page over an activity. */
class SplashPageAd(private val splashAd: SplashAd) {
    val adId: String? get() = splashAd.adId

    fun show(activity: Activity, listener: SplashPageAdListener) {
        splashAd.show(activity, object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd) = listener.onAdShow(this@SplashPageAd)

            // the SDK names no click type here
            override fun onSplashAdClick(ad: CSJSplashAd) = listener.onAdClicked(this@SplashPageAd, 0)

            override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                if (closeType == SplashAd.CLOSE_SKIP) listener.onAdSkip(this@SplashPageAd)
            }
        })
    }
}
