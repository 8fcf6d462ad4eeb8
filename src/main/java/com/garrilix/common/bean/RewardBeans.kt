package com.garrilix.common.bean

/**
 * Experience gained by a report or a reward: exp is the gain, level_upgrade the levels climbed
 * (0 when none), next_level_tx the money withdrawable at next_level.
 */
data class ActiveReportingBean(
    val exp: Int = 0,
    val level: String? = null,
    val level_upgrade: Int = 0,
    val next_level: String? = null,
    val next_level_tx: String? = null
)

/** Money and experience paid for a watched drama, with the level they lead to. */
data class GetUserRewardExpAndMoneyBean(
    val money: String? = null,
    val exp: String? = null,
    val level: String? = null,
    val level_upgrade: Int = 0,
    val next_level: String? = null,
    val next_level_tx: String? = null
)
