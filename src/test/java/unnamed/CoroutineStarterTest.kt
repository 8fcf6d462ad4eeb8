/*
 * Plain JUnit tests that CoroutineStarter runs a suspend block and passes its value, or its
 * exception as a failure, to the completion continuation; completion appends each Result in
 * arrival order.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class CoroutineStarterTest {

    private fun <T> completion(results: MutableList<Result<T>>) =
        Continuation<T>(EmptyCoroutineContext) { results += it }

    @Test
    fun handsTheBlockResultToTheCompletion() {
        val results = mutableListOf<Result<Int>>()
        CoroutineStarter.startCoroutine(suspend { 42 }, completion(results))
        // This block receives 21 and doubles it, so both results equal 42.
        CoroutineStarter.startCoroutineCancellable({ r: Int -> r * 2 }, 21, completion(results))
        assertEquals(listOf(Result.success(42), Result.success(42)), results)
    }

    @Test
    fun aThrowingBlockReachesTheCompletionAsAFailure() {
        val results = mutableListOf<Result<Int>>()
        CoroutineStarter.startCoroutine(suspend { error("boom") }, completion(results))
        assertEquals("boom", results.single().exceptionOrNull()?.message)
    }
}
