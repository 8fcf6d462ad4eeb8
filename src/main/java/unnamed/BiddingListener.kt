package unnamed

/** Events of a bidding show; moduleType names the place in the app that asked for the ad. */
abstract class BiddingListener(val moduleType: String) {
    /** The bidders start loading. */
    open fun onAdLoading() {}

    /** The winner; isTimeOverLoad: the bidding took longer than a splash may wait. */
    open fun onAdLoaded(ad: BaseAd, isTimeOverLoad: Boolean) {
        LogUtils.log(TAG, "$moduleType: ${ad.adType} ${ad.adId} won at ecpm ${ad.ecpm}")
    }

    open fun onBeforeAdShow(ad: BaseAd?) {}

    open fun onAdShow(ad: BaseAd) {
        LogUtils.log(TAG, "$moduleType: ${ad.adType} ${ad.adId} shown")
    }

    open fun onAdClicked(ad: BaseAd) {}

    /** A reward earned or a full-screen video watched to its end. */
    open fun onAdComplete(ad: BaseAd) {}

    open fun onAdClosed(ad: BaseAd?) {}

    abstract fun onFail(code: Int, msg: String)

    companion object {
        const val TAG = "JLAd-Bidding"
    }
}

/** Reward against full-screen. */
abstract class BiddingRewardListener(moduleType: String) : BiddingListener(moduleType)

/** Splash against reward and full-screen. */
abstract class SplashBiddingListener(moduleType: String) : BiddingListener(moduleType)
