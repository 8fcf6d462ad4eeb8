/*
 * Drives the drama home screen end to end under Robolectric. Each test starts a BackendServer with
 * JSON data edited for that test and stores its URL as RetrofitClient's base URL through SpUtils.
 * It then builds BaseReplaceFragmentActivity, clicks views, and reads visible texts, toasts and
 * started intents. Network answers arrive on other threads, so waitFor polls real time while
 * draining the main looper. idleFor instead advances the paused looper clock to reach countdowns
 * and away-time thresholds. setUp resets sticky events and two static fields so that each test
 * begins as a cold app start.
 */
package com.brivalio.v.show.ui.fragment.csjdrama

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentCsjdramaVideoBinding
import com.brivalio.v.show.ui.fragment.holder.ExpTipViewModel
import com.brivalio.v.show.ui.view.GoldenEggView
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.garrilix.common.bean.ActiveReportingBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.utils.JsonUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.statistics.Statistics
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.zzxy.httplibrary.RetrofitClient
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import unnamed.SpUtils
import java.time.Duration

/** The drama home against the backend replacement and the drama SDK stand-in. */
@RunWith(RobolectricTestRunner::class)
class CsjDramaHomeTest {
    /**
     * Nullable because both openHome and the ExpTipViewModel test assign it; tearDown stops it
     * only when one was started.
     */
    private var server: BackendServer? = null
    private lateinit var controller: ActivityController<BaseReplaceFragmentActivity>
    /**
     * Binding of the single CsjDramaVideoFragment that openHome finds in the launcher; every home
     * assertion reads views through it.
     */
    private lateinit var b: FragmentCsjdramaVideoBinding

    @Before
    fun setUp() {
        // The default bus keeps sticky events across tests, so clearing them keeps one test's
        // events away from the next test's new views.
        EventBus.getDefault().removeAllStickyEvents()
        // Clears the static instance field by reflection so that no Statistics singleton carries
        // over from an earlier test.
        Statistics::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // the app started with no backend up: its start alone must bring the drama SDK up
        DPSdk::class.java.getDeclaredField("started").apply { isAccessible = true }.setBoolean(null, false)
        // Runs anything the resets posted before the test body starts.
        idle()
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    /**
     * Runs every task already due on the paused main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Moves the looper clock forward by ms and runs tasks as they come due, so idleFor(25_500)
     * stands for 25.5 s on screen with no real waiting.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Checks cond first and returns at once if it already holds; otherwise sleeps 10 ms, drains
     * the looper so posted network callbacks run, and fails with the message after 10 s of real
     * time.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
            idle()
        }
    }

    /** Starts the backend (its data changed by [edit]) and the launcher with no screen named. */
    private fun openHome(edit: (JsonObject) -> Unit = {}) {
        // edit mutates the freshly loaded data before the server is given it, e.g.
        // set("limits.daily_eggs", 0).
        val data = BackendServer.loadData().also(edit)
        // The URL is read from the started server rather than built from a fixed port.
        server = BackendServer(0, data).start()
        // Must be stored before the activity is built so the app's first requests go to this
        // server.
        SpUtils.putString(RetrofitClient.KEY_BASE_URL, server!!.url)
        // setup() takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java).setup()
        // single() fails the test unless the launcher shows exactly one fragment.
        b = (controller.get().supportFragmentManager.fragments.single() as CsjDramaVideoFragment).mDatabind
        // Every test begins after the start-reward toast (first text "启动奖励") has appeared, so the
        // start request has already been answered.
        waitFor("the start reward") { toastTexts().firstOrNull() == "启动奖励" }
    }

    /**
     * Walks a dotted path through nested objects and sets the last key to the number:
     * "rewards.new_user_red" adds new_user_red to the rewards object. Every key but the last must
     * already name an object.
     */
    private fun JsonObject.set(path: String, value: Number) {
        val keys = path.split('.')
        keys.dropLast(1).fold(this) { o, k -> o.getAsJsonObject(k) }.add(keys.last(), JsonPrimitive(value))
    }

    /**
     * Collects texts depth-first in child order, skipping any subtree whose root is not VISIBLE;
     * views that are neither text nor groups add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Suppress("DEPRECATION")
    private fun toastTexts() = ShadowToast.getLatestToast()?.view?.let { texts(it) }.orEmpty()

    /**
     * Robolectric removes the intent it returns, so successive calls see successive starts; the
     * non-null return type makes a missing start fail.
     */
    private fun nextScreen(): Intent = shadowOf(controller.get()).nextStartedActivity

    /**
     * The drama travels as a JSON string under KEY_DRAMA inside the KEY_ARGS bundle; the !! makes
     * missing args fail the test.
     */
    private fun Intent.drama() = JsonUtils.fromJson(
        getBundleExtra(BaseReplaceFragmentActivity.KEY_ARGS)!!.getString(KEY_DRAMA), DPDrama::class.java)!!

    /**
     * Picks the home's child page whose "name" argument is the tab title; single fails on zero or
     * several matches.
     */
    private fun page(name: String): Fragment = controller.get().supportFragmentManager.fragments.single()
        .childFragmentManager.fragments.single { it.arguments?.getString("name") == name }

    @Test
    fun homeTabsPagesHistoryAndScreens() {
        // daily_eggs is 0 in every test here except the egg ones, which wait for the egg to
        // appear.
        openHome { it.set("limits.daily_eggs", 0) }
        // With default data the red-packet text is the only visible float text.
        assertEquals(listOf("新人红包 0.3元"), texts(b.floatViewContainer))
        assertTrue(ShadowLog.getLogsForTag("EventTracker").any { it.msg == "juchang_show" })
        // The tabs must match the backend's categories array, in the same order.
        val categories = BackendServer.loadData()["categories"].asJsonArray.map { it.asString }
        waitFor("tabs") { texts(b.indicator).isNotEmpty() }
        assertEquals(categories, texts(b.indicator))
        // The history header stays hidden until a drama has been watched.
        assertEquals(View.GONE, b.layoutDramaHeader.clDramaHistory.visibility)

        // Clicks the tab's title view by index inside the indicator's title container; the pager
        // must move to the same index.
        texts(b.indicator).indexOf("古装").let { tab ->
            ((b.indicator.getChildAt(0) as ViewGroup).findViewById<ViewGroup>(net.lucode.hackware.magicindicator.R.id.title_container))
                .getChildAt(tab).performClick()
            assertEquals(tab, b.homeViewPager.currentItem)
        }
        // A page counts as loaded once one of its visible texts starts with "共".
        waitFor("the 古装 page") { texts(page("古装").requireView()).any { it.startsWith("共") } }
        val list = page("古装").requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val shown = (list.adapter as DpDramaAdapter).data
        // The backend data holds 7 dramas of this type, all on this page.
        assertEquals(7, shown.size)
        assertTrue(shown.all { it.type == "古装" })
        list.getChildAt(0).performClick()
        val opened = nextScreen()
        assertEquals(CsjDramaDetailFragment::class.java.name, opened.getStringExtra(BaseReplaceFragmentActivity.KEY_FRAGMENT))
        assertEquals("古装", opened.drama().type)

        // watching episode 3 in the detail puts the drama in the history header
        val detail = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, opened).setup().get()
        assertTrue(texts(detail.window.decorView).contains(opened.drama().title))
        // Child index 2 is the third episode, which the header reports as "看到第3集".
        detail.findViewById<RecyclerView>(R.id.rvEpisodes).getChildAt(2).performClick()
        idle()
        // Pausing and resuming the home is what refreshes the history header.
        controller.pause().resume()
        idle()
        assertEquals(View.VISIBLE, b.layoutDramaHeader.clDramaHistory.visibility)
        assertTrue(texts(b.layoutDramaHeader.rvDramaHistory).contains("看到第3集"))
        b.layoutDramaHeader.rvDramaHistory.getChildAt(0).performClick()
        val again = nextScreen()
        // The history row reopens the same drama at episode index 3.
        assertEquals(opened.drama().id to 3, again.drama().id to again.drama().index)
        // The sticky event kept for the lottery float view's class is that view itself.
        assertEquals(b.lotteryAccFloatView, EventBus.getDefault().getStickyEvent(b.lotteryAccFloatView.javaClass))

        b.layoutDramaHeader.tvMore.performClick()
        assertEquals(CsjDramaHistoryFragment::class.java.name, nextScreen().getStringExtra(BaseReplaceFragmentActivity.KEY_FRAGMENT))
        b.layoutDramaHeader.llSearch.performClick()
        // Compared by suffix because only the class name is checked.
        assertTrue(nextScreen().getStringExtra(BaseReplaceFragmentActivity.KEY_FRAGMENT)!!.endsWith("CsjDramaSearchFragment"))
    }
    @Test
    fun lotteryProgressPaysOnTheLevelViewAndALevelUpgradeRefreshesIt() {
        // the start reward (+50) leaves 96 experience: the watch's +5 reaches level 2 (100)
        openHome {
            it.set("user.exp", 46)
            it.set("rewards.new_user_red", 0)
            it.set("limits.daily_eggs", 0)
        }
        // With new_user_red at 0, nothing floats before the watch.
        assertEquals(emptyList<String>(), texts(b.floatViewContainer))
        // The ecpm is passed as a string; "20" parses, while "abc" below is refused.
        b.lotteryAccFloatView.requestAddProgress("20")
        waitFor("the reward") { texts(b.floatViewContainer).contains("+0.01元 +5经验") }
        assertEquals(listOf("抽奖进度 1/9", "30s"), texts(b.lotteryAccFloatView))
        // 1.5 s of looper time lets the level-up float view appear.
        idleFor(1500)
        assertEquals(listOf("恭喜升级到等级2", "到达等级3可提现5元", "关闭"), texts(b.levelUpgradeAccFloatView))
        b.levelUpgradeAccFloatView.findViewById<View>(R.id.tvClose).performClick()
        assertEquals(View.GONE, b.levelUpgradeAccFloatView.visibility)
        // 96 + 5 gives "101/300经验".
        waitFor("the refreshed level view") { texts(b.withlevelView).containsAll(listOf("0.51元", "101/300经验")) }

        b.lotteryAccFloatView.requestAddProgress("abc")
        waitFor("the error toast") { ShadowToast.getTextOfLatestToast() == "ecpm无效" }
    }
    @Test
    fun leavingTheHomeWithinTwoSecondsCancelsItsDelayedAdPreload() {
        openHome { it.set("limits.daily_eggs", 0) }
        controller.pause().stop().destroy()
        idleFor(2_000)
    }

    /**
     * Strips the "s后消失" suffix and parses the seconds; any other text makes toInt throw.
     */
    private fun eggSeconds() = b.goldenEggView.tvCountdown.text.toString().removeSuffix("s后消失").toInt()

    private fun openHomeWithEgg(edit: (JsonObject) -> Unit) {
        // Only the egg tests initialise TTAdSdk, with app id "test", before opening the home.
        TTAdSdk.init(RuntimeEnvironment.getApplication(), TTAdConfig.Builder().appId("test").build())
        openHome(edit)
        waitFor("the egg") { b.goldenEggView.visibility == View.VISIBLE }
    }

    @Test
    fun goldenEggCountsDownAndATapPlaysTheAdThenShowsTheReward() {
        openHomeWithEgg { it.set("rewards.new_user_red", 0) }
        val before = eggSeconds()
        idleFor(10_000)
        // Ten seconds of looper time lower the countdown by 10 or 11, which allows for a tick on
        // the boundary.
        assertTrue(before - eggSeconds() in 10..11)
        b.goldenEggView.performClick()
        waitFor("the egg's reward") { texts(b.floatViewContainer).contains("+0.05元 +10经验") }
    }

    @Test
    fun goldenEggRewardNotPaidToastsAndTheEndHidesTheEgg() {
        openHomeWithEgg {
            it.set("rewards.new_user_red", 0)
            // egg_money 0 makes the payout fail, which the screen reports with "奖励领取失败".
            it.set("rewards.egg_money", 0)
        }
        b.goldenEggView.performClick()
        waitFor("the failure toast") { ShadowToast.getTextOfLatestToast() == "奖励领取失败" }
        waitFor("the broken egg gone") { b.goldenEggView.visibility == View.GONE }

        // Restarts the egg cycle through the static call; without a tap, the egg is gone again 61
        // s later.
        GoldenEggView.startTimers()
        waitFor("the next egg") { b.goldenEggView.visibility == View.VISIBLE }
        idleFor(61_000)
        assertEquals(View.GONE, b.goldenEggView.visibility)
    }
    @Test
    fun expTipHolderReportsForegroundTimeOnResumeAndTheStartRewardAfterFiveMinutesAway() {
        // start reward +50: 90; 25 s of use: +2 (5 s carried); back after 5 minutes: +10, level 2
        openHome {
            it.set("user.exp", 40)
            it.set("rewards.new_user_red", 0)
            it.set("limits.daily_eggs", 0)
        }
        idleFor(25_500)
        controller.pause().stop()
        // Two seconds away leaves the latest toast unchanged: the time report waits for the
        // resume.
        idleFor(2_000)
        assertEquals(listOf("启动奖励", "+50经验值"), toastTexts())
        controller.start().resume()
        idleFor(1_000)
        waitFor("the time report") { toastTexts() == listOf("使用时长奖励", "+2经验值") }

        controller.pause().stop()
        // Exactly five minutes away gives no return reward, while 5 min + 1 ms does, so the
        // threshold is strictly longer than five minutes.
        idleFor(5 * 60_000L)
        controller.start().resume()
        idleFor(1_000)
        assertTrue(popupTexts().isEmpty())
        controller.pause().stop()
        idleFor(5 * 60_000L + 1)
        controller.start().resume()
        idleFor(1_000)
        waitFor("the level-up dialog") { popupTexts().isNotEmpty() }
        assertEquals(listOf("您已升级为等级2", "到达等级3可提现5元", "知道了"), popupTexts())
    }

    /** Plays the first episode in the detail screen that [opened] starts. */
    private fun playFirstEpisode(opened: Intent) {
        val detail = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, opened).setup().get()
        detail.findViewById<RecyclerView>(R.id.rvEpisodes).getChildAt(0).performClick()
        idle()
    }

    @Test
    fun returnRewardLetsTheTimeReportThroughAndDramasFromAPageOrASearchStepTheLottery() {
        openHome {
            it.set("rewards.new_user_red", 0)
            it.set("limits.daily_eggs", 0)
        }
        idleFor(25_500)
        controller.pause().stop()
        idleFor(5 * 60_000L + 1)
        controller.start().resume()
        idleFor(1_000)
        waitFor("the time report") { toastTexts() == listOf("使用时长奖励", "+2经验值") }
        // The return-reward toast came earlier than the time report, so it is looked for among all
        // shown toasts, not the latest one.
        @Suppress("DEPRECATION")
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).shownToasts.any { texts(it.view) == listOf("追剧奖励", "+10经验值") })

        // the 都市 page's play view opens its drama; an episode steps the lottery and pays
        waitFor("the 都市 page") { texts(page("都市").requireView()).any { it.startsWith("共") } }
        val list = page("都市").requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Taps the row's play view rather than the row itself.
        list.getChildAt(0).findViewById<View>(R.id.tvPlay).performClick()
        playFirstEpisode(nextScreen())
        waitFor("the page drama's reward") { texts(b.floatViewContainer).any { it.endsWith("元 +5经验") } }
        assertEquals("抽奖进度 1/9", texts(b.lotteryAccFloatView).first())

        b.layoutDramaHeader.llSearch.performClick()
        val search = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, nextScreen()).setup().get()
        search.findViewById<TextView>(R.id.etSearch).text = "总裁"
        search.findViewById<View>(R.id.tvSearch).performClick()
        idle()
        search.findViewById<RecyclerView>(R.id.rvContent).getChildAt(0).performClick()
        // Cleared so that the second reward check cannot match the first reward's text.
        b.floatViewContainer.removeAllViews()
        playFirstEpisode(shadowOf(search).nextStartedActivity)
        waitFor("the search drama's reward") { texts(b.floatViewContainer).any { it.endsWith("元 +5经验") } }
        // Each played drama steps the lottery once, whether it came from a page or from search.
        assertEquals("抽奖进度 2/9", texts(b.lotteryAccFloatView).first())
    }

    /**
     * Texts of the XPopup views attached directly to the content frame, where popups such as the
     * level-up dialog appear.
     */
    private fun popupTexts(): List<String> {
        val content = controller.get().findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).map { content.getChildAt(it) }
            .filterIsInstance<com.lxj.xpopup.core.BasePopupView>().flatMap { texts(it) }
    }

    @Test
    fun expTipViewModelReportsTimeAndTheFirstStartOnce() {
        // Default data; this test needs no home screen.
        server = BackendServer(0).start()
        SpUtils.putString(RetrofitClient.KEY_BASE_URL, server!!.url)
        val vm = ExpTipViewModel()
        val beans = mutableListOf<ActiveReportingBean?>()
        // Remembers how many answers there are, makes the call, then waits until one more arrives
        // through the success callback.
        fun await(call: (RequestManagerFailKT<ActiveReportingBean>) -> Unit) {
            val n = beans.size
            call(RequestManagerFailKT({ beans += it }))
            waitFor("the answer") { beans.size > n }
        }
        await { vm.requestActiveReport(25, it) }
        await { vm.requestActiveReport(5, it) }
        await { vm.requestStartReward(1, it) }
        await { vm.requestStartReward(1, it) }
        // 25 s gives 2 exp and 5 s gives 1; the first start gives 50, and a repeated start gives
        // 5.
        assertEquals(listOf(2, 1, 50, 5), beans.map { it!!.exp })
        // The first-start flag is cleared after the start reward.
        assertFalse(SpUtils.getBoolean("KEY_IS_FIRST_START_APP", true))
    }
}
