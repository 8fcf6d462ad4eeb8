/*
 * Drives WebViewActivityNew under Robolectric through its static start methods, then checks what
 * the screen loads and shows, and how it reacts to back, close, progress, file-chooser and payment
 * calls. Each test calls a start method on a plain host activity, and open takes the intent that
 * call queued and builds the real screen from it, so the extras are read as in the app. Payment
 * calls go through the page's "android" JavaScript bridge by reflection in pay, and
 * PaySdk.nextResult is queued beforehand to choose the outcome. EventBus events are collected
 * between register and reset, and reset also restores the feature flag and the AppConfig singleton
 * that some tests change.
 */
package com.brivalio.v.show.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brivalio.pay.sdk.PaySdk
import com.brivalio.v.show.ui.dialog.VipPayCancelDialog
import com.garrilix.common.R
import com.garrilix.common.event.VipStatusEvent
import com.garrilix.common.event.WebViewFinishEvent
import com.garrilix.common.utils.FeatureUtils
import com.garrilix.common.webview.JLWebView
import com.garrilix.common.webview.JsInteraction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfig
import unnamed.SpUtils
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebViewActivityNewTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own resumed
     * host activity and an empty event list.
     */
    private val app = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val events = mutableListOf<Any>()

    /**
     * Each posted event is recorded in arrival order for later asserts.
     */
    @Subscribe
    fun onFinish(e: WebViewFinishEvent) { events += e }

    @Subscribe
    fun onVip(e: VipStatusEvent) { events += e }

    @Before
    fun register() = EventBus.getDefault().register(this)

    @After
    fun reset() {
        // Unregistering first keeps this instance on the default bus from collecting events posted
        // by later tests.
        EventBus.getDefault().unregister(this)
        // The feature flag and the config singleton are process-wide, so clearing them keeps one
        // test's settings from reaching the next.
        SpUtils.remove(FeatureUtils.KEY_FEATURE_ENABLED)
        AppConfig.instance = AppConfig()
    }

    /** Opens the screen a start method asked for. */
    private fun open(start: () -> Unit): WebViewActivityNew {
        start()
        // nextStartedActivity removes the intent from the host's queue of started activities, so
        // each call to open sees only the intent its own start call produced.
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(WebViewActivityNew::class.java, intent).setup().get()
    }

    /**
     * The JLWebView is added at runtime as the first child of the layout container, so it is
     * fetched by position.
     */
    private fun WebViewActivityNew.web() = findViewById<ViewGroup>(R.id.fl_web_view_layout).getChildAt(0) as JLWebView
    private fun WebViewActivityNew.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /**
     * The 600 ms default is longer than the 500 ms window in which repeated clicks are dropped, so
     * the next click counts.
     */
    private fun later(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun startLoadsUrlWithTitleAndBackGoesBackThenFinishes() {
        // The URL contains an escaped &amp;, and the next assertion shows the activity loads it
        // with a plain & instead.
        val a = open { WebViewActivityNew.start(app, "https://h5.test/vip?a=1&amp;b=2", "会员中心", false, true, true) }
        val web = shadowOf(a.web())
        assertEquals("https://h5.test/vip?a=1&b=2", web.lastLoadedUrl)
        assertEquals("会员中心", a.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(a.shown(R.id.header_lay) && a.shown(R.id.btn_back))
        assertFalse(a.shown(R.id.closeIv))

        web.setCanGoBack(true)
        val back = a.findViewById<View>(R.id.btn_back)
        back.performClick()
        back.performClick() // a repeat within 500 ms is dropped by ClickAspect
        // Only the first click reached goBack, because the second came within the repeat window.
        assertEquals(1, web.goBackInvocations)
        assertFalse(a.isFinishing)
        web.setCanGoBack(false)
        // With no history left and the window passed, the next click finishes the activity and
        // posts exactly one WebViewFinishEvent tagged with its source.
        later()
        back.performClick()
        assertTrue(a.isFinishing)
        assertEquals("DT-WebViewActivity", (events.single() as WebViewFinishEvent).from)
    }

    @Test
    fun sceneWithoutHeaderClosesAndFollowsProgress() {
        val a = open { WebViewActivityNew.startWithScene(app, "https://h5.test/p", "t", true, false, false, 3, 1) }
        assertFalse(a.shown(R.id.header_lay))
        assertTrue(a.shown(R.id.closeIv))
        val web = a.web()
        val progress = a.findViewById<ProgressBar>(R.id.id_progress)
        // The progress bar is driven after a page start: progress 40 shows the bar at 40, and 100
        // hides it.
        shadowOf(web).webViewClient.onPageStarted(web, "https://h5.test/p", null)
        shadowOf(web).webChromeClient.onProgressChanged(web, 40)
        assertEquals(40, progress.progress)
        assertTrue(a.shown(R.id.id_progress))
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        assertFalse(a.shown(R.id.id_progress))

        a.findViewById<View>(R.id.closeIv).performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun launcherPageHidesHeaderJsCloseFinishesAndFileChooserAnswersPage() {
        val a = open {
            WebViewActivityNew.startWithDrama(app, "https://youhui.launcher.test/", "t", "剧", false, true, true, 0, 0)
        }
        // For this launcher host the header stays hidden.
        assertFalse(a.shown(R.id.header_lay))
        val web = a.web()
        var chosen: Array<Uri>? = null
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        shadowOf(web).webChromeClient.onShowFileChooser(web, ValueCallback { chosen = it }, params)
        val request = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://img/1")))
        assertEquals(listOf(Uri.parse("content://img/1")), chosen!!.toList())

        (shadowOf(web).getJavascriptInterface("android") as JsInteraction).close()
        // The bridge registered under "android" closes the screen through JsInteraction.close.
        assertTrue(a.isFinishing)
    }

    /**
     * Picks the startPay overload by argument count: the types array is cut to args.size, so four
     * arguments look up (String, String, Int, String) and five add the trailing Int. More than
     * five would leave nulls, and requireNoNulls would throw. The main looper is then drained so
     * that posted results and dialogs run.
     */
    private fun pay(a: WebViewActivityNew, vararg args: Any) {
        val bridge = shadowOf(a.web()).getJavascriptInterface("android")
        val types = arrayOf(String::class.java, String::class.java, Int::class.java, String::class.java, Int::class.java)
        bridge.javaClass.getMethod("startPay", *types.copyOf(args.size).requireNoNulls())
            .apply { isAccessible = true }.invoke(bridge, *args)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The pay-cancel dialog is attached as a view inside the content frame, and singleOrNull gives
     * null when there is none or more than one.
     */
    private fun payDialog(a: Activity) = a.findViewById<ViewGroup>(android.R.id.content).let { c ->
        (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<VipPayCancelDialog>().singleOrNull()
    }

    /** Opens the pay page and pays unpaid: the pay-cancel dialog shows. */
    private fun unpaid(): Pair<Activity, VipPayCancelDialog> {
        // Clears a stored key so settings from earlier tests cannot change whether the dialog
        // appears.
        SpUtils.remove("KEY_PAY_CANCEL_DIALOG")
        val a = open { WebViewActivityNew.start(app, "https://h5.test/pay", "t", true, true, true) }
        // No PaySdk result is queued here, and the page answers the unpaid result by showing the
        // cancel dialog.
        pay(a, "30", "3", 2, "svip_month")
        return a to payDialog(a)!!
    }

    @Test
    fun unpaidOffersRetryWhichPaysAndOpensVip() {
        val (a, dialog) = unpaid()
        assertEquals("确定放弃开通超级会员吗？", dialog.findViewById<TextView>(com.brivalio.v.show.R.id.titleTv).text)

        // This is queued before the retry so that the retried payment returns code 9000.
        PaySdk.nextResult(9000, "ok")
        dialog.findViewById<View>(com.brivalio.v.show.R.id.retryBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShow)
        // The "3" and "svip_month" passed to startPay come back as is_member 3 and as the event's
        // vipType and productId.
        assertEquals(3, AppConfig.getInstance().short_play_config.is_member)
        val vip = events.filterIsInstance<VipStatusEvent>().single()
        assertEquals(3 to "svip_month", vip.vipType to vip.productId)
        assertEquals("会员已开通", ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)
    }

    @Test
    fun backOnThePayCancelDialogClosesOnlyTheDialog() {
        val (a, dialog) = unpaid()
        // Both halves of the back key are sent: the dialog consumes them and the page stays open.
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(dialog.isShow)
        assertFalse(a.isFinishing)
    }

    @Test
    fun payErrorToastsAndNoRetryOfferWhenFeatureOff() {
        val a = open { WebViewActivityNew.start(app, "https://h5.test/pay", "t", true, true, true) }
        // Code 4000 is treated as a failure, and its message is shown as a toast.
        PaySdk.nextResult(4000, "订单支付失败")
        pay(a, "30", "1", 1, "vip_month", 2)
        assertEquals("订单支付失败", ShadowToast.getTextOfLatestToast())

        // With the feature off, an unpaid payment shows no cancel dialog and the page stays open.
        SpUtils.putBoolean(FeatureUtils.KEY_FEATURE_ENABLED, false)
        pay(a, "30", "1", 1, "vip_month")
        assertNull(payDialog(a))
        assertFalse(a.isFinishing)
    }
}
