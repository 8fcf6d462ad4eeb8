package com.common.withdraw.tixian

/** What a wallet withdrawal sends: the option's id and amount. */
data class WithdrawInfoBean(val withdrawId: String = "", val money: String = "")
