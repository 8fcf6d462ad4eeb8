/*
 * Connects a WebView page to native WeChat and Alipay sign-in. The page calls the
 * @JavascriptInterface methods, which switch to the UI thread and start either a WeChat auth
 * request or the Alipay flow. The WeChat flow resumes when the shared loginEvent delivers a
 * callback map whose state equals this instance's wxState, then runs the access-token, user-info
 * and bind requests in order. The Alipay flow fetches an auth string, runs the Alipay SDK on an io
 * thread and binds the returned ids. Most outcomes are written into loginResultLiveData, whose
 * activity-bound observer forwards them to the optional listener and to the page's loginResult
 * function; WeChat cancel or refusal goes straight to the page instead.
 */
package com.brivalio.v.show.web.interfaces

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.alipay.sdk.app.AuthTask
import com.google.gson.Gson
import com.garrilix.common.app.appViewModel
import com.garrilix.common.app.eventViewModel
import com.garrilix.common.bean.LoginResult
import com.garrilix.common.model.videoshow.ALiAuthModel
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.common.network.mvvm.RequestError
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.utils.ali.AliAuthResult
import com.garrilix.mvvm.net.networkApi

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import unnamed.AlipayAuthInfo
import unnamed.BaseRequestModel
import unnamed.launchRequest
import unnamed.SpUtils
import unnamed.ThreadUtils
import unnamed.WxApiManager

import java.util.UUID

open class LoginJsInterface(private val any: Any, private val webView: WebView) {
    val TAG = "WebViewNewViewModel"
    /**
     * A Fragment host resolves through requireActivity, so it must already be attached. Any other
     * host type throws IllegalArgumentException, so construction fails before any observer is
     * registered.
     */
    private val activity: Activity = when (any) {
        is ComponentActivity -> any
        is Fragment -> any.requireActivity()
        else -> throw IllegalArgumentException("any 只能是Activity或者Fragment")
    }

    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * A fresh UUID is drawn for each instance, so two instances never share a WeChat state value.
     */
    private var state = UUID.randomUUID().toString()
    /**
     * This is computed once at construction, so it keeps its value even though state is a var.
     */
    private val wxState = "web_wx_login$state"
    /**
     * The value 1 has to match the literal that buildLoginResult tests to produce "wx"; any other
     * type becomes "zfb".
     */
    val wxType: Int = 1
    val zfbType: Int = 2
    val successCode = "0"
    val failCode = "-1"
    private val cancelCode = "-2"
    /**
     * This is the same text as successCode and is sent as authType on every successful result.
     */
    val defaultCode = "0"

    /**
     * 登录结果liveData
     */
    val loginResultLiveData: MutableLiveData<LoginResult> = MutableLiveData()
    // 反馈结果接口
    private var loginResultListener: OnLoginResultListener? = null

    /**
     * The listener receives each LoginResult before the page does; see onLoginResultChanged.
     */
    interface OnLoginResultListener {
        fun onLoginResult(loginResult: LoginResult)
    }

    /**
     * Passing null stops further listener callbacks, but the page is still notified.
     */
    fun setOnLoginResultListener(loginResultListener:OnLoginResultListener?){
        this.loginResultListener = loginResultListener
    }

    init {
        // LiveData.observe must be called on the main thread, so instances have to be built there.
        // Values reach the observer only while the activity is started, and values set in between
        // are merged into the latest one.
        loginResultLiveData.observe(activity as LifecycleOwner) {
            onLoginResultChanged(it)
        }

        val observer = Observer<Map<String, Any?>> {
            handleWxAuthCallback(it)
        }

        // Only the lifecycle-aware variant that matches the host type is used, so WeChat callbacks
        // stop when that host is destroyed.
        when (any) {
            is ComponentActivity -> eventViewModel.loginEvent.observeInActivity(
                any as AppCompatActivity,
                observer
            )
            is Fragment -> eventViewModel.loginEvent.observeInFragment(any, observer)
            else -> {
                //不做处理
            }
        }
    }


    /**
     * The repository is created on first use, either by the Alipay auth-string request or by one
     * of the bind calls.
     */
    val request by lazy {
        BaseRepository()
    }

    @JavascriptInterface
    open fun loginResultForNative() {
        // This finishes the host with RESULT_OK whether or not a login succeeded. It is open so a
        // subclass can change that behaviour.
        Log.d("DT-WebViewActivity", "loginResultForNative() called")
        // 回到主线程操作UI
        ThreadUtils.runOnUiThread {
            finishWithResult()
        }
    }

    /**
     * WebView calls bridge methods on its own background thread. The work is posted to the UI
     * thread because LiveData.value and the WeChat SDK call are expected to run there.
     */
    @JavascriptInterface
    fun wxLogin() {
        // 回到主线程操作UI
        ThreadUtils.runOnUiThread {
            runWxLogin()
        }
    }


    @JavascriptInterface
    fun zfbLogin() {
        // 回到主线程操作UI
        ThreadUtils.runOnUiThread {
            runZfbLogin()
        }
    }


    private fun authWithAlipay(
        activity: Activity,
        authInfo: String,
        emitter: ObservableEmitter<LoginResult>
    ) {
        Log.d(TAG, "aliauth() called ${Thread.currentThread().name}")
        // authV2 blocks until the user leaves the Alipay screen, which is why startAlipayAuth runs
        // it on Schedulers.io.
        val authTask = AuthTask(activity)
        val authMap: Map<String, String> = authTask.authV2(authInfo, true)
        val authResult = AliAuthResult(authMap, true);

        val resultStatus: String = authResult.getResultStatus();

        //验证支付宝授权结果
        if (TextUtils.equals(resultStatus, "9000")
            && TextUtils.equals(authResult.resultCode, "200")
        ) {
            //处理授权结果，将数据进行发送给服务器开发者

            val alipayAuthInfo = AlipayAuthInfo()
            alipayAuthInfo.userId = authResult.getUser_id()
            alipayAuthInfo.alipayOpenId = authResult.getAlipayOpenId()
            alipayAuthInfo.authCode = authResult.getAuthCode()
            Log.d("payV2", "authInfo = $authResult")

            // The success branch emits no item. The outcome instead comes from the callbacks of
            // bindALiPayInfo.
            bindALiPayInfo(
                alipayAuthInfo.userId,
                alipayAuthInfo.alipayOpenId,
                alipayAuthInfo.authCode
            )

            emitter.onComplete()

        } else {
            Log.d("payV2", "authInfo = $resultStatus")
            Log.d(TAG, "支付宝授权失败$authMap")

            // The Alipay memo becomes the message and the raw resultStatus is sent as authType.
            // The item then reaches onNext on the main thread.
            emitter.onNext(
                buildLoginResult(
                    zfbType,
                    false,
                    failCode,
                    authResult.memo,
                    resultStatus
                )
            )
            emitter.onComplete()
        }
    }

    private fun startAlipayAuth(authInfo: String, activity: Activity) {
        // An exception thrown inside authWithAlipay reaches onError, which only logs it, so no
        // LoginResult is produced in that case.
        Observable.create<LoginResult> { emitter ->
            authWithAlipay(activity, authInfo, emitter)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<LoginResult> {
                override fun onComplete() {
                    Log.d(TAG, "onComplete() called")
                }

                override fun onError(e: Throwable) {
                    Log.d(TAG, "onError() called with: e = $e")
                }

                override fun onSubscribe(d: Disposable) {
                    Log.d(TAG, "onSubscribe() called with: d = $d")
                }

                override fun onNext(t: LoginResult) {
                    Log.d(TAG, "onNext() called with: t = $t")
                    // Setting value directly is allowed because observeOn moved delivery to the
                    // main thread.
                    loginResultLiveData.value = t
                }
            })
    }

    /**
     * The map comes from eventViewModel.loginEvent and may belong to another auth request. It is
     * handled only when its state equals this instance's wxState. An error code other than 0, -2
     * or -4, or 0 with an empty code, ends with no result.
     */
    private fun handleWxAuthCallback(it: Map<String, Any?>) {
        val receivedState = it["state"] as String?
        Log.d(TAG, "微信授权回调 called with: state = $receivedState")

        if (checkWxState(receivedState!!)) {
            val code = it["code"] as String?
            val errorCode = it["errorCode"] as Int
            if (errorCode == 0 && !TextUtils.isEmpty(code)) {
                // 通过code获取微信accessToken
                getWechatAccessToken(
                    "YOUR_WX_APP_ID",
                    "YOUR_WX_APP_SECRET",
                    code!!,
                    "authorization_code"
                )
            } else if (errorCode == -2) {
                // 用户取消
                callJsLoginResult(
                    toJson(
                        buildLoginResult(
                            wxType,
                            false,
                            cancelCode,
                            "用户取消",
                            "" + errorCode
                        )
                    )
                )
            } else if (errorCode == -4) {
                // 用户拒绝授权
                callJsLoginResult(
                    toJson(
                        buildLoginResult(
                            wxType,
                            false,
                            failCode,
                            "用户拒绝授权",
                            "" + errorCode
                        )
                    )
                )
            }
        }
    }

    /**
     * 获取微信accessToken
     */
    fun getWechatAccessToken(
        appid: String,
        secret: String,
        code: String,
        grant_type: String
    ) {
        // Step 1 of the WeChat chain. On success, the token and openid feed getWechatUserInfo; on
        // failure, the error code becomes authType.
        launchRequest(this, {
            networkApi().getWechatAccessToken(appid, secret, code, grant_type)
        }, {
            Log.d(TAG, "1、获取微信accessToken用于获取微信用户信息")
            getWechatUserInfo(it.accessToken, it.openid)
        }, {
            Log.e(TAG, "1、获取微信accessToken失败" + it.errorMsg)
            loginResultLiveData.value = buildLoginResult(
                wxType,
                false,
                failCode,
                it.errorMsg,
                "" + it.errCode
            )
        })
    }

    /**
     * 获取微信用户信息
     */
    private fun getWechatUserInfo(access_token: String?, openid: String?) {
        launchRequest(this, {
            networkApi().getWechatUserInfo(access_token, openid)
        }, {
            // The profile is stored in the app-wide view model before the bind request starts, so
            // it stays there even if binding fails.
            appViewModel.wxUserInfo.value = it
            Log.d(TAG, "2、获取微信用户信息 $it")
            // 绑定微信用户信息
            bindWechatInfo(
                it.unionid, it.nickname, it.sex.toString(),
                it.province, it.openid, it.city, it.headimgurl
            )
            // The openid is saved right after the bind request is started, without waiting for
            // that request's outcome.
            if (!TextUtils.isEmpty(it.openid)) {
                SpUtils.putString("KEY_WX_OPEN_ID", it.openid)
            }
        }, {
            Log.e(TAG, "2、获取微信用户信息失败")
            loginResultLiveData.value =
                buildLoginResult(wxType, false, failCode, it.errorMsg, "" + it.errCode)
        })
    }

    /**
     * 绑定微信用户信息
     */
    private fun bindWechatInfo(
        unionid: String?,
        nickname: String?,
        sex: String?,
        province: String?,
        openid: String?,
        city: String?,
        headimgurl: String?
    ) {
        // Step 3 of the WeChat chain. Only its success callback produces a successful WeChat
        // LoginResult.
        request.bindWechat(
            unionid,
            nickname,
            sex,
            province,
            openid,
            city,
            headimgurl,
            RequestManagerFailKT<BaseRequestModel>({
                SpUtils.putBoolean("IS_SUCCESS_WECHAT", true)
                Log.d(TAG, "3、绑定微信用户成功 $it")
                loginResultLiveData.value =
                    buildLoginResult(wxType, true, successCode, "微信登录成功", defaultCode)
            }, {
                Log.d(TAG, "3、绑定微信用户失败 " + it.errorMsg)
                loginResultLiveData.value =
                    buildLoginResult(wxType, false, failCode, it.errorMsg, "" + it.errCode)
            })
        )
    }


    /**
     * 绑定支付宝用户信息
     */
    fun bindALiPayInfo(user_id: String, alipay_open_id: String, auth_code: String) {
        // Final Alipay step. The flag is saved and the success result is posted only after the
        // server accepts the ids.
        request.bindAlipay(
            user_id,
            alipay_open_id,
            auth_code,
            RequestManagerFailKT<BaseRequestModel>({
                // 记录支付宝绑定成功
                SpUtils.putBoolean("IS_SUCCESS_ALIPAY", true)
                Log.d(TAG, "2、绑定支付宝用户成功$it")
                loginResultLiveData.value =
                    buildLoginResult(zfbType, true, successCode, "支付宝登录成功", defaultCode)
            }, {
                Log.d(TAG, "2、绑定支付宝用户失败" + it.errorMsg)
                loginResultLiveData.value =
                    buildLoginResult(zfbType, false, failCode, it.errorMsg, "" + it.errCode)
            })
        )
    }


    // 发起微信授权登录
    fun sendWxAuthRequest(context: Context) {
        // wxState travels with the auth request, and the callback must return it unchanged for
        // checkWxState to accept it.
        WxApiManager.getInstance().sendAuth(context, wxState)
    }

    /**
     * 构建登录结果实体
     */
    fun buildLoginResult(
        type: Int,
        isSuccess: Boolean,
        errorCode: String,
        errorMsg: String,
        authType: String?
    ): LoginResult {
        // For example, type 2, or any value other than 1, gives "zfb", while type 1 gives "wx".
        val typeStr: String =
            if (1 == type) "wx" else "zfb"
        return LoginResult(typeStr, isSuccess, errorCode, errorMsg, authType)
    }


    /**
     * 通过js接口回调登录结果
     */
    private fun callJsLoginResult(loginResultJson: String) {
        // The argument is already JSON, and toJson encodes it once more. The page's loginResult
        // therefore receives it as a quoted JavaScript string: the text {"a":1} arrives as
        // "{\"a\":1}".
        Log.d(TAG, loginResultJson)
        // js代码加载结果
        webView.evaluateJavascript("loginResult(${toJson(loginResultJson)})", null)
    }

    /**
     * 1、获取支付宝授权串
     */
    fun requestGetALiPayAuth(
        onSuccessCallback: (ALiAuthModel.Result?) -> Unit,
        onFailedCallback: (RequestError) -> Unit
    ) {
        // Both outcomes are passed unchanged to the caller's callbacks. The success model may be
        // null.
        request.getAliPayAuth(
            RequestManagerFailKT({
                onSuccessCallback(it)
            }, {
                onFailedCallback(it)
            })
        )
    }

    /**
     * The match is exact and case-sensitive, so a state from another instance is rejected.
     */
    fun checkWxState(state: String): Boolean {
        if (wxState == state) {
            return true
        }
        return false
    }

    private fun finishWithResult() {
        // The result code is set before finish, so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    private fun runZfbLogin() {
        zfbLogin(activity)
    }

    private fun runWxLogin() {
        sendWxAuthRequest(activity)
    }

    fun zfbLogin(activity: Activity) {
        requestGetALiPayAuth({
            Log.d(TAG, "1、获取支付宝授权串")
            // If the model is null or the auth string is empty, the code only logs, and no result
            // reaches the listener or the page.
            if (!it?.authStr.isNullOrEmpty()) {
                // 支付宝授权
                startAlipayAuth(it?.authStr!!, activity)
            } else {
                Log.e(TAG, "1、接口成功，支付宝授权串为null")
            }
        }, {
            Log.e(TAG, "1、获取支付宝授权串失败 " + it.errorMsg)
            loginResultLiveData.value =
                buildLoginResult(
                    zfbType, false, failCode, it.errorMsg, "" + it.errCode
                )
        })
    }

    fun getContext(): Activity {
        return activity
    }

    /**
     * The JSON is built first. The listener is then called before the page, so it runs even if the
     * page-side script fails.
     */
    private fun onLoginResultChanged(result: LoginResult) {
        val loginResultJson = toJson(result)
        loginResultListener?.onLoginResult(result)
        callJsLoginResult(loginResultJson)
    }

    private fun toJson(o: Any?): String {
        // A new Gson instance is made on each call, so this method keeps no state between calls.
        return Gson().toJson(o)
    }
}
