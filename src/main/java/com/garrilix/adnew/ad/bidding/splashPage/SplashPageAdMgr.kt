package com.garrilix.adnew.ad.bidding.splashPage

import android.app.Activity
import unnamed.AdSlotConfig
import unnamed.SplashAdCache
import unnamed.SplashPageAdListener

object SplashPageAdMgr {
    /** Shows a cached splash ad as a page, or loads one when none is cached. */
    fun show(mediaId: String, activity: Activity, config: AdSlotConfig, listener: SplashPageAdListener) {
        SplashAdCache.showAd(mediaId, activity, config) { ok, ad, e ->
            if (!ok || ad == null) return@showAd listener.onFail(e?.code ?: -1, e?.msg ?: "加载失败了")
            val page = SplashPageAd(ad)
            listener.onAdLoaded(page)
            page.show(activity, listener)
        }
    }
}
