/*
 * Clicks buttons on test pages and in popups twice in a row, then idles, and checks that each
 * action ran once: toasts are counted through ShadowToast, ads through BiddingListener log lines,
 * and callbacks through a counter.
 */
package com.brivalio.v.show.test

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brivalio.v.show.R
import com.brivalio.v.show.ui.dialog.NewPeopleAcceptanceCardDialog
import com.brivalio.v.show.ui.dialog.ZjyjlBottomDialog
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.common.withdraw.dialog.MakePaymentDialog1
import com.common.withdraw.dialog.MakePaymentDialog2
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import unnamed.BiddingListener
import java.time.Duration

/** Each woven click runs through ClickAspect into its closure's static method, once per interval. */
@RunWith(RobolectricTestRunner::class)
class ClickClosuresTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Counts the log lines reporting an ad of the given module as shown.
     */
    private fun adsShown(module: String) =
        ShadowLog.getLogsForTag(BiddingListener.TAG).count { it.msg.startsWith("$module:") && it.msg.endsWith(" shown") }

    /**
     * Launches BaseReplaceFragmentActivity with the fragment's class name and returns the fragment
     * hosted in the content view; reified F supplies both the name and the cast.
     */
    private inline fun <reified F : Fragment> page(): F {
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseReplaceFragmentActivity::class.java)
            .putExtra(BaseReplaceFragmentActivity.KEY_FRAGMENT, F::class.java.name)
        val activity = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentById(android.R.id.content) as F
    }

    /** The repeat comes within ClickAspect's interval, so only the first click gets through. */
    private fun doubleClick(view: View) {
        view.performClick()
        view.performClick()
        idle()
    }

    @Test
    fun testPagesRunTheirButtonOncePerInterval() {
        // The ad buttons need an initialised SDK, or their loads fail.
        TTAdSdk.init(RuntimeEnvironment.getApplication(), TTAdConfig.Builder().appId("test").build())
        val toast = page<TestFragment>().mDatabind.btnToast
        // Two clicks give only one toast.
        doubleClick(toast)
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("弹出提示", ShadowToast.getTextOfLatestToast())
        // Moving the looper clock 500 ms lets a later click through, so the interval is no longer
        // than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        toast.performClick()
        idle()
        assertEquals(2, ShadowToast.shownToastCount())

        // Each ad button's double click shows exactly one ad for its module.
        doubleClick(page<TestCpFragment>().mDatabind.btnInterFullAd)
        assertEquals(1, adsShown("插屏1"))
        doubleClick(page<TestIAAFragment>().mDatabind.btnRewardAd)
        assertEquals(1, adsShown("测试激励视频"))
    }

    @Test
    fun dialogsConfirmOnceOrCloseWhenShownAndClicked() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var confirmed = 0
        // Factories are used because each dialog is shown twice, once for confirm and once for
        // close.
        val dialogs = listOf<(Context) -> BasePopupView>(
            { NewPeopleAcceptanceCardDialog(it) { confirmed++ } },
            { ZjyjlBottomDialog(it) { confirmed++ } },
            { MakePaymentDialog1(it) { confirmed++ } },
            { MakePaymentDialog2(it) { confirmed++ } },
        )
        dialogs.forEachIndexed { i, make ->
            val confirm = XPopup.Builder(activity).asCustom(make(activity)).show()
            // Confirm dismisses the popup and runs the callback once despite the double click.
            doubleClick(confirm.findViewById(R.id.tvConfirm))
            assertFalse(confirm.isShow)
            assertEquals(i + 1, confirmed)

            val close = XPopup.Builder(activity).asCustom(make(activity)).show()
            // Close dismisses the popup without the callback, so the count stays at i + 1.
            doubleClick(close.findViewById(R.id.tvClose))
            assertFalse(close.isShow)
            assertEquals(i + 1, confirmed)
        }
    }
}
