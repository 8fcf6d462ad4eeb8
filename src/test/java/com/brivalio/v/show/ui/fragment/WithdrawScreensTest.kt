/*
 * Drives the wallet dialog fragment, its web withdrawal page, and the sign-in and pay-failure
 * popups against a local BackendServer. It checks options, failure reasons, reward flows, sign-in
 * through WeChat and Alipay, and tracked popup events. backendUp starts the server, points the
 * HTTP client at it and initialises the ad SDK used by withdrawals, and openWallet shows the
 * shared WithdrawFragment instance on the host activity. wechatRequests swaps WxApiManager's API
 * for a recording proxy, and wechatAnswers replies through WXEntryActivity, echoing the request
 * state with code-<state> as the code, so state s gives code-s. waitFor drains the main looper
 * while backend replies arrive, and stop clears the server, the proxy, the fragment singleton and
 * the shared binding flag.
 */
package com.brivalio.v.show.ui.fragment

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import backend.BackendServer
import com.brivalio.v.show.adapter.WithdrawItemAdapter
import com.brivalio.v.show.databinding.DialogEnvelopeWithdrawFailBinding
import com.brivalio.v.show.databinding.DialogWithdrawFailBinding
import com.brivalio.v.show.plays.dialog.EnvelopeWithdrawFailDialog
import com.brivalio.v.show.ui.activity.WebViewActivityNew
import com.brivalio.v.show.ui.dialog.WithdrawFailDialog
import com.brivalio.v.show.ui.dialog.WithdrawUnLoginDialog
import com.brivalio.v.show.web.WebViewWithdrawActivity
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.garrilix.common.app.AnalyticsPage
import com.garrilix.common.app.appViewModel
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.utils.JsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zzxy.httplibrary.RetrofitClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfig
import unnamed.SpUtils
import java.time.Duration
import android.webkit.WebView
import com.brivalio.v.show.web.interfaces.LoginJsInterface
import com.brivalio.v.show.wxapi.WXEntryActivity
import com.garrilix.common.utils.LoginHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import unnamed.WxApiManager
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class WithdrawScreensTest {
    /**
     * The controller is kept so that stop can destroy the host and detach the wallet's observers.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val activity = controller.get()
    private var server: BackendServer? = null

    /**
     * This is a reflective handle on WxApiManager's private api field, used to install the
     * recording proxy and later remove it.
     */
    private val wxApi = WxApiManager::class.java.getDeclaredField("api").apply { isAccessible = true }

    @After
    fun stop() {
        server?.stop()
        wxApi.set(WxApiManager.getInstance(), null)
        // the wallet and its observers end with the test; the app-wide binding flag is reset for the next
        controller.pause().stop().destroy()
        // WithdrawFragment keeps a static instance, so nulling it makes the next test's
        // getInstance build a new fragment.
        WithdrawFragment::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        appViewModel.wechatBound.value = false
    }

    /** WeChat itself is not on the device: its API records the sign-in requests sent to it. */
    private fun wechatRequests() = mutableListOf<SendAuth.Req>().also { sent ->
        wxApi.set(WxApiManager.getInstance(), Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IWXAPI::class.java)) { _, m, a ->
            if (m.name == "sendReq") sent += a[0] as SendAuth.Req
            // Every call to the proxy returns true. Only sendReq arguments are recorded, and the
            // returned list fills as requests go out.
            true
        })
    }

    /** WeChat answers the sign-in [req] with a code. */
    private fun wechatAnswers(req: SendAuth.Req) = Robolectric.buildActivity(WXEntryActivity::class.java).get()
        .onResp(SendAuth.Resp().also { it.code = "code-${req.state}"; it.state = req.state })

    private fun backendUp(data: JsonObject = BackendServer.loadData()) {
        server = BackendServer(0, data).start()
        SpUtils.putString(RetrofitClient.KEY_BASE_URL, server!!.url)
        // The ad SDK is initialised with a test app id because withdrawals first play a reward ad.
        TTAdSdk.init(activity.application, TTAdConfig.Builder().appId("test").build())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Each round sleeps 10 ms and runs pending main-thread work, for up to ten seconds; the
        // closing assert fails the test on timeout.
        while (!cond() && System.currentTimeMillis() < end) { Thread.sleep(10); idle() }
        assertTrue(cond())
    }

    /**
     * XPopup dialogs are views in the content frame. Only those still showing are returned, in
     * child order, so the last one is the newest.
     */
    private fun popups() = activity.findViewById<ViewGroup>(android.R.id.content).let { c ->
        (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<BasePopupView>().filter { it.isShow }
    }

    /**
     * Returns the event names the tracker logged, keeping only those that mention popup.
     */
    private fun events() = ShadowLog.getLogsForTag("EventTracker").map { it.msg }.filter { "popup" in it }

    /**
     * Spans come back in text order, so index 0 is the first link. Its click must start
     * WebViewActivityNew, whose Url and Title extras are returned.
     */
    private fun clickLink(text: TextView, index: Int): Pair<String?, String?> {
        (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java)[index].onClick(text)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivityNew::class.java.name, intent.component!!.className)
        return intent.getStringExtra("Url") to intent.getStringExtra("Title")
    }

    /**
     * This always returns the shared instance, so reopening after a close reuses the same fragment
     * and reads fresh binding fields from it.
     */
    private fun openWallet(): WithdrawFragment = WithdrawFragment.getInstance().also {
        it.showDialog(activity.supportFragmentManager)
        idle()
    }

    @Test
    fun walletPageOptionsChecksWithdrawalAndLogin() {
        // The data gets a balance of 2.0 and a fifth option, w4, worth 1 yuan but needing level 3.
        val data = BackendServer.loadData().apply {
            getAsJsonObject("user").addProperty("money", 2.0)
            getAsJsonArray("wallet_tiers").add(JsonParser.parseString("""{"id":"w4","money":"1","level":3}"""))
        }
        backendUp(data)
        var bound = false
        // WeChat is bound on the backend first, and the local flag is set next, so the wallet
        // treats the user as signed in.
        BaseRepository().bindWechat("u", "n", "1", "p", "openid-1", "c", "h", RequestManagerFailKT({ bound = true }))
        waitFor { bound }
        SpUtils.putBoolean("IS_SUCCESS_WECHAT", true)
        var closes = 0
        val fragment = openWallet().apply { setOnCloseListener { closes++ } }
        val b = fragment.mDatabind
        waitFor { b.tvMoney.text == "2" }
        assertEquals("到达等级提现,升级还需100经验值", b.levelDiffTv.text.toString())
        assertEquals("升级可提现更多", b.tvActTips.text)
        val adapter = b.recycler.adapter as WithdrawItemAdapter
        // After loading, there are five options and the first is selected.
        assertEquals(listOf(true, false, false, false, false), adapter.data.map { it.isSelect })

        fun pick(pos: Int) = adapter.getOnItemClickListener()!!.onItemClick(adapter, b.recycler, pos)
        // Picks an option, tries to withdraw, reads the failure popup's reason and shortfall, then
        // closes the popup.
        fun failText(pos: Int): String {
            pick(pos)
            b.withdrawTv.performClick()
            val dialog = popups().last() as WithdrawFailDialog
            val fail = DataBindingUtil.getBinding<DialogWithdrawFailBinding>(dialog.popupImplView)!!
            fail.closeTv.performClick()
            assertFalse(dialog.isShow)
            return "${fail.titleTv.text} ${fail.diffTv.text}"
        }
        assertEquals("余额不足 还差3元", failText(2))
        // The picked option stays selected after a refused withdrawal.
        assertEquals(listOf(false, false, true, false, false), adapter.data.map { it.isSelect })
        assertEquals("经验值不足 还差100经验值", failText(1))
        // Option 3 is w4, whose level rule fails with two levels missing.
        assertEquals("等级不足 还差2级", failText(3))

        pick(4) // the all-money option opens the web page at once
        // The all-money option starts WebViewWithdrawActivity for a result, with the detail page
        // URL.
        val web = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(WebViewWithdrawActivity::class.java.name, web.component!!.className)
        assertEquals("https://rules.example/withdraw-detail.html", web.getStringExtra("Url"))

        // the close runs through the click aspect: a second close within 500 ms is dropped
        b.closeTv.performClick()
        idle()
        // One click closed the dialog and called the close listener once.
        assertFalse(fragment.isAdded)
        assertEquals(1, closes)
        openWallet()
        waitFor { fragment.mDatabind.tvMoney.text == "2" }
        val b2 = fragment.mDatabind
        val adapter2 = b2.recycler.adapter as WithdrawItemAdapter
        // Reopening reloads the data, with the first option selected again.
        assertTrue(adapter2.data[0].isSelect) // dismiss reset the selection
        b2.closeTv.performClick()
        idle()
        // This close came within the repeat window of the earlier one, so the dialog stays; the
        // following 600 ms clear the window.
        assertTrue(fragment.isAdded)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        AnalyticsPage.rewardFlag = false
        // rewardFlag is cleared first, so its turning true shows that the reward ad ran.
        b2.withdrawTv.performClick() // option 0: the reward ad, then the withdrawal and a refresh
        // Once paid, option 0 has status 1 and the selection moves on to option 1.
        waitFor { adapter2.data[0].status == 1 }
        assertTrue(AnalyticsPage.rewardFlag)
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast())
        assertEquals(1, adapter2.data[0].status)
        assertTrue(adapter2.data[1].isSelect)
        // a tap on the used option is ignored: the button reads the selected one
        adapter2.getOnItemClickListener()!!.onItemClick(adapter2, b2.recycler, 0)
        // The button withdraws the selected option 1, which is refused, and its failure popup is
        // dismissed next.
        b2.withdrawTv.performClick()
        (popups().last() as WithdrawFailDialog).dismiss()
        // a shorter list on the next load: its first open option is selected
        data.add("wallet_tiers", JsonArray())
        // The wallet reloads through its view model, and one option comes back.
        fragment.viewModel.requestUserInfo()
        waitFor { adapter2.data.size == 1 }
        assertTrue(adapter2.data.single().isSelect)

        // Clearing the flag signs the wallet out locally, so the next open shows the sign-in
        // popup.
        SpUtils.putBoolean("IS_SUCCESS_WECHAT", false)
        b2.closeTv.performClick()
        idle()
        openWallet()
        waitFor { popups().any { it is WithdrawUnLoginDialog } }
    }

    @Test
    fun walletSignInLogsInAndAWithdrawalShowsTheRewardBanner() {
        backendUp()
        val sent = wechatRequests()
        val fragment = openWallet()
        // No binding flag is set, so the wallet opens with the sign-in popup.
        waitFor { popups().any { it is WithdrawUnLoginDialog } }
        val dialog = popups().single() as WithdrawUnLoginDialog
        dialog.binding!!.agreeCheckBox.isChecked = false
        dialog.binding!!.confirmButton.performClick()
        assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast())
        // Waiting clears the repeat window so that the second confirm counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        dialog.binding!!.agreeCheckBox.isChecked = true
        dialog.binding!!.confirmButton.performClick()
        // Confirming with the box checked sent exactly one WeChat request, which is answered here.
        wechatAnswers(sent.single())
        val b = fragment.mDatabind
        // After sign-in the popup closes and the balance of 0.5 from the loaded data is shown.
        waitFor { LoginHelper.isLogin() && b.tvMoney.text == "0.5" }
        assertTrue(popups().isEmpty())

        b.withdrawTv.performClick() // the reward ad, then the withdrawal of 0.3 (the backend wants the binding)
        waitFor { b.resultLayout.tvExpNum.text == "5经验" } // the banner shows, then hides when its animation ends
        // The amount paid with the banner is read from its text, with the yuan suffix dropped.
        val paid = b.resultLayout.tvMoneyNum.text.removeSuffix("元").toString().toDouble()
        waitFor { ShadowToast.getTextOfLatestToast() == "提现成功" }
        b.closeTv.performClick()
        idle()
        openWallet()
        // The banner granted 5 experience, so the 100 needed drops to 95.
        waitFor { fragment.mDatabind.levelDiffTv.text.toString() == "到达等级提现,升级还需95经验值" }
        // 0.5 minus the 0.3 withdrawn leaves 0.2, plus the banner amount; the doubles are compared
        // with a small tolerance.
        assertEquals(0.2 + paid, fragment.mDatabind.tvMoney.text.toString().toDouble(), 1e-9)
        assertTrue(popups().isEmpty())
    }

    @Test
    fun walletWebPageSignsInThroughItsBridgeAndItsEndRefreshesTheWallet() {
        backendUp()
        SpUtils.putBoolean("IS_SUCCESS_ALIPAY", true) // logged in: the all-money option opens the page
        val sent = wechatRequests()
        val fragment = openWallet()
        val b = fragment.mDatabind
        waitFor { b.tvMoney.text == "0.5" }
        val adapter = b.recycler.adapter as WithdrawItemAdapter
        // The last option is the all-money one, and tapping it starts the web page for a result.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, b.recycler, adapter.data.size - 1)
        val request = shadowOf(activity).nextStartedActivityForResult
        val page = Robolectric.buildActivity(WebViewWithdrawActivity::class.java, request.intent).setup().get()
        // The page's WebView is the first child of its content frame, with its bridge registered
        // under "android".
        val web = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        val js = shadowOf(web).getJavascriptInterface("android") as LoginJsInterface
        // Returns the last script the page evaluated, or an empty string before any.
        fun told() = shadowOf(web).lastEvaluatedJavascript.orEmpty()

        js.wxLogin()
        wechatAnswers(sent.single())
        // The WeChat sign-in result reaches the page as script, and the local WeChat flag is set.
        waitFor { "微信登录成功" in told() }
        assertTrue(SpUtils.getBoolean("IS_SUCCESS_WECHAT"))
        js.zfbLogin()
        waitFor { "6001" in told() } // the Alipay sign-in was cancelled
        var refreshes = 0
        // observeForever delivers the current value at once when there is one, so two calls mean
        // that value plus one refresh.
        fragment.viewModel.pageData.observeForever { refreshes++ }
        // The bridge's end call finishes the page, and its result code is handed back to the host,
        // which reloads the wallet.
        js.loginResultForNative()
        idle()
        assertTrue(page.isFinishing)
        shadowOf(activity).receiveResult(request.intent, shadowOf(page).resultCode, null)
        waitFor { refreshes == 2 }
    }

    @Test
    fun unLoginDialogByTypeAgreementCallbackAndLinks() {
        // The first popup runs with a fresh default config.
        AppConfig.instance = AppConfig()
        val results = mutableListOf<Int>()
        fun show(type: Int) = XPopup.Builder(activity).asCustom(WithdrawUnLoginDialog(activity, type) { results += it })
            .show() as WithdrawUnLoginDialog

        // Type 1 is the pay-failure form, which shows its title, failure tip and banner.
        val payFail = show(1)
        val b = payFail.binding!!
        assertEquals("微信打款失败", b.titleText.text)
        assertEquals(View.VISIBLE, b.payFailTip.visibility)
        assertEquals(View.VISIBLE, b.bannerLayout.visibility)
        b.agreeCheckBox.isChecked = false
        b.confirmButton.performClick()
        b.confirmButton.performClick() // within 500 ms: dropped by the click aspect
        assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast())
        // Only one toast appears, because the second click fell inside the repeat window.
        assertEquals(1, ShadowToast.shownToastCount())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        b.agreeCheckBox.isChecked = true
        b.confirmButton.performClick()
        // With the box checked, confirm closes the popup.
        assertFalse(payFail.isShow)

        // A member config with its own conceal_url is used: the type 0 login form hides the tip,
        // and it hides the banner for members.
        AppConfig.instance = JsonUtils.fromJson("""{"conceal_url":"https://c.example/p.html","short_play_config":{"is_member":1}}""", AppConfig::class.java)!!
        val login = show(0)
        val b2 = login.binding!!
        assertEquals("登录可提现红包", b2.titleText.text)
        assertEquals(View.GONE, b2.payFailTip.visibility)
        assertEquals(View.GONE, b2.bannerLayout.visibility) // VIP: no banner
        SpUtils.putBoolean("IS_SUCCESS_ALIPAY", true)
        assertEquals("https://agreement-two.example/xieyi/sdyonghu/index.html?id=724" to "用户协议", clickLink(b2.agreementText, 0))
        // The first link uses a fixed user-agreement URL, and the second takes conceal_url from
        // the config.
        assertEquals("https://c.example/p.html" to "隐私政策", clickLink(b2.agreementText, 1))
        b2.closeButton.performClick()
        assertFalse(login.isShow)
        // The callback gets the popup type, on confirm for type 1 and on close for type 0.
        assertEquals(listOf(1, 0), results)
        // Each popup logs its show event, then the action taken.
        assertEquals(listOf("wechatpayfail_popup_show", "wechatpayfail_popup_click", "loginpopup_show", "loginpopup_close"), events())
    }

    @Test
    fun envelopeFailDialogAgreementByPayTypeEventsAndLinks() {
        // The config supplies protocol_url for the first link; the box starts unchecked, as the
        // refused confirm below shows.
        AppConfig.instance = JsonUtils.fromJson("""{"login_page_checkbox_ischeck":0,"protocol_url":"https://a.example/u.html"}""", AppConfig::class.java)!!
        var logins = 0
        fun show(payType: Int): Pair<BasePopupView, DialogEnvelopeWithdrawFailBinding> {
            EnvelopeWithdrawFailDialog.show(activity, payType) { logins++ }
            val dialog = popups().last()
            return dialog to DataBindingUtil.getBinding(dialog.popupImplView)!!
        }
        // Pay type 1 shows the agreement with two links.
        val (wx, b) = show(1)
        assertEquals("https://a.example/u.html" to "用户协议", clickLink(b.protocolText, 0))
        assertEquals("https://agreement.example/privacy/index.html?id=723" to "隐私政策", clickLink(b.protocolText, 1))
        b.confirmTv.performClick()
        assertEquals("请先勾选下方的同意协议！", ShadowToast.getTextOfLatestToast())
        assertEquals(0, logins)
        // Checking the box lets the next confirm call the login callback and close the popup.
        b.checkBox.performClick()
        b.confirmTv.performClick()
        assertEquals(1, logins)
        assertFalse(wx.isShow)

        val (ali, b2) = show(2)
        // Pay type 2 hides the agreement, so confirm works at once.
        assertEquals(View.GONE, b2.protocolLayout.visibility)
        b2.confirmTv.performClick()
        assertEquals(2, logins)
        assertFalse(ali.isShow)
        // The refused confirm is logged as a click too, so the WeChat form has two click events.
        assertEquals(listOf("wechatpayfail_popup_show", "wechatpayfail_popup_click", "wechatpayfail_popup_click",
            "alipayfail_popup_show", "alipayfail_popup_click"), events())
    }
}
