/*
 * Drives TestIAAv4Fragment's buttons inside BaseReplaceFragmentActivity and checks the toasts,
 * flags, dialogs and ad logs they produce. setUp initialises the SDK and resets the two login
 * settings and AppConfig before opening the page, so every test starts logged out and without
 * membership.
 */
package com.brivalio.v.show.test

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.brivalio.v.show.R
import com.brivalio.v.show.ui.dialog.DramaIaaUnlockDialog
import com.brivalio.v.show.ui.dialog.LoginDialog
import com.brivalio.v.show.ui.fragment.WithdrawFragment
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.garrilix.common.app.AnalyticsPage
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfig
import unnamed.BiddingListener
import unnamed.SpUtils

@RunWith(RobolectricTestRunner::class)
class TestIAAv4FragmentTest {
    /**
     * Taken from the activity's content container, where BaseReplaceFragmentActivity places the
     * named fragment.
     */
    private lateinit var fragment: TestIAAv4Fragment

    @Before
    fun setUp() {
        TTAdSdk.init(RuntimeEnvironment.getApplication(), TTAdConfig.Builder().appId("test").build())
        SpUtils.putBoolean("IS_SUCCESS_WECHAT", false) // the settings outlive other tests
        SpUtils.putBoolean("IS_SUCCESS_ALIPAY", false)
        AppConfig.instance = AppConfig()
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseReplaceFragmentActivity::class.java)
            .putExtra(BaseReplaceFragmentActivity.KEY_FRAGMENT, TestIAAv4Fragment::class.java.name)
        val activity = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as TestIAAv4Fragment
    }

    /**
     * idle() lets the ad loads and popups started by the click finish before the assertions.
     */
    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The ads shown for [module], as "unlock" (a splash page ad) or "reward" each. */
    private fun shown(module: String) = ShadowLog.getLogsForTag(BiddingListener.TAG).map { it.msg }
        .filter { it.startsWith("$module:") && it.endsWith(" shown") }
        .map { if ("splash page" in it) "unlock" else "reward" }.sorted()

    /**
     * Takes the last matching child of the content view, which is the popup added most recently.
     */
    private inline fun <reified P : BasePopupView> popup(): P =
        fragment.requireActivity().findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<P>().last()

    @Test
    fun adButtonsShowTheirAds() {
        val b = fragment.mDatabind
        click(b.btnSplashAd)
        // Each ad button reports success with a toast starting with its own prefix.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("混竞开屏成功：ecpm:"))
        click(b.btnRewardVideo)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("激励视频成功：ecpm:"))
        click(b.btnMixedRewardAd)
        // The mixed reward button plays a reward ad, which sets rewardFlag, and logs one shown ad.
        assertTrue(AnalyticsPage.rewardFlag)
        assertEquals(1, ShadowLog.getLogsForTag(BiddingListener.TAG).count { it.msg.startsWith("测试混竞激励:") && it.msg.endsWith(" shown") })
        click(b.btnUnlockRewardVideo)
        assertEquals(listOf("unlock"), shown("解锁弹窗"))
    }

    @Test
    fun dramaUnlockOptionsFollowLoginAndVip() {
        click(fragment.mDatabind.btnDramaUnlockDialog)
        val first = popup<DramaIaaUnlockDialog>()
        click(fragment.mDatabind.btnDramaUnlockDialog)
        // Tapping the button while a dialog is open leaves the first dialog dismissed.
        assertFalse(first.isShow)
        // Opens a fresh dialog, taps the option, and checks that the dialog closes.
        fun choose(id: Int) {
            click(fragment.mDatabind.btnDramaUnlockDialog)
            val dialog = popup<DramaIaaUnlockDialog>()
            click(dialog.findViewById(id))
            assertFalse(dialog.isShow)
        }
        choose(R.id.tvUnlockFree)
        // While logged out, the free option shows no ad.
        assertEquals(emptyList<String>(), shown("解锁弹窗"))
        SpUtils.putBoolean("IS_SUCCESS_WECHAT", true)
        choose(R.id.tvUnlockFree)
        // After login, the free option shows a splash page ad.
        assertEquals(listOf("unlock"), shown("解锁弹窗"))
        choose(R.id.tvUnlockAd)
        // The ad option adds a reward ad.
        assertEquals(listOf("reward", "unlock"), shown("解锁弹窗"))
        AppConfig.instance.short_play_config.is_member = 1
        choose(R.id.tvUnlockAd)
        // As a member, the ad option adds both a reward ad and a splash page ad.
        assertEquals(listOf("reward", "reward", "unlock", "unlock"), shown("解锁弹窗"))
    }

    @Test
    fun withdrawAndLoginDialogs() {
        click(fragment.mDatabind.btnWithdraw)
        // The withdraw button places a WithdrawFragment as the page's only child fragment.
        assertTrue(fragment.childFragmentManager.fragments.single() is WithdrawFragment)

        click(fragment.mDatabind.btnLoginDialog)
        val login = popup<LoginDialog>()
        click(login.findViewById(R.id.tvClose))
        assertFalse(login.isShow)
        // Opening and closing the login dialog logs exactly one shown ad for its module.
        assertEquals(1, ShadowLog.getLogsForTag(BiddingListener.TAG).count { it.msg.startsWith("登录弹窗:") && it.msg.endsWith(" shown") })
    }
}
