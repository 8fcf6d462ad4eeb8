package unnamed

import com.garrilix.common.network.RequestHeaders
import com.garrilix.common.network.mvvm.BaseRepository
import com.zzxy.httplibrary.RetrofitClient

class DeviceAuthRepository : BaseRepository() {

    /**
     * Sends the uid map with the built headers to fetchAuth. The outcome goes to resultCallback.
     */
    fun requestAuth(resultCallback: BaseRepository.ResultCallback<*>) {
        val uploadMap = RequestHeaders.makeUid()
        val authService = RetrofitClient.getInstance().create(AuthApi::class.java)
        val client = RequestHeaders.makeHeader(
            false,
            false
        )
        request(
            authService.fetchAuth(client, uploadMap),
            resultCallback
        )
    }

    /**
     * Builds the same uid map and headers as requestAuth, but calls fetchAuthAlternate.
     */
    fun requestAuthAlternate(resultCallback: BaseRepository.ResultCallback<*>) {
        val uploadMap = RequestHeaders.makeUid()
        val authService = RetrofitClient.getInstance().create(AuthApi::class.java)
        val client = RequestHeaders.makeHeader(
            false,
            false
        )
        request(
            authService.fetchAuthAlternate(client, uploadMap),
            resultCallback
        )
    }

}
