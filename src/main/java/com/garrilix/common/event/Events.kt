package com.garrilix.common.event

/** The member state (AppConfig short_play_config.is_member) changed. */
class MemberStateEvent(val memberState: Int)

/** A VIP purchase went through. */
class VipStatusEvent(val vipType: Int, val productId: String?)

/** A web screen closed; from names the screen. */
class WebViewFinishEvent(val from: String)

/** The user's level went up. */
class LevelUpEvent

/** A reward was earned: its type and where it came from. */
class RewardEvent(val type: Int, val source: RewardSource)

enum class RewardSource { DP_REWARD }
