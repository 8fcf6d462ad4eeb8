package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.garrilix.common.network.mvvm.RequestError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a suspending network call on the IO dispatcher and hands its value or its failure to the
 * callbacks on the main thread. When owner is a LifecycleOwner, its destruction cancels the call.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun <T> launchRequest(
    owner: Any,
    call: suspend () -> T,
    onSuccess: (T) -> Unit,
    onFail: (RequestError) -> Unit
): Job {
    val job = GlobalScope.launch(Dispatchers.Main) {
        val result = try {
            withContext(Dispatchers.IO) { call() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onFail(RequestError.from(e))
            return@launch
        }
        onSuccess(result)
    }
    if (owner is LifecycleOwner) {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) job.cancel()
            }
        })
    }
    return job
}
