/*
 * Checks AdNewHelper's show and preload calls before and after TTAdSdk.init: the order of listener
 * callbacks, the LoadingDialog, and the shared ad queues in JlRewardAdMgr, SplashAdCache and
 * InterFullAd. The AdConfig switches decide whether a bidding show plays a reward ad or a
 * full-screen ad. All of this state is static, so setUp resets every piece of it before each test.
 * Tests then call idle() so that the posted load results reach the listener before anything is
 * asserted.
 */
package com.brivalio.ad.utils

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.garrilix.adnew.ad.reward.JlRewardAdMgr
import com.garrilix.common.app.AnalyticsPage
import com.garrilix.common.dialog.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AdConfig
import unnamed.InterFullAd
import unnamed.SplashAdCache
import unnamed.interFullAdId
import unnamed.msdkRewardVideoId
import unnamed.rewardAdId
import unnamed.splashAdId
import unnamed.splashInterFullAdId

@RunWith(RobolectricTestRunner::class)
class AdNewHelperTest {
    private lateinit var activity: Activity

    /**
     * Logs each callback as one string in call order, so a test can compare the whole sequence at
     * once; a null adId is logged as "success null".
     */
    private class Recorder : AdNewHelper.AdShowListener {
        val events = mutableListOf<String>()
        override fun onShow() { events += "show" }
        override fun onSuccess(adId: String?) { events += "success $adId" }
        override fun onFail(errorCode: Int, errorMsg: String) { events += "fail $errorCode $errorMsg" }
    }

    /**
     * Runs every task queued on the paused main looper; without it, asynchronous loads and their
     * callbacks would not have run yet.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun initSdk() = TTAdSdk.init(RuntimeEnvironment.getApplication(), TTAdConfig.Builder().appId("test").build())

    /**
     * Throws rather than returning false if no dialog has been created yet, because a null result
     * cannot be cast to LoadingDialog.
     */
    private fun dialogShowing() = (ShadowDialog.getLatestDialog() as LoadingDialog).isShowing

    @Before
    fun setUp() {
        // the SDK keeps its init across tests in this JVM: each test starts uninitialised
        TTAdSdk::class.java.getDeclaredField("initialised").apply { isAccessible = true }.setBoolean(null, false)
        // Emptying the queues stops an ad cached by an earlier test from satisfying a show here
        // without a load.
        JlRewardAdMgr.cacheQueues.clear()
        SplashAdCache.adQueues.clear()
        InterFullAd.queues.clear()
        // These three switches choose between reward and full-screen ads in showBiddingRewardAd;
        // zero, false and zero give the reward path.
        AdConfig.rewardGoldAdSwitch = 0
        AdConfig.isUse_mix_ad = false
        AdConfig.adQbspSwitch = 0
        // A reward ad sets these flags, so they must start false for the check in the bidding test
        // to mean anything.
        AnalyticsPage.rewardFlag = false
        AnalyticsPage.isAdShowing = false
        // The activity is built only after the statics are reset, so nothing it starts sees state
        // left over from an earlier test.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun beforeInitShowsFailAndPreloadsDoNothing() {
        val r = Recorder()
        AdNewHelper.showSplashAd(activity, "t", r)
        AdNewHelper.showRewardAd(activity, "t", r)
        AdNewHelper.showUnlockRewardAd(activity, "t", listener = r)
        AdNewHelper.showBiddingRewardAd(activity, "t", callback = r)
        AdNewHelper.showSplashPageAd(activity, "t", r)
        AdNewHelper.preloadRewardVideo(activity)
        AdNewHelper.preloadBiddingRewardAndFull(activity)
        AdNewHelper.preloadSplashBidding(activity)
        AdNewHelper.preloadSplashPage(activity)
        idle()
        // Each of the five shows fails exactly once with code -1 and the fixed message, and the
        // four preloads add no events at all.
        assertEquals(List(5) { "fail -1 sdk未初始化成功" }, r.events)
        assertTrue((JlRewardAdMgr.cacheQueues.values + SplashAdCache.adQueues.values + InterFullAd.queues.values).all { it.isEmpty() })
        // No loading dialog is ever created while the SDK is uninitialised.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun rewardAdShowsWithTheDialogCachesTheNextAndFailsWithTheSdksCode() {
        initSdk()
        val r = Recorder()
        AdNewHelper.showRewardAd(activity, "t", r)
        // The dialog is already visible before the looper runs, so it goes up before the load
        // starts.
        assertTrue(dialogShowing())
        idle()
        // For showRewardAd, success with the reward slot id comes before show.
        assertEquals(listOf("success ${msdkRewardVideoId()}", "show"), r.events)
        assertFalse(dialogShowing())
        // After the show, exactly one more ad for the same slot is waiting in the queue.
        assertEquals(1, JlRewardAdMgr.cacheQueues[msdkRewardVideoId()]!!.size)

        // With the queue cleared, the next show must load, and failNextLoad makes that load fail.
        JlRewardAdMgr.cacheQueues.clear()
        TTAdSdk.failNextLoad(40001, "no fill")
        val f = Recorder()
        AdNewHelper.showRewardAd(activity, "t", f)
        idle()
        // The SDK's own code and message reach onFail unchanged.
        assertEquals(listOf("fail 40001 no fill"), f.events)
        assertFalse(dialogShowing())
    }

    @Test
    fun biddingRewardSucceedsOnCompletionAndOnlyARewardAdSetsTheFlags() {
        initSdk()
        val r = Recorder()
        AdNewHelper.showBiddingRewardAd(activity, "t", true, r)
        idle()
        // Unlike showRewardAd, showBiddingRewardAd reports show first and success only afterwards.
        assertEquals(listOf("show", "success ${msdkRewardVideoId()}"), r.events)
        // Both flags are set only when the reward ad path plays.
        assertTrue(AnalyticsPage.rewardFlag && AnalyticsPage.isAdShowing)

        AnalyticsPage.rewardFlag = false
        AnalyticsPage.isAdShowing = false
        // With all three switches set, the full-screen ad plays under interFullAdId and neither
        // flag is touched.
        AdConfig.rewardGoldAdSwitch = 1 // full-screen only
        AdConfig.isUse_mix_ad = true
        AdConfig.adQbspSwitch = 1
        val f = Recorder()
        AdNewHelper.showBiddingRewardAd(activity, "t", true, f)
        idle()
        assertEquals(listOf("show", "success ${interFullAdId()}"), f.events)
        assertFalse(AnalyticsPage.rewardFlag || AnalyticsPage.isAdShowing)

        // With isUse_mix_ad off while rewardGoldAdSwitch stays 1, no ad runs: "success 0" arrives
        // synchronously, since no idle() happens before the assert.
        AdConfig.isUse_mix_ad = false // every slot off
        val d = Recorder()
        AdNewHelper.showBiddingRewardAd(activity, "t", true, d)
        assertEquals(listOf("success 0"), d.events)
    }

    @Test
    fun splashAdsLoadAndShow() {
        initSdk()
        val s = Recorder()
        AdNewHelper.showSplashAd(activity, "t", s)
        idle()
        val p = Recorder()
        AdNewHelper.showSplashPageAd(activity, "t", p)
        idle()
        // Both splash entry points load under splashAdId and report success before show.
        assertEquals(listOf("success ${splashAdId()}", "show"), s.events)
        assertEquals(listOf("success ${splashAdId()}", "show"), p.events)
    }

    @Test
    fun preloadsFillTheCachesTheNextShowsUse() {
        initSdk()
        AdNewHelper.preloadRewardVideo(activity)
        AdNewHelper.preloadBiddingRewardAndFull(activity)
        AdNewHelper.preloadSplashBidding(activity)
        AdNewHelper.preloadSplashPage(activity)
        idle()
        // peek keeps a reference to each cached ad without removing it, so the test can later
        // check that a show consumed that same object.
        val reward = JlRewardAdMgr.cacheQueues[msdkRewardVideoId()]!!.peek()!!
        val splash = SplashAdCache.adQueues[splashAdId()]!!.peek()!!
        val full = InterFullAd.queues[interFullAdId()]!!.peek()!!
        // The bidding preload and the splash preload each also fill a second queue, so five queues
        // in all hold one ad.
        listOf(JlRewardAdMgr.cacheQueues[rewardAdId()], InterFullAd.queues[splashInterFullAdId()]).forEach { assertEquals(1, it!!.size) }

        AdNewHelper.showRewardAd(activity, "t", Recorder())
        AdNewHelper.showSplashPageAd(activity, "t", Recorder())
        idle()
        // State 3 on the peeked reward and splash objects shows that the shows used the preloaded
        // ads rather than fresh loads.
        assertEquals(3, reward.state) // shown
        assertEquals(3, splash.state)
        val s = Recorder()
        AdNewHelper.showSplashAd(activity, "t", s)
        // The success arrives before any idle(), so it came from an ad already in a queue.
        assertEquals(listOf("success ${splashAdId()}"), s.events) // at once: no load was needed
        AdConfig.rewardGoldAdSwitch = 1
        AdConfig.isUse_mix_ad = true
        AdConfig.adQbspSwitch = 1
        AdNewHelper.showBiddingRewardAd(activity, "t", true, Recorder())
        idle()
        // With the full-screen switches on, the bidding show consumes the preloaded interstitial.
        assertEquals(3, full.state)
    }
}
