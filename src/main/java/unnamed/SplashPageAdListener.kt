package unnamed

import com.garrilix.adnew.ad.bidding.splashPage.SplashPageAd

/** Events of a splash shown as a page; moduleType names the place in the app that asked for it. */
abstract class SplashPageAdListener(val moduleType: String) {
    abstract fun onAdLoaded(ad: SplashPageAd)

    open fun onAdShow(ad: SplashPageAd) {
        LogUtils.log(BiddingListener.TAG, "$moduleType: splash page ${ad.adId} shown")
    }

    open fun onAdClicked(ad: SplashPageAd, clickType: Int) {}

    open fun onAdSkip(ad: SplashPageAd) {}

    abstract fun onFail(errorCode: Int, errorMsg: String)
}
