/*
 * Tests VideoShowUtil in four areas: member-state updates posted on EventBus, the open counter in
 * SpUtils that triggers an interstitial every ad_count_cp-th open, removal of other days'
 * "_Day_watch" keys at start-up, and horizontal scroll-end detection. setUp resets AppConfig, the
 * counter key and the SDK's initialised flag, because all three outlive a single test.
 */
package com.brivalio.ad.utils

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.HorizontalScrollView
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.garrilix.common.event.MemberStateEvent
import com.garrilix.common.utils.DateUtils
import com.garrilix.common.utils.JsonUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.internal.bytecode.RobolectricInternals
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import unnamed.*

// instrumented: a test runs the object's start-up code again
@Config(instrumentedPackages = ["com.brivalio.ad.utils"])
@RunWith(RobolectricTestRunner::class)
class VideoShowUtilTest {
    // Subscribes to MemberStateEvent and records each posted state in order.
    class Counter {
        val states = mutableListOf<Int>()
        @Subscribe fun on(e: MemberStateEvent) { states += e.memberState }
    }

    // Every other AppConfig field keeps its default; only ad_count_cp is set.
    private fun config(cp: Int) { AppConfig.instance = JsonUtils.fromJson("""{"ad_ctrl_config":{"ad_count_cp":$cp}}""", AppConfig::class.java)!! }

    // Clears the SDK's private static initialised flag by reflection so that the next ad load
    // fails.
    private fun sdkOff() = TTAdSdk::class.java.getDeclaredField("initialised").apply { isAccessible = true }.setBoolean(null, false)

    @Before
    fun setUp() {
        AppConfig.instance = AppConfig()
        SpUtils.remove("KEY_LOOK_AD_NUM")
        sdkOff()
    }

    @Test
    fun memberStateIsStoredAndPostedOnlyOnARealChange() {
        val counter = Counter()
        EventBus.getDefault().register(counter)
        // Starting from 0, only the 0→1 step posts an event: the repeated 1 and the invalid -1
        // change nothing.
        listOf(0, 1, 1, -1).forEach(VideoShowUtil::updateMemberState) // 0 is the start, -1 invalid
        assertEquals(1, AppConfig.instance.short_play_config.is_member)
        VideoShowUtil.updateMemberState(0)
        EventBus.getDefault().unregister(counter)
        // Exactly two events arrive, for 0→1 and then 1→0.
        assertEquals(listOf(1, 0), counter.states)
        assertEquals(0, AppConfig.instance.short_play_config.is_member)
    }

    @Test
    fun everyAdCountCpThOpenShowsTheInterstitialAndZeroTurnsItOff() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Each iteration counts as one open, and idle() lets that open's ad show and log.
        fun open(times: Int) = repeat(times) {
            VideoShowUtil.checkShowInterFullAdByAdNum(activity)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Counts the log lines reporting the interstitial module as shown.
        fun shows() = ShadowLog.getLogsForTag(BiddingListener.TAG).count { it.msg.matches(Regex("插屏10014: .* shown")) }
        TTAdSdk.init(RuntimeEnvironment.getApplication(), TTAdConfig.Builder().appId("test").build())
        config(3)
        open(2)
        assertEquals(0, shows())
        open(4)
        // With cp 3 and six opens in total, the ad shows on opens 3 and 6 only.
        assertEquals(2, shows()) // opens 3 and 6
        config(0)
        open(3)
        assertEquals(2, shows())
        // cp 0 shows nothing, yet every open still counts: 2 + 4 + 3 = 9.
        assertEquals(9, VideoShowUtil.getLookAdNum())

        sdkOff()
        config(1)
        // With cp 1 the first open tries to show an ad, and with the SDK off that failure ends in
        // a toast.
        open(1)
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun startUpRemovesOnlyOtherDaysDayKeys() {
        // Today's key is the current date as yyyy-MM-dd followed by "_Day_watch".
        val today = DateUtils.format("yyyy-MM-dd") + "_Day_watch"
        val kept = listOf(today, "note_Day_watch", "KEY_LOOK_DRAMA_NUM")
        val all = kept + "2000-01-01_Day_watch"
        all.forEach { SpUtils.putInt(it, 1) }
        // Re-runs VideoShowUtil's static initialiser. Only the key dated another day is removed; a
        // non-date prefix with the same suffix is kept, and so is an unrelated key.
        RobolectricInternals.performStaticInitialization(VideoShowUtil::class.java)
        // Intersecting with the test's own keys ignores anything else in the store.
        assertEquals(kept.toSet(), SpUtils.getAllKeys().intersect(all))
    }

    @Test
    fun scrolledToEndOnlyAtTheLastPixel() {
        val view = HorizontalScrollView(RuntimeEnvironment.getApplication())
        view.setPadding(20, 0, 0, 0)
        view.addView(View(view.context).apply { minimumWidth = 1000 })
        // The child is 1000 px wide and the viewport 300 minus 20 px of left padding, so the
        // furthest scroll is 1000 − 280 = 720.
        view.measure(MeasureSpec.EXACTLY or 300, MeasureSpec.EXACTLY or 50)
        view.layout(0, 0, 300, 50)
        view.scrollTo(719, 0)
        // 719 is one pixel short, so isScrolledToEnd is true only at exactly 720.
        assertFalse(VideoShowUtil.isScrolledToEnd(view))
        view.scrollTo(720, 0)
        assertTrue(VideoShowUtil.isScrolledToEnd(view))
    }
}
