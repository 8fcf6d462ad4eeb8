package unnamed

import com.garrilix.common.network.RequestHeaders
import com.garrilix.common.network.mvvm.BaseRepository
import com.zzxy.httplibrary.RetrofitClient

class GoldenEggRepository : BaseRepository() {

    /**
     * Sends the uid map with the built headers to fetchGoldenEggReward. The outcome goes to resultCallback.
     */
    fun requestGoldenEggReward(resultCallback: BaseRepository.ResultCallback<*>) {
        val uploadMap = RequestHeaders.makeUid()
        val service = RetrofitClient.getInstance().create(GoldenEggApi::class.java)
        val headers = RequestHeaders.makeHeader(
            false,
            false
        )
        request(
            service.fetchGoldenEggReward(headers, uploadMap),
            resultCallback
        )
    }

    /**
     * Builds the same uid map and headers as requestGoldenEggReward, but calls fetchGoldenEggShow.
     */
    fun requestGoldenEggShow(resultCallback: BaseRepository.ResultCallback<*>) {
        val uploadMap = RequestHeaders.makeUid()
        val service = RetrofitClient.getInstance().create(GoldenEggApi::class.java)
        val headers = RequestHeaders.makeHeader(
            false,
            false
        )
        request(
            service.fetchGoldenEggShow(headers, uploadMap),
            resultCallback
        )
    }

}
