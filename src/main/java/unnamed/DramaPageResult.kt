package unnamed

/**
 * One page of a drama list load. isEmpty is true when a refresh found nothing; hasNext when more
 * pages may follow.
 */
data class DramaPageResult<T>(
    val isSuccess: Boolean,
    val isRefresh: Boolean,
    val isEmpty: Boolean = false,
    val hasNext: Boolean = false,
    val list: MutableList<T> = mutableListOf()
)
