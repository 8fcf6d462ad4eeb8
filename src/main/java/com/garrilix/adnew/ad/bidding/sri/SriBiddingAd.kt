package com.garrilix.adnew.ad.bidding.sri

import android.app.Activity
import android.content.Context
import unnamed.AdBidding
import unnamed.SplashBiddingListener

/** Splash against reward and full-screen: all three load, the one with the highest ecpm shows. */
object SriBiddingAd {
    private fun bidders(splashId: String, rewardId: String, fullId: String, config: SriBiddingConfig) = listOf(
        AdBidding.splash(splashId, config.userId),
        AdBidding.reward(rewardId, config.userId),
        AdBidding.full(fullId, config.userId),
    )

    /** Caches an ad of each bidder for the next show. */
    fun preload(splashId: String, rewardId: String, fullId: String, context: Context, config: SriBiddingConfig) =
        bidders(splashId, rewardId, fullId, config).forEach { it.cache(context) }

    fun loadAndShow(
        splashId: String, rewardId: String, fullId: String,
        config: SriBiddingConfig, activity: Activity, listener: SplashBiddingListener,
    ) = AdBidding.bid(activity, bidders(splashId, rewardId, fullId, config), listener)
}
