package unnamed

/** The level system: whether levels (and the experience they need) are shown, from the config. */
class UserLevelHelper private constructor() {
    fun isLevelEnabled(): Boolean = AppConfig.getInstance().level_switch == 1

    companion object {
        val instance = UserLevelHelper()
    }
}
