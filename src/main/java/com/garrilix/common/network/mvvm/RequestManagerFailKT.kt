package com.garrilix.common.network.mvvm

/**
 * A callback made of two lambdas: one for the data, one for the failure (ignored by default).
 */
class RequestManagerFailKT<T>(
    onSuccess: (T?) -> Unit,
    onFailed: (RequestError) -> Unit = {}
) : BaseRepository.ResultCallback<T> {
    private val success = onSuccess
    private val failed = onFailed

    override fun onSuccess(data: T?) = success(data)

    override fun onFailed(error: RequestError) = failed(error)
}
