package com.garrilix.common.network

import com.garrilix.common.bean.ActiveReportingBean
import com.garrilix.common.bean.GetUserRewardExpAndMoneyBean
import com.garrilix.common.bean.VerifyResult
import com.garrilix.common.bean.WechatUserInfo
import com.garrilix.common.bean.WithdrawPageBean
import com.garrilix.common.bean.WithdrawResult
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.garrilix.common.bean.drama.GetVedioIdsBean
import com.garrilix.common.model.videoshow.ALiAuthModel
import com.garrilix.common.model.videoshow.RedPaperModel
import com.garrilix.common.network.mvvm.ApiResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.AppConfig
import unnamed.BaseRequestModel
import unnamed.WechatAccessTokenModel

/** The backend's endpoints. The user is told by the uid header every request carries. */
interface Api {
    @GET("api/config")
    fun config(): Observable<ApiResponse<AppConfig>>

    /** The red-paper (gold) and gold-ingot tiers. */
    @GET("api/redpaper/list")
    fun redPaperList(): Observable<RedPaperModel>

    /** type "1" pays a red-paper tier from gold, "2" a gold-ingot tier; channel 1 WeChat, 2 Alipay. */
    @FormUrlEncoded
    @POST("api/redpaper/withdraw")
    fun redPaperWithdraw(
        @Field("type") type: String,
        @Field("withdrawId") withdrawId: String,
        @Field("channel") channel: String,
        @Field("extra") extra: String
    ): Observable<ApiResponse<WithdrawResult>>

    @GET("api/withdraw/page")
    fun withdrawPage(): Observable<ApiResponse<WithdrawPageBean>>

    /** Withdraws a wallet option from the money balance. */
    @FormUrlEncoded
    @POST("api/withdraw")
    fun withdraw(
        @Field("withdrawId") withdrawId: String,
        @Field("money") money: String
    ): Observable<ApiResponse<WithdrawResult>>

    @FormUrlEncoded
    @POST("api/bind/wechat")
    fun bindWechat(
        @Field("unionid") unionid: String?,
        @Field("nickname") nickname: String?,
        @Field("sex") sex: String?,
        @Field("province") province: String?,
        @Field("openid") openid: String?,
        @Field("city") city: String?,
        @Field("headimgurl") headimgurl: String?
    ): Observable<BaseRequestModel>

    @FormUrlEncoded
    @POST("api/bind/alipay")
    fun bindAlipay(
        @Field("user_id") userId: String,
        @Field("alipay_open_id") alipayOpenId: String,
        @Field("auth_code") authCode: String
    ): Observable<BaseRequestModel>

    @GET("api/alipay/auth")
    fun aliPayAuth(): Observable<ALiAuthModel>

    @FormUrlEncoded
    @POST("api/verify/captcha")
    fun verifyCaptcha(
        @Field("validate") validate: String,
        @Field("captchaId") captchaId: String
    ): Observable<ApiResponse<VerifyResult>>

    @FormUrlEncoded
    @POST("api/verify/phone")
    fun verifyPhone(
        @Field("token") token: String,
        @Field("accessToken") accessToken: String
    ): Observable<ApiResponse<VerifyResult>>

    @GET("api/drama/categories")
    fun dramaCategories(): Observable<ApiResponse<DramaFenleiBean>>

    @GET("api/drama/video_ids")
    fun videoIds(): Observable<ApiResponse<GetVedioIdsBean>>

    /** time: seconds of use since the last report. */
    @FormUrlEncoded
    @POST("api/active/report")
    fun activeReport(@Field("time") time: Long): Observable<ApiResponse<ActiveReportingBean>>

    /** type: 1 app start, 2 back after a long stay in the background; first: 1 on the first start ever. */
    @FormUrlEncoded
    @POST("api/active/start_reward")
    fun startReward(
        @Field("type") type: Int,
        @Field("first") first: Int
    ): Observable<ApiResponse<ActiveReportingBean>>

    /** The reward of a watched drama's ad, by its ecpm. */
    @FormUrlEncoded
    @POST("api/drama/reward")
    fun dramaReward(
        @Field("ecpm") ecpm: String,
        @Field("chasing_drama") chasingDrama: String?
    ): Observable<ApiResponse<GetUserRewardExpAndMoneyBean>>

    /** WeChat's sign-in API (token from an auth code, then the user's profile). */
    @GET("sns/oauth2/access_token")
    suspend fun getWechatAccessToken(
        @Query("appid") appid: String,
        @Query("secret") secret: String,
        @Query("code") code: String,
        @Query("grant_type") grantType: String
    ): WechatAccessTokenModel

    @GET("sns/userinfo")
    suspend fun getWechatUserInfo(
        @Query("access_token") accessToken: String?,
        @Query("openid") openid: String?
    ): WechatUserInfo
}
