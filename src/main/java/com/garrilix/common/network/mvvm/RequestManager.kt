package com.garrilix.common.network.mvvm

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.BaseRequestModel

/**
 * Runs a backend call on the io scheduler and hands its outcome to a callback on the main thread.
 */
object RequestManager {

    interface ResultCallback<T> {
        fun onSuccess(data: T?)
        fun onFailed(error: RequestError)
    }

    /**
     * An [ApiResponse] gives its result, a [BaseRequestModel] itself, once their code is 0; any
     * other code, an HTTP error or an IO failure goes to onFailed.
     */
    @Suppress("UNCHECKED_CAST")
    fun request(observable: Observable<*>, callback: ResultCallback<*>): Disposable {
        val cb = callback as ResultCallback<Any?>
        return (observable as Observable<Any>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                when {
                    r is ApiResponse<*> && r.code != 0 -> cb.onFailed(RequestError(r.code, r.msg))
                    r is ApiResponse<*> -> cb.onSuccess(r.result)
                    r is BaseRequestModel && r.code != 0 -> cb.onFailed(RequestError(r.code, r.msg))
                    else -> cb.onSuccess(r)
                }
            }, { cb.onFailed(RequestError.from(it)) })
    }
}
