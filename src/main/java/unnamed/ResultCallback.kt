package unnamed

/** Hands a result of type T back to the caller. */
fun interface ResultCallback<T, R> {
    fun invoke(result: T): R
}
