package unnamed

import com.garrilix.adnew.ad.reward.JlRewardAd
import com.garrilix.adnew.ad.reward.JlRewardAdMgr

/** JlRewardAdMgr's callback in the form the app's screens use; moduleType names the asking place. */
abstract class RewardAdListener(val moduleType: String) : JlRewardAdMgr.RewardCallback {
    private var ready = false

    /** The ready ad, told just before it shows (onReady does not name it). */
    abstract fun onAdLoaded(ad: JlRewardAd)

    open fun onAdShow(ad: JlRewardAd) {
        LogUtils.log(BiddingListener.TAG, "$moduleType: reward ${ad.adId} shown")
    }

    open fun onAdClose() {}

    override fun onReady() {
        ready = true
    }

    override fun onShow(ad: JlRewardAd) {
        if (ready) {
            ready = false
            onAdLoaded(ad)
        }
        onAdShow(ad)
    }

    override fun onVideoBarClick(ad: JlRewardAd) {}

    override fun onClose(ad: JlRewardAd, rewarded: Boolean) = onAdClose()

    override fun onRewarded(ad: JlRewardAd) {}
}
