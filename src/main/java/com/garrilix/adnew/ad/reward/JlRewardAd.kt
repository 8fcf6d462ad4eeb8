/*
 * Wraps a single rewarded-video ad from the TTAdSdk mediation layer, from load through show.
 * loadAd builds an AdSlot, sets state 1 and starts the request. loadListener then keeps the
 * returned ad. On the cached callback that carries the ad, it sets state 2, records the load time
 * and notifies the BaseAd load listener. showAd attaches interactionListener and displays the ad,
 * and that listener forwards show, click, error and close events to callback. Callers are expected
 * to wait for load success before calling showAd, and to set callback first, or the events are
 * only logged.
 */
package com.garrilix.adnew.ad.reward

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.adnew.ad.constans.AdType
import com.garrilix.adnew.ad.exception.JlAdException
import unnamed.BaseAd
import unnamed.GromoreExtra

/**
 *  AdState     -1错误 1加载中 2加载成功 3展示
 */
class JlRewardAd private constructor(
    private val mediaId: String,
    private val userConfig: RewardUserConfig?,
) : BaseAd() {

    private val tag = "JLAd-JlRewardAd"
    var rewardVideoAd: TTRewardVideoAd? = null

    /**
     * Only onRewardArrived sets this, and nothing resets it. onAdClose reads it to choose which
     * reward callback to fire.
     */
    var rewarded = false

    /**
     * The caller sets this before showAd, as JlRewardAdMgr.presentAd does. While it is null,
     * interaction events are only logged.
     */
    var callback: RewardAdListener? = null

    /**
     * This listener is attached to the ad only in showAd, so it receives nothing before the ad is
     * shown.
     */
    private var interactionListener = object : TTRewardVideoAd.RewardAdInteractionListener {
        override fun onAdShow() {
            setState(3)
            callback?.onShow(this@JlRewardAd)
        }

        override fun onAdVideoBarClick() {
            Log.d(tag, "onAdVideoBarClick() called")
            callback?.onVideoBarClick(this@JlRewardAd)
        }

        override fun onAdClose() {
            Log.d(tag, "onAdClose() called")

            // onClose gets the flag first, and then exactly one of onRewarded or onNotRewarded
            // follows. For example, if a reward arrived during playback, the caller sees
            // onClose(ad, true) and then onRewarded(ad).
            callback?.onClose(this@JlRewardAd, rewarded)
            if (rewarded) {
                callback?.onRewarded(this@JlRewardAd)
            } else {
                callback?.onNotRewarded(this@JlRewardAd)
            }
        }

        override fun onVideoComplete() {
            Log.d(tag, "onVideoComplete() called")
        }

        override fun onVideoError() {
            Log.d(tag, "onVideoError() called")
            // Playback errors reach the caller with code -1 and a fixed message. The state is left
            // unchanged.
            callback?.onFail(-1, "onVideoError")
        }

        override fun onRewardVerify(
            p0: Boolean,
            p1: Int,
            p2: String?,
            p3: Int,
            p4: String?
        ) {
            Log.d(
                tag,
                "onRewardVerify() called with: p0 = $p0, p1 = $p1, p2 = $p2, p3 = $p3, p4 = $p4"
            )
        }

        override fun onRewardArrived(
            p0: Boolean,
            p1: Int,
            p2: Bundle?
        ) {
            Log.d(tag, "onRewardArrived() called with: p0 = $p0, p1 = $p1, p2 = $p2")
            // The reward is only recorded here. The caller learns of it when the ad closes.
            rewarded = true
        }

        override fun onSkippedVideo() {
            Log.d(tag, "onSkippedVideo() called")
        }

    }

    override fun getAdType(): String {
        return AdType.REWARD.name
    }

    fun loadAd(context: Context) {
        // State 1 means a request is already in flight, so a repeat call sends no second request.
        // States -1, 2 and 3 all allow a new load.
        if (state == 1)
            return
        // 1. 构建广告请求对象 AdSlot
        val adSlot: AdSlot = AdSlot.Builder()
            // 设置用户 ID
            .setUserID(userConfig?.userId)
            // 设置广告位 ID
            .setCodeId(mediaId)
            // 设置加载类型
            .setAdLoadType(TTAdLoadType.LOAD)
            // 激励广告的名称
            .setRewardName("金币")
            // 设置用户奖励数
            .setRewardAmount(3)
            // 设置广告的方向
            .setOrientation(1)
            // 设置扩展参数
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setVolume(0f)
                    .setBidNotify(true)
                    .setUseSurfaceView(false)
                    .setExtraObject("pangle", "pangle media_extra")
                    .setExtraObject("gdt", "gdt custom data")
                    .setExtraObject("ks", "ks custom data")
                    .setExtraObject("gromoreExtra", GromoreExtra.extra())
                    .build()
            )
            .build()
        // 2. 构建TT广告加载对象 TTAdNative
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(context)
        // 3. TTAdNative 使用 AdSlot 加载广告
        // 设置广告的加载监听器
        setState(1)
        // loadListener is declared further down, but property initializers run during
        // construction, so it is set before loadAd can be called.
        ttAdNative.loadRewardVideoAd(adSlot, loadListener)
    }

    private var loadListener: TTAdNative.RewardVideoAdListener = object : TTAdNative.RewardVideoAdListener {
        override fun onError(code: Int, s: String) {
            Log.i(tag, "reward load fail: errCode: $code, errMsg: $s")
            setState(-1)
            getAdLoadListener()?.onLoadError(JlAdException(code, s))
        }

        // This stores the ad but neither sets state 2 nor notifies. Success is reported only by
        // the cached overload that carries the ad.
        override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
            Log.i(tag, "reward load success")
            rewardVideoAd = ttRewardVideoAd
        }

        // The overload without an argument only logs, and the one below does the real work.
        override fun onRewardVideoCached() {
            Log.i(tag, "reward cached success")
        }

        override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
            Log.i(tag, "reward cached success 2")
            rewardVideoAd = ttRewardVideoAd
            setState(2)
            // toString subtracts this timestamp from the current time to report the cache age.
            setLoadTime(System.currentTimeMillis())
            getAdLoadListener()?.onLoadSuccess()
        }

    }

    fun isReady(): Boolean {
        // Returns false until an ad has loaded, and also when the ad has no mediation manager.
        return rewardVideoAd?.mediationManager?.isReady ?: false
    }

    /**
     * Both eCPM getters return null until an ad has loaded.
     */
    override fun getBestEcpm(): MediationAdEcpmInfo? {
        return rewardVideoAd?.mediationManager?.bestEcpm
    }

    override fun getShowEcpm(): MediationAdEcpmInfo? {
        return rewardVideoAd?.mediationManager?.showEcpm
    }

    override fun toString(): String {
        // Returns an empty string when no ad has loaded. The shown ecpm is null until the ad is
        // shown. The cache age is in milliseconds since caching, so 90000 means 90 s.
        val builder = StringBuilder()
        rewardVideoAd?.let {
            builder.append("AdName:${it.mediationManager.bestEcpm.sdkName}")
            builder.appendLine()
            builder.append("预测Ecpm：${it.mediationManager.bestEcpm.ecpm}")
            builder.appendLine()
            builder.append("展示的Ecpm：${it.mediationManager.showEcpm?.ecpm}")
            builder.appendLine()
            builder.append("缓存时长：${System.currentTimeMillis() - getLoadTime()}")
            builder.appendLine()
            builder.append("isReady()：${isReady()}")
            builder.appendLine()
        }
        return builder.toString()
    }

    fun showAd(activity: Activity) {
        // If no ad has loaded, both calls are skipped silently and no callback fires.
        rewardVideoAd?.setRewardAdInteractionListener(interactionListener)
        rewardVideoAd?.showRewardVideoAd(activity)
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to get an instance.
         */
        fun create(mediaId: String, userConfig: RewardUserConfig?): JlRewardAd {
            return JlRewardAd(mediaId, userConfig)
        }
    }

    interface RewardAdListener {
        fun onFail(code: Int, msg: String)
        fun onShow(ad: JlRewardAd)
        fun onVideoBarClick(ad: JlRewardAd)
        fun onClose(ad: JlRewardAd, rewarded: Boolean)
        fun onRewarded(ad: JlRewardAd)
        /**
         * This has an empty default body, so implementers may leave it out. The JlRewardAdMgr
         * adapter does.
         */
        fun onNotRewarded(ad: JlRewardAd) {
        }

    }
}
