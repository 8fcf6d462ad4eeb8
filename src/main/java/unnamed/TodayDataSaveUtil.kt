/*
 * Keeps per-key integer counters that reset each calendar day, stored through SpUtils. A key's day
 * stamp lives under _today_<key> and its value under _today_value_<key>. Reads return 0 unless the
 * stamp equals today's date, so a value from an earlier day is ignored rather than deleted, and
 * writes stamp the key with today before storing.
 */
package unnamed

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date

class TodayDataSaveUtil  {
        companion object TodayDataHelper {
            private val TAG = "TodayDataSaveUtil"

            fun isSavedToday(key: String): Boolean {
                return SpUtils.getString("_today_$key","") == getTodayDate()
            }

            fun markToday(key: String) {
                SpUtils.putString("_today_$key", getTodayDate())
            }


            fun getLogTag()= TAG

            fun saveTodayValue(key: String, value: Int){
                Log.d(getLogTag(), "saveTodayValue() called with: key = $key, value = $value")
                if (isSavedToday(key)) {
                    SpUtils.putInt("_today_value_$key", value)
                } else {
                    markToday(key)
                    SpUtils.putInt("_today_value_$key", value)
                }
            }


            fun getTodayValue(key: String): Int {
                return if (isSavedToday(key)) {
                    SpUtils.getInt("_today_value_$key", 0).also {
                        Log.d(getLogTag(), "getTodayValue() called with:  $key = $it")
                    }
                } else {
                    0
                }
            }

            fun incrementTodayValue(key: String) {
                // If 3 was stored yesterday, it reads as 0, so the first increment today saves 1.
                saveTodayValue(key, getTodayValue(key) + 1)
            }



            fun getTodayDate(): String {
                // Uses the device's default time zone, so the day rolls over at local midnight.
                return SimpleDateFormat("yyyy-MM-dd").format(Date())
            }

        }


}
