package unnamed

/**
 * One page of a drama list load. hasData is true when a refresh found nothing; hasNext when more
 * pages may follow.
 */
data class DramaPageResult<T>(
    val isSuccess: Boolean,
    val isRefresh: Boolean,
    val hasData: Boolean = false,
    val hasNext: Boolean = false,
    val list: MutableList<T> = mutableListOf()
)
