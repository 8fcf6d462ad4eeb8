/*
 * Wraps the ad SDK in static helpers that show splash, reward, bidding reward and splash-page ads,
 * and that preload the next ad of each kind. Each show method first checks TTAdSdk initialisation
 * and reports -1 to the caller's AdShowListener if it is not ready. Otherwise it reads slot ids
 * from top-level functions, builds a config carrying AnalyticsPage.userId, and hands an anonymous
 * listener to the SDK manager; that listener forwards events to the AdShowListener. A loading
 * dialog shown during loading is hidden on show, close or failure, and every onAdShow triggers the
 * matching preload method.
 */
package com.brivalio.ad.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.garrilix.adnew.ad.bidding.ri.RiBiddingAd
import com.garrilix.adnew.ad.bidding.ri.RiBiddingConfig
import com.garrilix.adnew.ad.bidding.sri.SriBiddingAd
import com.garrilix.adnew.ad.bidding.sri.SriBiddingConfig
import com.garrilix.adnew.ad.bidding.splashPage.SplashPageAd
import com.garrilix.adnew.ad.bidding.splashPage.SplashPageAdMgr
import com.garrilix.adnew.ad.constans.AdType
import com.garrilix.adnew.ad.reward.JlRewardAd
import com.garrilix.adnew.ad.reward.JlRewardAdMgr
import com.garrilix.adnew.ad.reward.RewardUserConfig
import com.garrilix.common.app.AnalyticsPage
import com.garrilix.common.dialog.LoadingDialog
import unnamed.ActivityStack
import unnamed.ActivityUtils
import unnamed.AdBidding
import unnamed.AdConfig
import unnamed.AdSlotConfig
import unnamed.BaseAd
import unnamed.BiddingRewardListener
import unnamed.RewardAdListener
import unnamed.SplashAdCache
import unnamed.SplashBiddingListener
import unnamed.SplashPageAdListener
import unnamed.interFullAdId
import unnamed.msdkRewardVideoId
import unnamed.rewardAdId
import unnamed.splashAdId
import unnamed.splashInterFullAdId

/**
 * Has no instance state; everything is reached through the companion object, and AdShowListener is
 * the only callback type callers implement.
 */
class AdNewHelper {
    companion object {
        private val TAG = "AdNewHelper"

        /**
         * Returns null when the activity is not valid or the dialog constructor throws. Otherwise
         * the dialog is already showing when it is returned, and callers keep the reference for
         * hideDialog.
         */
        private fun showLoadingDialog(activity: Activity): LoadingDialog? {
            if (!ActivityUtils.isActivityValid(activity)) return null
            var loadingDialog: LoadingDialog? = null
            try {
                // Constructor errors are swallowed, so a dialog that cannot be built never stops
                // the ad request; the request then runs without a dialog.
                loadingDialog = LoadingDialog(activity, "加载中,请稍候...", false, true)
            } catch (e: Throwable) {
            }
            loadingDialog?.show()
            return loadingDialog
        }

        /**
         * Takes null so callers can pass a dialog that was never created. Errors thrown while
         * dismissing are swallowed for the same reason as in showLoadingDialog.
         */
        private fun hideDialog(loadingDialog: LoadingDialog?) {
            try {
                loadingDialog?.dismissLoading()
            } catch (e: Throwable) {
            }
        }


        /**
         * Runs a bidding splash that competes splash, reward and full-screen slots. onSuccess
         * fires when the ad loads, and onShow fires later when it appears.
         */
        fun showSplashAd(
            activity: Activity, moduleType: String, callback: AdShowListener? = null
        ) {
            // On this early return the callback gets code -1, and none of the listener events
            // below ever fire.
            if(!isSdkInit()){
                callback?.onFail(-1,"sdk未初始化成功")
                return
            }
            val realSplashAdId = splashAdId()
            val realRewardAdId = rewardAdId()
            val realFullAdId = splashInterFullAdId()
            // Declared as var because onAdLoading assigns it after the request starts; the hide
            // calls read whatever value it holds at that moment.
            var loadingDialog : LoadingDialog? = null
            SriBiddingAd.loadAndShow(realSplashAdId,realRewardAdId,realFullAdId,
                SriBiddingConfig.Builder()
                    .setUserId(AnalyticsPage.userId)
                    .build(),activity,object : SplashBiddingListener(moduleType){

                    override fun onAdLoading() {
                        Log.d(TAG, "onAdLoading() called")
                        //显示dialog
                        showLoadingDialog(activity).also {
                            loadingDialog = it
                        }
                    }
                    override fun onAdLoaded(ad: BaseAd, isTimeOverLoad: Boolean) {
                        super.onAdLoaded(ad, isTimeOverLoad)
                        callback?.onSuccess(ad.adId)
                    }

                    override fun onBeforeAdShow(ad: BaseAd?) {
                        Log.d(TAG, "onBeforeAdShow() called with: ad = $ad")
                        //隐藏dialog
                        hideDialog(loadingDialog)
                    }
                    override fun onAdShow(ad: BaseAd) {
                        super.onAdShow(ad)
                        callback?.onShow()
                        //缓存广告
                        preloadSplashBidding(activity)
                    }

                    // Clicks are neither forwarded to the callback nor passed to super.
                    override fun onAdClicked(ad: BaseAd) {
                    }
                    // The caller hears about the failure before the dialog is dismissed;
                    // showRewardAd does these two steps in the opposite order.
                    override fun onFail(code: Int, msg: String) {
                        callback?.onFail(code,msg)
                        //隐藏dialog
                        hideDialog(loadingDialog)
                    }
                })
        }

        /**
         * 缓存激励视频
         */
        fun preloadRewardVideo(activity: Activity) {
            if(!isSdkInit())return
            // Uses the same id that showRewardAd shows, so the cached ad matches the slot it will
            // be read from.
            val realRewardAdId = msdkRewardVideoId()
            // Caches a single reward ad (count 1) for the next JlRewardAdMgr.show call.
            JlRewardAdMgr.cacheAd(realRewardAdId, 1, activity, RewardUserConfig.Builder()
                .setUserId(AnalyticsPage.userId).build())
        }

        /**
         * Caches the reward and full-screen pair under the ids showBiddingRewardAd requests, and
         * is called again from its onAdShow.
         */
        fun preloadBiddingRewardAndFull(activity: Activity){
            if(!isSdkInit())return
            //缓存
            val realRewardAdId = msdkRewardVideoId()
            val fullAdId = interFullAdId()
            RiBiddingAd.preload(realRewardAdId, fullAdId,activity,
                RiBiddingConfig.Builder()
                    .setUserId(AnalyticsPage.userId)
                    .build())
        }

        /**
         * 缓存竞价开屏广告
         */
        fun preloadSplashBidding(context: Context) {
            // Takes a Context instead of an Activity, so it can be called with the activity inside
            // onAdShow or from anywhere a Context exists.
            if(!isSdkInit())return
            val realSplashAdId = splashAdId()
            val realRewardAdId = rewardAdId()
            val realFullAdId = splashInterFullAdId()
            SriBiddingAd.preload(realSplashAdId,realRewardAdId,realFullAdId,context,
                SriBiddingConfig.Builder()
                    .setUserId(AnalyticsPage.userId)
                    .build())
        }


        /**
         * The dialog appears at once, before the SDK call, and is hidden only on close or failure.
         * It is not hidden on show, so it stays up behind the ad until the ad closes.
         */
        fun showRewardAd(activity: Activity,moduleType: String, callback: AdShowListener?){
            if(!isSdkInit()){
                callback?.onFail(-1,"sdk未初始化成功")
                return
            }
            var loadingDialog: LoadingDialog? = null
            //激励视频
            val realRewardAdId = msdkRewardVideoId()
            val config = RewardUserConfig.Builder()
                .setUserId(AnalyticsPage.userId)
                .build()
            //显示dialog
            loadingDialog = showLoadingDialog(activity)
            JlRewardAdMgr.show(realRewardAdId, activity, config,object : RewardAdListener(moduleType){
                    // Success is reported on load, before the ad is shown or any reward is earned.
                    override fun onAdLoaded(ad: JlRewardAd) {
                        callback?.onSuccess(ad.adId)
                    }
                    override fun onAdClose() {
                        super.onAdClose()
                        hideDialog(loadingDialog)
                    }

                    override fun onAdShow(ad: JlRewardAd) {
                        super.onAdShow(ad)
                        Log.d(TAG, "onAdShow() called with: ad = $ad")
                        callback?.onShow()
                        //缓存广告
                        preloadRewardVideo(activity)
                    }

                    override fun onFail(errorCode: Int, errorMsg: String) {
                        Log.d(TAG, "onFail() called with: errorCode = $errorCode, errorMsg = $errorMsg")
                        //隐藏dialog
                        hideDialog(loadingDialog)
                        callback?.onFail(errorCode, errorMsg)
                    }
                })
        }


        /** 解锁用的激励视频，同 showRewardAd */
        fun showUnlockRewardAd(activity: Activity, moduleType: String, listener: AdShowListener?) =
            showRewardAd(activity, moduleType, listener)

        /**
         * isDouble defaults to true and is copied into AnalyticsPage.rewardFlag only when a
         * reward-type ad closes.
         */
        fun showBiddingRewardAd(activity: Activity,moduleType:String, isDouble: Boolean = true,callback: AdShowListener?) {
            if(!isSdkInit()){
                callback?.onFail(-1,"sdk未初始化成功")
                return
            }
            val realRewardAdId = msdkRewardVideoId()
            var loadingDialog: LoadingDialog? = null
            val realFullAdId = interFullAdId()
            // The gold-reward ad is enabled when rewardGoldAdSwitch is 0. The mixed ad needs both
            // isUse_mix_ad true and adQbspSwitch equal to 1; for example, isUse_mix_ad true with
            // adQbspSwitch 0 disables it.
            val config = RiBiddingConfig.Builder()
                .setUserId(AnalyticsPage.userId)
                .setRewardGoldAdEnabled(AdConfig.rewardGoldAdSwitch == 0)
                .setMixAdEnabled(AdConfig.isUse_mix_ad && AdConfig.adQbspSwitch == 1)
                .build()
            RiBiddingAd.loadAndShow(realRewardAdId,realFullAdId, activity, config,
                object : BiddingRewardListener(moduleType) {

                    override fun onAdShow(ad: BaseAd) {
                        super.onAdShow(ad)
                        callback?.onShow()
                        //缓存广告
                        preloadBiddingRewardAndFull(activity)
                    }
                    override fun onAdClosed(ad: BaseAd?) {
                        // A null ad maps to an empty string, which never equals REWARD's name, so
                        // the AnalyticsPage flags change only for reward-type ads.
                        if (AdType.REWARD.name == (ad?.adType ?: "")) {
                            AnalyticsPage.rewardFlag = isDouble
                            AnalyticsPage.isAdShowing = true
                        }
                        hideDialog(loadingDialog)
                    }
                    override fun onAdComplete(ad: BaseAd) {
                        // onReward gets the ad's ecpm divided by 100, turned into a string, and it
                        // fires before onSuccess. In this flow success means completion, not load.
                        callback?.onReward("${ad.ecpm / 100}")
                        callback?.onSuccess(ad.adId)
                        // The full-screen check runs on whichever activity is on top of
                        // ActivityStack at completion, not the activity passed in, and it is
                        // skipped when there is no top activity.
                        val activityNow = ActivityStack.getInstance().topActivity
                        activityNow?.let {
                            VideoShowUtil.checkShowInterFullAdByAdNum(it)
                        }
                    }
                    override fun onFail(errorCode: Int, errorMsg: String) {
                        hideDialog(loadingDialog)
                        // 广告位全部禁用时视为成功
                        if (AdBidding.ALL_DISABLED_CODE == errorCode && errorMsg == AdBidding.ALL_DISABLED_MSG) {
                            callback?.onSuccess("0")
                            return
                        }
                        callback?.onFail(errorCode, errorMsg)
                    }
                    override fun onAdLoading() {
                        //显示dialog
                        loadingDialog = showLoadingDialog(activity)
                    }
                })
        }



        /**
         * Caches one splash-page ad under the splash id alone, for showSplashPageAd to use.
         */
        fun preloadSplashPage( context: Context) {
            if(!isSdkInit())return
            val realSplashAdId = splashAdId()
            SplashAdCache.cacheAd(realSplashAdId,1, context, AdSlotConfig.Builder()
                .setUserId(AnalyticsPage.userId).build())
        }


        /**
         * Every show and preload method gates on this. Preload methods just return, while show
         * methods report -1.
         */
        fun isSdkInit(): Boolean {
            return TTAdSdk.isInitSuccess()
        }


        /**
         * This flow never shows a loading dialog, so there is nothing to hide on failure.
         */
        fun showSplashPageAd(
            activity: Activity,moduleType: String, callback: AdShowListener?
        ) {
            if(!isSdkInit()){
                callback?.onFail(-1,"sdk未初始化成功")
                return
            }
            val realSplashAdId = splashAdId()
            SplashPageAdMgr.show(
                realSplashAdId, activity, AdSlotConfig.Builder()
                    .setUserId(AnalyticsPage.userId).build(),
                object : SplashPageAdListener(moduleType) {

                    // Only delegates to the base listener; the caller's callback hears nothing
                    // about clicks or skips.
                    override fun onAdClicked(ad: SplashPageAd, clickType: Int) {
                        super.onAdClicked(ad, clickType)
                    }

                    override fun onAdSkip(ad: SplashPageAd) {
                        super.onAdSkip(ad)
                    }

                    override fun onAdShow(ad: SplashPageAd) {
                        super.onAdShow(ad)
                        callback?.onShow()
                        //缓存广告
                        preloadSplashPage(activity)
                    }
                    override fun onAdLoaded(ad: SplashPageAd) {
                        callback?.onSuccess(ad.adId)
                    }
                    override fun onFail(errorCode: Int, errorMsg: String) {
                        callback?.onFail(errorCode, errorMsg)
                    }
                })
        }


        /**
         * Exposes the private TAG so other classes can log under the same tag.
         */
        fun getLogTag()= TAG

    }

    /**
     * onShow and onReward have empty defaults, so implementers must supply only onSuccess and
     * onFail.
     */
    interface AdShowListener {
        /**
         * 展示
         */
        fun onShow(){}

        /** A bidding reward was earned with an ad of [ecpm] (yuan per thousand shows). */
        fun onReward(ecpm: String) {}

        /**
         * Called with the ad id on load in the splash, reward and splash-page flows, and on
         * completion in the bidding reward flow. It gets "0" when every bidding slot is disabled.
         */
        fun onSuccess(adId: String?)

        /**
         * Receives -1 when the SDK is not initialised; otherwise it gets the code and message
         * reported by the SDK listener.
         */
        fun onFail(errorCode: Int, errorMsg: String)
    }
}
