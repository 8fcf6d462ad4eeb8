/*
 * Holds the user id that SriBiddingAd passes to all three of its bidders.
 */
package com.garrilix.adnew.ad.bidding.sri

class SriBiddingConfig(val userId: String?) {
    /**
     * userId stays null unless setUserId runs before build.
     */
    class Builder {
        private var userId: String? = null

        fun setUserId(userId: String?) = apply { this.userId = userId }

        fun build() = SriBiddingConfig(userId)
    }
}
