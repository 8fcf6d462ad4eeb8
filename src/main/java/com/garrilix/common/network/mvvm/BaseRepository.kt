/*
 * Wraps each Api endpoint in a method that passes its Observable and the caller's callback to
 * RequestManager.request, then returns the Disposable so the caller can cancel the call.
 * requestConfig is the one method that does more: it stores a non-null configuration in
 * AppConfig.instance before forwarding the result to an optional callback. Every other method
 * passes its arguments straight to the matching Api method.
 */
package com.garrilix.common.network.mvvm

import com.garrilix.common.bean.ActiveReportingBean
import com.garrilix.common.bean.GetUserRewardExpAndMoneyBean
import com.garrilix.common.bean.VerifyResult
import com.garrilix.common.bean.WithdrawPageBean
import com.garrilix.common.bean.WithdrawResult
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.garrilix.common.bean.drama.GetVedioIdsBean
import com.garrilix.common.model.videoshow.ALiAuthModel
import com.garrilix.common.model.videoshow.RedPaperModel
import com.garrilix.mvvm.net.networkApi
import com.common.withdraw.tixian.WithdrawInfoBean
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import unnamed.AppConfig
import unnamed.BaseRequestModel

/**
 * The backend calls. Each runs in the background and hands its data or failure to the callback on
 * the main thread.
 */
open class BaseRepository {

    /**
     * Lets callers name BaseRepository.ResultCallback instead of RequestManager's; it adds no
     * members.
     */
    interface ResultCallback<T> : RequestManager.ResultCallback<T>

    /**
     * Every method ends here; the star types let any Observable pair with any callback, so the
     * compiler does not check that their data types match.
     */
    fun request(observable: Observable<*>, callback: RequestManager.ResultCallback<*>): Disposable =
        RequestManager.request(observable, callback)

    /** Loads the configuration into [AppConfig.instance]; the callback then gets it. */
    fun requestConfig(callback: RequestManager.ResultCallback<AppConfig>? = null) =
        request(networkApi().config(), object : ResultCallback<AppConfig> {
            override fun onSuccess(data: AppConfig?) {
                // A null body keeps the previous AppConfig.instance, yet the callback is still
                // handed null.
                if (data != null) AppConfig.instance = data
                callback?.onSuccess(data)
            }

            /**
             * A failure leaves AppConfig untouched; without a callback, as in the Application's
             * start, it is reported to no one.
             */
            override fun onFailed(error: RequestError) {
                callback?.onFailed(error)
            }
        })

    /**
     * Api.redPaperList yields the whole RedPaperModel, while this callback is typed by its Result;
     * getAliPayAuth below pairs its model and Result the same way.
     */
    fun requestRedPaper(callback: RequestManager.ResultCallback<RedPaperModel.Result>) =
        request(networkApi().redPaperList(), callback)

    /**
     * All four values go out as form fields unchanged; Api.redPaperWithdraw gives the codes for
     * type and channel.
     */
    fun withdrawRedPaper(
        type: String, withdrawId: String, channel: String, extra: String,
        callback: RequestManager.ResultCallback<WithdrawResult>
    ) = request(networkApi().redPaperWithdraw(type, withdrawId, channel, extra), callback)

    fun requestWithdrawPage(callback: RequestManager.ResultCallback<WithdrawPageBean>) =
        request(networkApi().withdrawPage(), callback)

    /**
     * Only the bean's withdrawId and money are sent, as two form fields.
     */
    fun withdraw(info: WithdrawInfoBean, callback: RequestManager.ResultCallback<WithdrawResult>) =
        request(networkApi().withdraw(info.withdrawId, info.money), callback)

    /**
     * sex is taken as a String, although WechatUserInfo holds it as an Int.
     */
    fun bindWechat(
        unionid: String?, nickname: String?, sex: String?, province: String?,
        openid: String?, city: String?, headimgurl: String?,
        callback: RequestManager.ResultCallback<BaseRequestModel>
    ) = request(networkApi().bindWechat(unionid, nickname, sex, province, openid, city, headimgurl), callback)

    fun bindAlipay(
        userId: String, alipayOpenId: String, authCode: String,
        callback: RequestManager.ResultCallback<BaseRequestModel>
    ) = request(networkApi().bindAlipay(userId, alipayOpenId, authCode), callback)

    fun getAliPayAuth(callback: RequestManager.ResultCallback<ALiAuthModel.Result>) =
        request(networkApi().aliPayAuth(), callback)

    /**
     * VerifyResult.result is nullable, so the callback can see true, false or null.
     */
    fun verifyCaptcha(validate: String, captchaId: String, callback: RequestManager.ResultCallback<VerifyResult>) =
        request(networkApi().verifyCaptcha(validate, captchaId), callback)

    fun verifyPhone(token: String, accessToken: String, callback: RequestManager.ResultCallback<VerifyResult>) =
        request(networkApi().verifyPhone(token, accessToken), callback)

    fun requestDramaClassification(callback: RequestManager.ResultCallback<DramaFenleiBean>) =
        request(networkApi().dramaCategories(), callback)

    fun requestVideoIds(callback: RequestManager.ResultCallback<GetVedioIdsBean>) =
        request(networkApi().videoIds(), callback)

    /** Reports [time] seconds of use. */
    fun reportActiveTime(time: Long, callback: RequestManager.ResultCallback<ActiveReportingBean>) =
        request(networkApi().activeReport(time), callback)

    /**
     * type and first use the codes of Api.startReward and pass through unchanged.
     */
    fun requestStartReward(type: Int, first: Int, callback: RequestManager.ResultCallback<ActiveReportingBean>) =
        request(networkApi().startReward(type, first), callback)

    /**
     * ecpm is sent as a string, and chasingDrama may be null.
     */
    fun requestGetUserRewardExpAndMoney(
        ecpm: String, chasingDrama: String?,
        callback: RequestManager.ResultCallback<GetUserRewardExpAndMoneyBean>
    ) = request(networkApi().dramaReward(ecpm, chasingDrama), callback)
}
