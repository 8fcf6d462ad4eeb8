package com.brivalio.v.net.bean

/** Whether a golden egg is shown now (is_show 1). */
data class GoldenEggShowBean(val is_show: Int = 0)

/** The golden egg's reward: status 1 when paid, with the money and experience paid. */
data class GoldenEggShowRewardBean(
    val status: Int = 0,
    val money: String? = null,
    val exp: String? = null
)
