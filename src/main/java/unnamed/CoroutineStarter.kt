/*
 * Starts coroutines so that anything thrown while creating or first dispatching them reaches a
 * continuation as a failure instead of the caller. The first step always goes through the
 * context's interceptor with a cancellable resume.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

object CoroutineStarter {
    @JvmStatic
    fun <R, T> startCoroutineCancellable(
        block: suspend (R) -> T,
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((Throwable) -> Unit)? = null,
    ) {
        try {
            // Builds the coroutine without running it, then wraps it with the dispatcher taken
            // from completion's context.
            val coroutine = block.createCoroutineUnintercepted(receiver, completion).intercepted()
            coroutine.resumeCancellableWith(Result.success(Unit), onCancellation)
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
        }
    }

    @JvmStatic
    fun <T> startCoroutine(block: suspend () -> T, completion: Continuation<T>) {
        try {
            val coroutine = block.createCoroutineUnintercepted(completion).intercepted()
            coroutine.resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
        }
    }

    @JvmStatic
    fun startCoroutineUnit(completion: Continuation<Unit>, caller: Continuation<*>) {
        try {
            // Resumes the given continuation itself instead of creating a new one; a throw goes to
            // caller, not completion.
            val coroutine = completion.intercepted()
            coroutine.resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            caller.resumeWith(Result.failure(e))
        }
    }
}
