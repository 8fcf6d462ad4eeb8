package com.garrilix.adnew.ad.bidding.ri

/** Who bids in a reward bidding: the reward ad, and in a mixed bidding the full-screen ad too. */
class RiBiddingConfig(val userId: String?, val rewardGoldAdEnabled: Boolean, val mixAdEnabled: Boolean) {
    class Builder {
        private var userId: String? = null
        private var rewardGoldAdEnabled = true
        private var mixAdEnabled = true

        fun setUserId(userId: String?) = apply { this.userId = userId }

        fun setRewardGoldAdEnabled(enabled: Boolean) = apply { rewardGoldAdEnabled = enabled }

        fun setMixAdEnabled(enabled: Boolean) = apply { mixAdEnabled = enabled }

        fun build() = RiBiddingConfig(userId, rewardGoldAdEnabled, mixAdEnabled)
    }
}
