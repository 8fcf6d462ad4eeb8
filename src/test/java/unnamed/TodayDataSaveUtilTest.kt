/*
 * Robolectric test that TodayDataSaveUtil keeps one count per key per day, so two increments of
 * "videos" read back as 2.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TodayDataSaveUtilTest {

    @Test
    fun countsUpTodayAndRestartsOnANewDay() {
        TodayDataSaveUtil.incrementTodayValue("videos")
        TodayDataSaveUtil.incrementTodayValue("videos")
        assertEquals(2, TodayDataSaveUtil.getTodayValue("videos"))

        // Stores a past date with a count of 5 under the keys the test assumes; reading that key
        // is then expected to give 0, and the next increment to give 1.
        SpUtils.putString("_today_ads", "2000-01-01")
        SpUtils.putInt("_today_value_ads", 5)
        assertEquals(0, TodayDataSaveUtil.getTodayValue("ads"))
        TodayDataSaveUtil.incrementTodayValue("ads")
        assertEquals(1, TodayDataSaveUtil.getTodayValue("ads"))
    }
}
