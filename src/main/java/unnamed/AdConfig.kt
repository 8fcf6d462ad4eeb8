package unnamed

/** Options of a banner: tag names the place it shows in. */
class AdConfig(val tag: String) {
    companion object {
        /** 0: the reward ad takes part in the reward bidding. */
        var rewardGoldAdSwitch = 0

        /** With adQbspSwitch 1: the full-screen ad takes part in the reward bidding too. */
        var isUse_mix_ad = false
        var adQbspSwitch = 0
    }
}
