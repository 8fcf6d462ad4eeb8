package com.garrilix.common.app

import com.garrilix.common.bean.WechatUserInfo
import com.garrilix.common.bean.WithdrawResult
import com.garrilix.common.model.videoshow.RedPaperModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/** The app-wide state and events that screens share. */
class AppViewModel : BaseViewModel() {
    /** The red-paper and ingot tiers with the user's balances. */
    val redPaperResult = EventLiveData<RedPaperModel.Result>()
    val wechatBound = EventLiveData<Boolean>()
    val alipayBound = EventLiveData<Boolean>()
    val wechatAuthCode = EventLiveData<String>()
    /** A passed captcha: validate, token and sequence. */
    val withdrawAuthEvent = EventLiveData<WithdrawAuth>()
    /** A passed phone check. */
    val yiDunAuthEvent = EventLiveData<YiDunAuth>()
    /** The phone permission step is over. */
    val permissionEvent = EventLiveData<Boolean>()
    val showWithdrawDialog = EventLiveData<Boolean>()
    val depositSuccess = EventLiveData<WithdrawResult>()
    val withdrawIdEvent = EventLiveData<String>()
    val withdrawTypeEvent = EventLiveData<Int>()
    val wxUserInfo = EventLiveData<WechatUserInfo>()
}

class WithdrawAuth(val validate: String, val token: String, val seq: String)

class YiDunAuth(val token: String, val accessToken: String)

/** App-wide events. */
class EventViewModel : BaseViewModel() {
    /** WeChat sign-in results: a map with state, code and errorCode. */
    val loginEvent = EventLiveData<Map<String, Any?>>()
}

val appViewModel = AppViewModel()

val eventViewModel = EventViewModel()
