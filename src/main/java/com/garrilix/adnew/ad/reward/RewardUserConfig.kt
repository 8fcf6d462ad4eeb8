/*
 * Carries the optional user ID for reward ad requests, set through a small fluent builder.
 */
package com.garrilix.adnew.ad.reward

/**
 * A null userId is passed straight into AdSlot.setUserID.
 */
class RewardUserConfig(val userId: String?){
    class Builder{
        private var userId: String? = null

        fun setUserId(userId: String?): Builder {
            this.userId = userId
            return this
        }

        fun build(): RewardUserConfig {
            return RewardUserConfig(userId)
        }
    }
}
