/*
 * Robolectric tests of the reward and splash ad queues, run against the TTAdSdk used here, which
 * offers failNextLoad and skipNextShow to steer the next call. SDK answers are expected as
 * main-looper tasks, so each step runs idle() before anything is checked. setUp empties both
 * static queue maps so that no test sees ads cached by an earlier one. The tests check that an
 * unshown cached ad is served first, that a shown one is dropped and a fresh load answers instead,
 * the order of reward callbacks, and how a failed load reaches the caller.
 */
package com.garrilix.adnew.ad.reward

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.garrilix.adnew.ad.exception.JlAdException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SplashAd
import unnamed.SplashAdCache
import unnamed.SplashAdHolder
import unnamed.SpUtils

@RunWith(RobolectricTestRunner::class)
class AdCacheTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: Activity

    /**
     * Runs every task queued on the paused main looper, where the load and show callbacks are
     * expected to land.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        TTAdSdk.init(app, TTAdConfig.Builder().appId("test").build())
        // Both queue maps are static, so entries would otherwise carry over between tests.
        JlRewardAdMgr.cacheQueues.clear()
        SplashAdCache.adQueues.clear()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun rewardQueueServesAReadyAdFirstDropsAShownOneAndLoadsWhenEmpty() {
        // Asks for one "r" ad; after idle the queue holds that single ad.
        JlRewardAdMgr.cacheAd("r", 1, app, null)
        idle()
        JlRewardAdMgr.cacheAd("r", 1, app, null) // the queue is full: no load
        idle()
        val cached = JlRewardAdMgr.cacheQueues["r"]!!.single()
        assertTrue(cached.toString().contains("展示的Ecpm：null")) // not shown yet
        val got = mutableListOf<JlRewardAd?>()
        // A cached ad is handed over synchronously, which is why assertSame runs with no idle() in
        // between.
        JlRewardAdMgr.loadOrShow("r", activity, null) { _, ad, _ -> got += ad }
        assertSame(cached, got.single())

        // Shows the ad so that it counts as shown, then puts it back into the queue to check that
        // a shown ad is not served again.
        cached.showAd(activity)
        idle()
        JlRewardAdMgr.cacheQueues["r"]!!.offer(cached)
        JlRewardAdMgr.loadOrShow("r", activity, null) { _, ad, _ -> got += ad }
        // The shown ad is taken off the queue at once, but no answer has arrived yet (size 1); the
        // replacement load answers only after idle().
        assertTrue(JlRewardAdMgr.cacheQueues["r"]!!.isEmpty())
        assertEquals(1, got.size)
        idle()
        assertNotSame(cached, got[1])
    }

    @Test
    fun rewardShowTellsRewardedOrNotOnCloseAndTheSdksFailure() {
        val events = mutableListOf<String>()
        val callback = object : JlRewardAdMgr.RewardCallback {
            override fun onReady() { events += "ready" }
            override fun onFail(code: Int, msg: String) { events += "fail $code $msg" }
            override fun onShow(ad: JlRewardAd) { events += "show" }
            override fun onVideoBarClick(ad: JlRewardAd) {}
            override fun onClose(ad: JlRewardAd, rewarded: Boolean) { events += "close $rewarded" }
            override fun onRewarded(ad: JlRewardAd) { events += "rewarded" }
        }
        // The first show runs normally. The second show, after skipNextShow, is expected to close
        // unrewarded. The third, after failNextLoad, only reports onFail with the SDK's code and
        // message.
        JlRewardAdMgr.show("r", activity, null, callback)
        idle()
        TTAdSdk.skipNextShow()
        JlRewardAdMgr.show("r", activity, null, callback)
        idle()
        TTAdSdk.failNextLoad(40001, "no fill")
        JlRewardAdMgr.show("r", activity, null, callback)
        idle()
        // The expected order puts onClose (with its rewarded flag) ahead of onRewarded, and a
        // failed load sends no "ready" or "show".
        assertEquals(listOf("ready", "show", "close true", "rewarded", "ready", "show", "close false", "fail 40001 no fill"), events)
    }

    @Test
    fun splashQueueServesAReadyAdFirstDropsAShownOneAndLoadsWhenEmpty() {
        SplashAdCache.cacheAd("s", 1, app, null)
        idle()
        // After cacheAd with count 1 and idle(), the "s" queue holds exactly one splash ad.
        val cached = SplashAdCache.adQueues["s"]!!.single()
        val got = mutableListOf<SplashAd?>()
        SplashAdCache.showAd("s", activity, null) { _, ad, _ -> got += ad }
        assertSame(cached, got.single())

        // The listener ignores every event; only the ad's shown state matters for the queue check
        // that follows.
        cached.show(activity, object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd) {}
            override fun onSplashAdClick(ad: CSJSplashAd) {}
            override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {}
        })
        idle()
        SplashAdCache.adQueues["s"]!!.offer(cached)
        SplashAdCache.showAd("s", activity, null) { _, ad, _ -> got += ad }
        idle()
        // The shown ad put back into the queue is passed over, and a newly loaded ad answers after
        // idle().
        assertNotSame(cached, got[1])

        var error: JlAdException? = null
        TTAdSdk.failNextLoad(40002, "timeout")
        // A failed splash load is expected to reach the callback as a JlAdException that carries
        // the SDK's error code.
        SplashAdCache.showAd("s", activity, null) { _, _, e -> error = e }
        idle()
        assertEquals(40002, error!!.code)
    }

    @Test
    fun splashHolderKeepsTheAdAndTellsItsListener() {
        var cachedCalls = 0
        // The listener is set before the load, so the call from cacheSplashAd is counted.
        SplashAdHolder.setCacheListener(object : SplashAdHolder.SplashCacheListener {
            override fun onAdCached() { cachedCalls++ }
            override fun onAdExpired() {}
        })
        // Loads a splash ad straight through the SDK with a 3500 timeout; a successful load hands
        // the ad to SplashAdHolder.cacheSplashAd.
        TTAdSdk.getAdManager().createAdNative(app).loadSplashAd(AdSlot.Builder().setCodeId("s").build(),
            object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadSuccess(ad: CSJSplashAd) = SplashAdHolder.cacheSplashAd(ad)
                override fun onSplashLoadFail(error: CSJAdError) {}
                override fun onSplashRenderSuccess(ad: CSJSplashAd) {}
                override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {}
            }, 3500)
        idle()
        assertEquals(1, cachedCalls)
        assertTrue(SplashAdHolder.getCachedAd() != null)
        // cacheSplashAd is expected to record a positive "cache_time" in SpUtils.
        assertTrue(SpUtils.getLong("cache_time") > 0)
    }
}
