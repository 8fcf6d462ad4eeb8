package unnamed

// The app's ad code ids.

fun splashAdId() = "103720009"

/** The reward ad that bids against the splash. */
fun rewardAdId() = "103720002"

/** The full-screen ad that bids against the splash. */
fun splashInterFullAdId() = "103720003"

fun msdkRewardVideoId() = "103720005"

fun interFullAdId() = "103720004"
