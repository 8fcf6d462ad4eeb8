package unnamed

/** Options of a splash ad request; userId is handed to the SDK. */
class AdSlotConfig(val userId: String?) {
    class Builder {
        private var userId: String? = null

        fun setUserId(userId: String?): Builder {
            this.userId = userId
            return this
        }

        fun build() = AdSlotConfig(userId)
    }
}
