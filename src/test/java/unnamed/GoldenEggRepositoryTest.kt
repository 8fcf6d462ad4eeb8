/*
 * Robolectric test that runs GoldenEggRepository against a live BackendServer. Before each test,
 * RetrofitClient's base URL in SpUtils is pointed at that server, and the server is stopped after.
 * The await helper turns the callback API into a blocking pair of data or error. Order matters: a
 * reward asked before any show fails with 1101, and a show then makes one reward claimable.
 */
package unnamed

import android.os.Looper
import backend.BackendServer
import com.brivalio.v.net.bean.GoldenEggShowBean
import com.brivalio.v.net.bean.GoldenEggShowRewardBean
import com.garrilix.common.network.mvvm.RequestError
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.zzxy.httplibrary.RetrofitClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoldenEggRepositoryTest {
    /**
     * Port 0 lets the system pick a free port; start() runs at construction, so url already
     * carries the real port.
     */
    private val server = BackendServer(0).start()

    @Before
    fun pointAtServer() = SpUtils.putString(RetrofitClient.KEY_BASE_URL, server.url)

    @After
    fun stopServer() = server.stop()

    /** Runs a call and the main looper until its callback has been told the data or the error. */
    private fun <T> await(call: (RequestManagerFailKT<T>) -> Unit): Pair<T?, RequestError?> {
        var outcome: Pair<T?, RequestError?>? = null
        call(RequestManagerFailKT({ outcome = it to null }, { outcome = null to it }))
        // Waits at most 10 seconds; if nothing arrives, outcome!! throws instead of the test
        // hanging.
        val end = System.currentTimeMillis() + 10_000
        while (outcome == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            // Idling the main looper lets callbacks posted there run, so that outcome can be set.
            shadowOf(Looper.getMainLooper()).idle()
        }
        return outcome!!
    }

    @Test
    fun goldenEggShowThenRewardAndAServerErrorBefore() {
        val repository = GoldenEggRepository()

        val (none, error) = await<GoldenEggShowRewardBean> { repository.requestGoldenEggReward(it) }
        assertNull(none)
        assertEquals(1101, error!!.errCode)
        assertEquals("没有可领取的金蛋", error.errorMsg)

        val (show, _) = await<GoldenEggShowBean> { repository.requestGoldenEggShow(it) }
        assertEquals(1, show!!.is_show)

        val (reward, _) = await<GoldenEggShowRewardBean> { repository.requestGoldenEggReward(it) }
        assertEquals(1, reward!!.status)
        assertEquals("0.05", reward.money)
        assertEquals("10", reward.exp)
    }
}
