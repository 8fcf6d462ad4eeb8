package com.brivalio.v.show.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.common.app.AnalyticsPage
import com.garrilix.common.bean.MoneyBean
import com.garrilix.common.bean.WithdrawPageBean
import com.garrilix.common.bean.WithdrawRedAndExpBean
import com.garrilix.common.bean.WithdrawResult
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.utils.LoginHelper
import com.garrilix.common.utils.ToastUtils
import io.reactivex.disposables.CompositeDisposable
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.WxApiManager

/** The wallet dialog's state: its page, the money and experience gained, messages and withdrawals. */
class WithdrawViewModel : BaseViewModel() {
    private val repository = BaseRepository()
    private val requests = CompositeDisposable()

    val pageData = MutableLiveData<WithdrawPageBean>()
    val redAndExpData = MutableLiveData<WithdrawRedAndExpBean>()
    val messageData = MutableLiveData<String>()
    val needLoginData = MutableLiveData<Boolean>()
    val withdrawResultData = MutableLiveData<WithdrawResult>()

    /** The option the withdraw button uses. */
    var selectedMoney: MoneyBean? = null
        private set

    /** Loads the wallet page; a logged-out user is asked to log in. */
    fun requestUserInfo() {
        if (!LoginHelper.isLogin()) needLoginData.value = true
        requests.add(repository.requestWithdrawPage(RequestManagerFailKT({ page ->
            page?.let { pageData.value = it }
        }, { messageData.value = it.errorMsg })))
    }

    /** Withdraws [info]; the server's message is shown, and its "log in first" answer asks for a login. */
    fun withdraw(info: WithdrawInfoBean?) {
        if (info == null) return
        requests.add(repository.withdraw(info, RequestManagerFailKT({ result ->
            result?.let { withdrawResultData.value = it }
            messageData.value = result?.msg ?: "提现成功"
        }, {
            if (it.errCode == NEED_LOGIN) needLoginData.value = true else messageData.value = it.errorMsg
        })))
    }

    /** Asks the money and experience that a reward ad of [ecpm] (yuan per thousand shows) earns. */
    fun requestRedAndExp(ecpm: String) {
        requests.add(repository.requestGetUserRewardExpAndMoney(ecpm, null, RequestManagerFailKT({ reward ->
            reward?.let { redAndExpData.value = WithdrawRedAndExpBean(it.money, it.exp) }
        })))
    }

    fun setSelectedMoney(money: MoneyBean?) {
        selectedMoney = money
    }

    fun showMessage(message: String?) {
        if (!message.isNullOrEmpty()) ToastUtils.showToast(message)
    }

    /** WeChat sign-in from [activity]; [source] comes back as the answer's state. */
    fun login(activity: Activity, source: Int) = WxApiManager.getInstance().sendAuth(activity, "$source")

    fun requestLogin() = AnalyticsPage.instance.goLogin()

    /** Drops the requests still running, so no answer reaches a closed dialog. */
    fun clear() = requests.clear()

    override fun onCleared() = clear()

    private companion object {
        const val NEED_LOGIN = 2001
    }
}
