/*
 * Runs the ingot page and the red-paper dialog fragment inside BaseReplaceFragmentActivity against
 * a local BackendServer, checking balances, tier lists, selection, links, toasts and the
 * withdrawal flows for WeChat and Alipay. open starts a server from the loaded data plus a
 * per-test tweak, points the HTTP client's base URL at it, launches the host with the fragment's
 * class name and an optional TYPE argument, and waits until the app-wide redPaperResult is filled.
 * Backend replies are awaited with until, which keeps draining the main looper. Settings and the
 * shared LiveData are cleared before each test, and every built activity is torn down after it.
 */
package com.brivalio.v.show.ui.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.alipay.sdk.app.AuthTask
import com.brivalio.v.show.R
import com.brivalio.v.show.ui.activity.WebViewActivityNew
import com.garrilix.common.app.appViewModel
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.event.RewardSource
import com.garrilix.common.model.videoshow.RedPaperModel
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zzxy.httplibrary.RetrofitClient
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import unnamed.SpUtils

/** The gold-ingot page and the red-paper/ingot dialog, hosted by the launcher, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class RedPaperScreensTest {
    /**
     * This is nullable because a server exists only once a test calls open, and each open replaces
     * the reference.
     */
    private var server: BackendServer? = null
    private lateinit var activity: AppCompatActivity
    /**
     * Every host built in the test is kept here so that stop can take it through pause, stop and
     * destroy, which detaches its observers from the app-wide view model.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun reset() {
        // the settings and the app-wide LiveData outlive a test
        SpUtils.getAllKeys().forEach { SpUtils.remove(it) }
        // open waits for this value to become non-null, so it must start out null.
        appViewModel.redPaperResult.value = null
    }

    @After
    fun stop() {
        controllers.forEach { it.pause().stop().destroy() }
        // Only the last server started is stopped here, so a test that opens twice stops the first
        // server itself.
        server?.stop()
    }

    private fun open(screen: Class<*>, type: Int? = null, tweak: JsonObject.() -> Unit = {}) {
        server = BackendServer(0, BackendServer.loadData().apply(tweak)).start()
        SpUtils.putString(RetrofitClient.KEY_BASE_URL, server!!.url)
        // The fragment is chosen by class name; without a type the args extra is null, and with
        // one the bundle carries it under TYPE.
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseReplaceFragmentActivity::class.java)
            .putExtra(BaseReplaceFragmentActivity.KEY_FRAGMENT, screen.name)
            .putExtra(BaseReplaceFragmentActivity.KEY_ARGS, type?.let { Bundle().apply { putInt("TYPE", it) } })
        activity = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().also { controllers += it }.get()
        // The fragment's first load counts as done once the shared result is set.
        until { appViewModel.redPaperResult.value != null }
    }

    private fun until(what: () -> Boolean) {
        // Polls for up to ten seconds, sleeping 10 ms and running pending main-thread work each
        // round; the final assert fails the test if the condition never held.
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(what())
    }

    private fun rows() = activity.findViewById<RecyclerView>(R.id.rvRedPaper)
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun click(id: Int) = activity.findViewById<TextView>(id).performClick()
    /**
     * Returns indices among the attached row views, not adapter positions; the two match only
     * while every row is attached.
     */
    private fun selected() = (0 until rows().childCount).filter { rows().getChildAt(it).isSelected }
    private fun tapTier(i: Int) {
        rows().findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
    private fun toastAfter(id: Int): String? {
        click(id)
        shadowOf(Looper.getMainLooper()).idle()
        // Returns null if no toast has been shown since the last reset.
        return ShadowToast.getTextOfLatestToast()
    }
    private fun bindAlipay() {
        var done = false
        // Binds with the same user id and codes that the Alipay auth answer uses in the
        // WeChat-and-Alipay test, waits for the callback, then also sets the local bound flag.
        BaseRepository().bindAlipay("2088001", "ao1", "ac1", RequestManagerFailKT({ done = true }))
        until { done }
        SpUtils.putBoolean("IS_SUCCESS_ALIPAY", true)
    }

    @Test
    fun goldCoinTiersFirstSelectedRuleLinkAndATierAboveTheBalance() {
        open(GoldCoinFragment::class.java)
        // The loaded data gives 800 ingots, shown as about 0.8 yuan, and two tiers with the first
        // one selected.
        assertEquals("800", text(R.id.tvYbNum))
        assertEquals("≈0.8元", text(R.id.tvYbToYuan))
        assertEquals(listOf("0.3元", "1元"), (0 until 2).map { rows().getChildAt(it).findViewById<TextView>(R.id.tvMoney).text.toString() })
        assertEquals(listOf(0), selected())
        click(R.id.tvRule)
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivityNew::class.java.name, web.component!!.className)
        // The rule link opens WebViewActivityNew with the rules URL in its Url extra.
        assertEquals("https://rules.example/ingot.html", web.getStringExtra("Url"))

        tapTier(1)
        assertEquals(listOf(1), selected())
        // Tier 1 is 1 yuan, which is more than the 0.8 balance, so the withdrawal is refused with
        // a toast.
        assertEquals("元宝不足", toastAfter(R.id.btnWithdraw))
    }

    @Test
    fun goldCoinNoTierDoesNothingAndNoPaymentsLeftIsRefused() {
        // With zero withdrawals allowed today, the button only shows the limit toast.
        open(GoldCoinFragment::class.java) { getAsJsonObject("limits").addProperty("daily_withdrawals", 0) }
        assertEquals("今日付款次数超过限制，请明日再来！", toastAfter(R.id.btnWithdraw))
        // The second open replaces the server reference, so this server has to be stopped here.
        server!!.stop()

        open(GoldCoinFragment::class.java) { add("ingot_tiers", JsonArray()) }
        ShadowToast.reset()
        click(R.id.btnWithdraw)
        shadowOf(Looper.getMainLooper()).idle()
        // With an empty tier list nothing is selected, and the button shows no toast.
        assertEquals(0, ShadowToast.shownToastCount())
        assertEquals(0, rows().adapter!!.itemCount)
    }

    @Test
    fun goldCoinUnboundChannelsSignInThenCaptchaAndWithdrawalUpdateTheBalance() {
        open(GoldCoinFragment::class.java)
        click(R.id.tvWechat)
        // The log is cleared so that the check below sees only what this click sent.
        ShadowLog.clear()
        click(R.id.btnWithdraw)
        // WeChat's SDK was asked to sign in (WeChat itself is not installed here)
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.startsWith("sendReq") })
        // Setting the auth code completes the WeChat binding, after which both the local flag and
        // wechatBound turn true.
        appViewModel.wechatAuthCode.value = "code-1"
        until { SpUtils.getBoolean("IS_SUCCESS_WECHAT") }
        assertEquals(true, appViewModel.wechatBound.value)

        click(R.id.tvAlipay)
        // The queued auth result has status 9000 and carries the same user id and codes as
        // bindAlipay.
        AuthTask.nextResult(mapOf("resultStatus" to "9000", "memo" to "",
            "result" to "result_code=200&auth_code=ac1&user_id=2088001&alipay_open_id=ao1"))
        // The first click binds Alipay and the second withdraws the 0.3-yuan tier, taking the
        // balance from 800 to 500 ingots.
        click(R.id.btnWithdraw)
        until { SpUtils.getBoolean("IS_SUCCESS_ALIPAY") }
        click(R.id.btnWithdraw)
        until { text(R.id.tvYbNum) == "500" }
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun goldCoinBigTierShowsTheVerifyDialogThenCaptchaAndPhoneCheck() {
        // The phone-state permission is granted before the screen opens, because the large-tier
        // path continues to a phone check after the captcha.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        open(GoldCoinFragment::class.java) { getAsJsonObject("user").addProperty("ingots", 5000) }
        bindAlipay()
        // With 5000 ingots the 1-yuan tier is affordable but needs the security dialog. Its verify
        // button leads on to the withdrawal: 5000 − 1000 = 4000.
        tapTier(1)
        click(R.id.btnWithdraw)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("为保障账户安全，大额提现需先完成安全验证。", dialog.findViewById<TextView>(R.id.tv_msg).text.toString())
        dialog.findViewById<TextView>(R.id.verify_btn).performClick()
        until { text(R.id.tvYbNum) == "4000" }
    }

    @Test
    fun redPaperType1BindsTiersAddCountDialogAndAboveTheRatePublishes() {
        open(RedPaperDialogFragment::class.java)
        assertEquals("红包余额(元)", text(R.id.tvTitle))
        // Type 1, used when no TYPE is given, shows the balance in yuan with its ingot equivalent
        // and the number of people who withdrew today.
        assertEquals("0.5", text(R.id.tvBalance))
        assertEquals("≈5000个", text(R.id.tvGoldNum))
        assertEquals("今日已有3200人提现", text(R.id.tvTodayWithdraw))
        assertEquals("0.3元", text(R.id.tvShowMoney))
        assertEquals("去提现", text(R.id.btnAction))
        assertEquals(listOf(0), selected())

        tapTier(1)
        // Tier 1 needs more videos first, so the button shows a tip with the number left and the
        // progress.
        click(R.id.btnAction)
        val tip = { activity.findViewById<TextView>(R.id.tvTip).text.toString() + activity.findViewById<TextView>(R.id.tvProgress).text }
        assertEquals("再看3个视频即可提现0/3", tip())
        // One reward event counts as one watched video: 0/3 becomes 1/3, and three left becomes
        // two.
        EventBus.getDefault().post(RewardEvent(16000, RewardSource.DP_REWARD))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("再看2个视频即可提现1/3", tip())

        tapTier(2)
        // Tier 2 needs no more videos. Its action publishes the tier id, type 1 and a request to
        // show the withdraw dialog through the shared view model.
        assertEquals("立即赚钱", text(R.id.btnAction))
        click(R.id.btnAction)
        assertEquals("r3", appViewModel.withdrawIdEvent.value)
        assertEquals(1, appViewModel.withdrawTypeEvent.value)
        assertEquals(true, appViewModel.showWithdrawDialog.value)

        // An empty result posted later leaves the shown balance and the three tiers unchanged.
        appViewModel.redPaperResult.value = RedPaperModel.Result()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0.5", text(R.id.tvBalance))
        assertEquals(3, rows().adapter!!.itemCount)
    }

    @Test
    fun redPaperType2BindsIngotsAndABoundChannelWithdrawsStraightAway() {
        // Type 2 shows the ingot balance with its yuan value. With verify_captcha off and Alipay
        // bound, the first tier is paid at once: 800 becomes 500.
        open(RedPaperDialogFragment::class.java, 2) { addProperty("verify_captcha", false) }
        assertEquals("金元宝余额(个)", text(R.id.tvTitle))
        assertEquals("800", text(R.id.tvBalance))
        assertEquals("≈0.8元", text(R.id.tvGoldNum))
        assertEquals(listOf(0), selected())
        bindAlipay()
        click(R.id.btnAction)
        until { text(R.id.tvBalance) == "500" }
    }
}
