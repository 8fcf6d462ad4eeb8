package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alipay.sdk.app.AuthTask
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.VerifyResult
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.common.network.mvvm.RequestError
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.utils.ali.AliAuthResult
import com.garrilix.mvvm.net.networkApi
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ActivityStack
import unnamed.SpUtils
import unnamed.launchRequest

/**
 * The red-paper and gold-ingot withdrawal screens: their texts, the channel, the checks before a
 * withdrawal and the withdrawal itself. Opening a screen (and each withdrawal) loads the tiers
 * into appViewModel.redPaperResult.
 */
class RedPaperViewModel : BaseViewModel() {
    private val repository = BaseRepository()

    /** The channel: WeChat when true, else Alipay. */
    val wechatSelected = MutableLiveData<Boolean>()
    /** Whether WeChat is offered: its payouts start at 0.3 yuan. */
    val withdrawEnabled = MutableLiveData<Boolean>()
    /** The outcome of a captcha check (or of a failed phone check). */
    val verifyResult = MutableLiveData<VerifyResult>()
    val openUrl = MutableLiveData<String>()
    val userYbNum = MutableLiveData<String>()
    val ybToYuanText = MutableLiveData<String>()
    val ybRuleUrl = MutableLiveData<String>()
    val goldToYuan = MutableLiveData<String>()
    val goldNumText = MutableLiveData<String>()
    val ruleUrl = MutableLiveData<String>()
    val todayWithdrawText = MutableLiveData<String>()
    val sjtxSwitch = MutableLiveData<Boolean>()
    val sjtxToday = MutableLiveData<Boolean>()
    val showMoney = MutableLiveData<String>()
    val titleText = MutableLiveData<String>()
    val actionEnabled = MutableLiveData<Boolean>()
    val actionText = MutableLiveData<String>()

    private val toastError: (RequestError) -> Unit = { ToastUtils.showShort(it.errorMsg) }

    init {
        refresh()
    }

    private fun refresh() = repository.requestRedPaper(RequestManagerFailKT({ result ->
        result?.let { appViewModel.redPaperResult.value = it }
    }, toastError))

    /**
     * Withdraws tier [withdrawId] of [type] ("1" red paper, "2" gold ingots) to [channel] ("1"
     * WeChat, "2" Alipay); the tiers and balances are loaded again afterwards. Marks the phone
     * check as used, so a later permission event does not submit twice.
     */
    fun submitWithdraw(type: String, withdrawId: String, channel: String, extra: String) {
        SpUtils.putBoolean("IS_RED_PAPER_WITH_DRAW", true)
        repository.withdrawRedPaper(type, withdrawId, channel, extra, RequestManagerFailKT({
            ToastUtils.showShort(it?.msg)
            refresh()
        }, toastError))
    }

    /** Signs in with Alipay (auth string from the backend, then the Alipay app) and binds the account. */
    fun requestAlipayAuth() = repository.getAliPayAuth(RequestManagerFailKT({ auth ->
        val activity = ActivityStack.getInstance().topActivity
        val info = auth?.authStr
        if (activity == null || info.isNullOrEmpty()) return@RequestManagerFailKT
        launchRequest(this, { AliAuthResult(AuthTask(activity).authV2(info, true), true) }, { result ->
            if (result.resultStatus == "9000" && result.resultCode == "200") {
                repository.bindAlipay(result.user_id, result.alipayOpenId, result.authCode, RequestManagerFailKT({
                    SpUtils.putBoolean("IS_SUCCESS_ALIPAY", true)
                    appViewModel.alipayBound.value = true
                }, toastError))
            } else {
                ToastUtils.showShort(result.memo)
            }
        }, toastError)
    }, toastError))

    /** Turns a WeChat auth code into the user's profile and binds that WeChat account. */
    fun requestWechatToken(appid: String, secret: String, code: String, grantType: String) {
        launchRequest(this, {
            val token = networkApi().getWechatAccessToken(appid, secret, code, grantType)
            networkApi().getWechatUserInfo(token.accessToken, token.openid)
        }, { info ->
            appViewModel.wxUserInfo.value = info
            repository.bindWechat(info.unionid, info.nickname, info.sex.toString(), info.province,
                info.openid, info.city, info.headimgurl, RequestManagerFailKT({
                    SpUtils.putBoolean("IS_SUCCESS_WECHAT", true)
                    appViewModel.wechatBound.value = true
                }, toastError))
        }, toastError)
    }

    /** Checks a phone one-tap answer; a pass ends the phone step (permissionEvent). */
    fun verifyYiDun(token: String, accessToken: String) =
        repository.verifyPhone(token, accessToken, RequestManagerFailKT({
            if (it?.result == true) appViewModel.permissionEvent.value = true
            else verifyResult.value = VerifyResult(false)
        }, { verifyResult.value = VerifyResult(false) }))

    /** Checks a captcha's [validate] token for [captchaId] with the backend. */
    fun verifyCaptchaResult(validate: String, captchaId: String) =
        repository.verifyCaptcha(validate, captchaId, RequestManagerFailKT({
            verifyResult.value = it ?: VerifyResult(false)
        }, { verifyResult.value = VerifyResult(false) }))

    /** A captcha passed elsewhere (validate, its captcha id, a sequence number): checked alike. */
    fun startVerify(validate: String, captchaId: String, seq: String) = verifyCaptchaResult(validate, captchaId)
}
