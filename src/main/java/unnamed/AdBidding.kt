/*
 * Runs ad bidding. Each Bidder wraps one ad source in three functions: fill its cache, take a
 * ready ad, and return an ad to its queue. bid asks every bidder at once and waits for all to
 * answer. finish then picks the highest ecpm, returns the others to their queues and shows the
 * winner through show, which maps each ad type's own callbacks onto the BiddingListener. reward,
 * splash and full build the bidders for the three sources.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.garrilix.adnew.ad.exception.JlAdException
import com.garrilix.adnew.ad.reward.JlRewardAd
import com.garrilix.adnew.ad.reward.JlRewardAdMgr
import com.garrilix.adnew.ad.reward.RewardUserConfig

/** One bidder: fills its cache, hands over a ready ad (cached or newly loaded), takes back a loser. */
class Bidder(
    val cache: (Context) -> Unit,
    val take: (Activity, (BaseAd?, JlAdException?) -> Unit) -> Unit,
    val putBack: (BaseAd) -> Unit,
)

/** The bidding of the Ri and Sri ads: every bidder loads, the highest ecpm shows, the rest stay cached. */
object AdBidding {
    const val ALL_DISABLED_CODE = -100099
    const val ALL_DISABLED_MSG = "广告位已全部禁用，请检查option配置是否正确"

    fun reward(mediaId: String, userId: String?): Bidder {
        val config = RewardUserConfig(userId)
        // One config object serves both caching and taking; putBack casts to this source's own ad
        // type, so an ad must go back to the bidder that produced it.
        return Bidder(
            { JlRewardAdMgr.cacheAd(mediaId, 1, it, config) },
            { activity, block -> JlRewardAdMgr.loadOrShow(mediaId, activity, config) { _, ad, e -> block(ad, e) } },
            { JlRewardAdMgr.cacheQueues[mediaId]?.offer(it as JlRewardAd) })
    }

    fun splash(mediaId: String, userId: String?): Bidder {
        val config = AdSlotConfig(userId)
        return Bidder(
            { SplashAdCache.cacheAd(mediaId, 1, it, config) },
            { activity, block -> SplashAdCache.showAd(mediaId, activity, config) { _, ad, e -> block(ad, e) } },
            { SplashAdCache.adQueues[mediaId]?.offer(it as SplashAd) })
    }

    fun full(mediaId: String, userId: String?) = Bidder(
        { InterFullAd.cache(mediaId, it, userId) },
        { activity, block -> InterFullAd.take(mediaId, activity, userId, block) },
        { InterFullAd.queue(mediaId).offer(it as InterFullAd) })

    fun bid(activity: Activity, bidders: List<Bidder>, listener: BiddingListener) {
        // With no bidders, the listener fails at once with ALL_DISABLED_CODE and onAdLoading is
        // never called.
        if (bidders.isEmpty()) return listener.onFail(ALL_DISABLED_CODE, ALL_DISABLED_MSG)
        listener.onAdLoading()
        val start = System.currentTimeMillis()
        val loaded = mutableListOf<Pair<Bidder, BaseAd>>()
        var error: JlAdException? = null
        // left counts the bidders yet to answer, so each take callback must answer once for finish
        // to run; with three bidders, answers bring it to 2, 1, then 0.
        var left = bidders.size
        for (bidder in bidders) {
            // When several bidders fail, only the last error is kept.
            bidder.take(activity) { ad, e ->
                if (ad != null) loaded.add(bidder to ad) else error = e
                if (--left == 0) finish(activity, loaded, error, System.currentTimeMillis() - start, listener)
            }
        }
    }

    private fun finish(
        activity: Activity,
        loaded: List<Pair<Bidder, BaseAd>>,
        error: JlAdException?,
        took: Long,
        listener: BiddingListener,
    ) {
        // On a tie the pair loaded first wins; with nothing loaded, the last error's code and
        // message are reported, or -1 and a fixed message.
        val best = loaded.maxByOrNull { it.second.ecpm }
            ?: return listener.onFail(error?.code ?: -1, error?.msg ?: "加载失败了")
        // Comparing by identity returns every ad except the winner.
        loaded.filter { it !== best }.forEach { (bidder, ad) -> bidder.putBack(ad) }
        val ad = best.second
        // The flag tells whether the whole bidding took longer than SplashAd.LOAD_TIMEOUT.
        listener.onAdLoaded(ad, took > SplashAd.LOAD_TIMEOUT)
        // If the page closed during loading, the winner goes back to its queue instead of being
        // shown.
        if (!ActivityUtils.isActivityValid(activity)) {
            best.first.putBack(ad)
            return listener.onFail(-1, "页面已关闭")
        }
        listener.onBeforeAdShow(ad)
        show(activity, ad, listener)
    }

    private fun show(activity: Activity, ad: BaseAd, listener: BiddingListener) {
        // Only these three ad types are shown.
        when (ad) {
            is JlRewardAd -> {
                ad.callback = object : JlRewardAd.RewardAdListener {
                    override fun onFail(code: Int, msg: String) = listener.onFail(code, msg)
                    override fun onShow(ad: JlRewardAd) = listener.onAdShow(ad)
                    override fun onVideoBarClick(ad: JlRewardAd) = listener.onAdClicked(ad)
                    // The rewarded flag is not passed on; the reward reaches the listener through
                    // onRewarded.
                    override fun onClose(ad: JlRewardAd, rewarded: Boolean) = listener.onAdClosed(ad)
                    override fun onRewarded(ad: JlRewardAd) = listener.onAdComplete(ad)
                }
                ad.showAd(activity)
            }

            is InterFullAd -> ad.show(activity, object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                override fun onAdShow() = listener.onAdShow(ad)
                override fun onAdVideoBarClick() = listener.onAdClicked(ad)
                override fun onVideoComplete() = listener.onAdComplete(ad)
                override fun onAdClose() = listener.onAdClosed(ad)
                // A skip reports nothing, so only close ends the ad for the listener.
                override fun onSkippedVideo() {}
            })

            is SplashAd -> ad.show(activity, object : CSJSplashAd.SplashAdListener {
                override fun onSplashAdShow(splashAd: CSJSplashAd) = listener.onAdShow(ad)
                override fun onSplashAdClick(splashAd: CSJSplashAd) = listener.onAdClicked(ad)
                override fun onSplashAdClose(splashAd: CSJSplashAd, closeType: Int) = listener.onAdClosed(ad)
            })
        }
    }
}
