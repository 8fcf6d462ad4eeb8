package com.garrilix.adnew.ad.bidding.ri

import android.app.Activity
import android.content.Context
import unnamed.AdBidding
import unnamed.BiddingRewardListener

/** Reward against full-screen: both load, the one with the higher ecpm shows. */
object RiBiddingAd {
    private fun bidders(rewardId: String, fullId: String, config: RiBiddingConfig) = listOfNotNull(
        AdBidding.reward(rewardId, config.userId).takeIf { config.rewardGoldAdEnabled },
        AdBidding.full(fullId, config.userId).takeIf { config.mixAdEnabled },
    )

    /** Caches an ad of each bidder for the next show. */
    fun preload(rewardId: String, fullId: String, context: Context, config: RiBiddingConfig) =
        bidders(rewardId, fullId, config).forEach { it.cache(context) }

    fun loadAndShow(rewardId: String, fullId: String, activity: Activity, config: RiBiddingConfig, listener: BiddingRewardListener) =
        AdBidding.bid(activity, bidders(rewardId, fullId, config), listener)
}
