package unnamed

import com.brivalio.v.net.bean.GoldenEggShowBean
import com.brivalio.v.net.bean.GoldenEggShowRewardBean
import com.garrilix.common.network.mvvm.ApiResponse
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/** The golden-egg calls, each sent with the app's headers and the uid map. */
interface GoldenEggApi {
    /** Collects the reward of the golden egg shown. */
    @FormUrlEncoded
    @POST("api/golden_egg/reward")
    fun fetchGoldenEggReward(
        @HeaderMap headers: Map<String, String>,
        @FieldMap uid: Map<String, String>
    ): Observable<ApiResponse<GoldenEggShowRewardBean>>

    /** Asks whether a golden egg is shown now. */
    @FormUrlEncoded
    @POST("api/golden_egg/show")
    fun fetchGoldenEggShow(
        @HeaderMap headers: Map<String, String>,
        @FieldMap uid: Map<String, String>
    ): Observable<ApiResponse<GoldenEggShowBean>>
}
