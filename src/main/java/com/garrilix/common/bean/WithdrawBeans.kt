package com.garrilix.common.bean

import com.garrilix.common.network.mvvm.ApiResponse

/**
 * One withdrawal option of the wallet. status 1: not available; txTipsVal: what is still missing
 * (experience when txTipsType is 3, else levels); tixian: the option's WithdrawInfoBean as
 * Base64 JSON.
 */
data class MoneyBean(
    val money: String? = null,
    val status: Int? = null,
    val isAllMoney: Boolean = false,
    val txTipsType: Int? = null,
    val txTipsVal: Int? = null,
    val tixian: String = ""
) {
    @Transient
    var isSelect: Boolean = false
}

/** The wallet page: balance, experience towards the next level and the options. */
data class WithdrawPageBean(
    val userMoney: String? = null,
    val userExp: Int = 0,
    val upgradeExp: Int = 0,
    val actTips: String? = null,
    val withdrawDetailUrl: String? = null,
    val moneyDetailUrl: String? = null,
    val moneyList: MutableList<MoneyBean>? = null
)

/** Money and experience gained, shown in the wallet's result banner. */
data class WithdrawRedAndExpBean(val money: String? = null, val exp: String? = null)

/** A withdrawal made: the amount, the balance left and the server's message. */
data class WithdrawResult(val money: String? = null, val balance: String? = null, val msg: String? = null)

/** The outcome of a captcha or phone check. */
data class VerifyResult(val result: Boolean? = null)

/** A red paper received: the gold and red amounts, and the user's totals after it. */
class NewGetRedPaperModel : ApiResponse<NewGetRedPaperModel.Result>() {
    data class Result(
        val str: String? = null,
        val gold: Int = 0,
        val red: String? = null,
        val userGold: Int = 0,
        val userRed: String? = null
    )
}
