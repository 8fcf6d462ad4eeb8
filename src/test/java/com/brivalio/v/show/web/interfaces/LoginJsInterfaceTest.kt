/*
 * Tests LoginJsInterface's WeChat and Alipay sign-in. Answers to the web page are read back as the
 * last JavaScript evaluated on the WebView, which has the form loginResult("<json>"). The
 * listener's calls are recorded together with what the page had been told at that moment. WeChat
 * requests go to a proxy API put into WxApiManager's private field, and its answers are fed
 * through eventViewModel.loginEvent. Alipay answers are queued on AuthTask.
 */
package com.brivalio.v.show.web.interfaces

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import com.alipay.sdk.app.AuthTask
import com.garrilix.common.app.appViewModel
import com.garrilix.common.app.eventViewModel
import com.garrilix.common.bean.LoginResult
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.zzxy.httplibrary.RetrofitClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SpUtils
import unnamed.WxApiManager
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class LoginJsInterfaceTest {
    /**
     * Field initialisers run once per test instance, so each test gets its own server and host
     * activity.
     */
    private val server = BackendServer(0).start()
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val web = WebView(host)
    private val sent = mutableListOf<SendAuth.Req>()
    /**
     * Reflective handle on WxApiManager's private api field; tearDown resets it to null.
     */
    private val wxApi = WxApiManager::class.java.getDeclaredField("api").apply { isAccessible = true }

    /** Each result the listener heard, with what the page had been told by then. */
    private val heard = mutableListOf<Pair<LoginResult, String?>>()
    private lateinit var js: LoginJsInterface

    @Before
    fun setUp() {
        SpUtils.putString(RetrofitClient.KEY_BASE_URL, server.url)
        // WeChat itself is not on the device: its API records the requests sent to it.
        wxApi.set(WxApiManager.getInstance(), Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IWXAPI::class.java)) { _, m, a ->
            if (m.name == "sendReq") sent += a[0] as SendAuth.Req
            true
        })
        js = LoginJsInterface(host, web)
        js.setOnLoginResultListener(object : LoginJsInterface.OnLoginResultListener {
            override fun onLoginResult(loginResult: LoginResult) {
                // A null second element shows the listener ran before the page was told anything.
                heard += loginResult to shadowOf(web).lastEvaluatedJavascript
            }
        })
    }

    @After
    fun tearDown() {
        wxApi.set(WxApiManager.getInstance(), null)
        server.stop()
    }

    /** The result the page's loginResult was last called with, once one newer than [before] came (bounded wait). */
    private fun page(before: String? = shadowOf(web).lastEvaluatedJavascript, act: () -> Unit): LoginResult {
        // before defaults to the script seen when page is called, ahead of act, so any new
        // evaluation ends the wait.
        act()
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(web).lastEvaluatedJavascript == before && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val script = shadowOf(web).lastEvaluatedJavascript
        // The argument is a JSON string literal: the first fromJson unquotes it, and the second
        // parses that text as a LoginResult.
        val arg = Gson().fromJson(script.removePrefix("loginResult(").removeSuffix(")"), String::class.java)
        return Gson().fromJson(arg, LoginResult::class.java)
    }

    private fun wxAnswer(state: String?, code: String?, errorCode: Int) {
        // The same map shape that WXEntryActivity posts on a sign-in answer.
        eventViewModel.loginEvent.value = mapOf("state" to state, "code" to code, "errorCode" to errorCode)
    }

    @Test
    fun wechatAuthThenTokenUserInfoAndBindAnswerThePage() {
        js.wxLogin()
        val state = sent.single().state
        assertTrue(state.startsWith("web_wx_login"))
        assertEquals("snsapi_userinfo", sent.single().scope)

        // The state differs from the sent one, so nothing is told to the page.
        wxAnswer("wechat_login", "c0", 0) // another sign-in's answer
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(web).lastEvaluatedJavascript)

        val ok = page { wxAnswer(state, "code-1", 0) }
        assertEquals(LoginResult("wx", true, "0", "微信登录成功", "0"), ok)
        // Only the success reaches the listener, and it does so before the page is told.
        assertEquals(listOf(ok to null), heard)
        assertTrue(SpUtils.getBoolean("IS_SUCCESS_WECHAT"))
        val openid = appViewModel.wxUserInfo.value!!.openid
        assertTrue(openid.isNotEmpty())
        assertEquals(openid, SpUtils.getString("KEY_WX_OPEN_ID"))

        assertEquals(LoginResult("wx", false, "-2", "用户取消", "-2"), page { wxAnswer(state, null, -2) })
        // A refusal maps to code "-1" with errorCode "-4"; neither failure reaches the listener.
        assertEquals(LoginResult("wx", false, "-1", "用户拒绝授权", "-4"), page { wxAnswer(state, null, -4) })
        assertEquals(1, heard.size)

        js.loginResultForNative()
        // loginResultForNative sets RESULT_OK and finishes the host.
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        assertTrue(host.isFinishing)
    }

    /**
     * Queues the next AuthTask answer: status 9000 and a result string that carries the user id.
     */
    private fun alipayAnswers(userId: String) = AuthTask.nextResult(mapOf(
        "resultStatus" to "9000", "memo" to "",
        "result" to "success=\"true\"&result_code=\"200\"&auth_code=\"ac-$userId\"&user_id=\"$userId\"&alipay_open_id=\"o$userId\""
    ))

    @Test
    fun alipayCancelledThenBoundThenAnotherAccountRefused() {
        // With no queued answer, zfbLogin reports a cancel with 6001.
        assertEquals(LoginResult("zfb", false, "-1", "用户取消", "6001"), page { js.zfbLogin() })

        alipayAnswers("2088001")
        val ok = page { js.zfbLogin() }
        assertEquals(LoginResult("zfb", true, "0", "支付宝登录成功", "0"), ok)
        assertTrue(SpUtils.getBoolean("IS_SUCCESS_ALIPAY"))

        alipayAnswers("2088002")
        val refused = page { js.zfbLogin() }
        // A second account is refused with 3002 once one is bound.
        assertEquals(LoginResult("zfb", false, "-1", "该账号已绑定其他支付宝", "3002"), refused)
        assertEquals(listOf("zfb"), heard.map { it.first.type }.distinct())
        // Unlike WeChat, all three Alipay results reach the listener.
        assertEquals(3, heard.size)
    }
}
