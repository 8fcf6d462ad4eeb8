// Stand-in for the drama SDK (com.bytedance.sdk.dp, not served here): answers from catalog.json beside it.
package com.bytedance.sdk.dp

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson

/** Entry of the drama SDK: [start] loads the catalog, then [factory] answers requests from it. */
object DPSdk {
    private val main = Handler(Looper.getMainLooper())
    private var catalog: List<DPDrama> = emptyList()
    private var started = false
    private var failure: Pair<Int, String>? = null

    /** Loads the catalog on the main looper. */
    @JvmStatic
    fun start() {
        main.post {
            val text = DPSdk::class.java.getResourceAsStream("catalog.json")!!.reader().use { it.readText() }
            catalog = Gson().fromJson(text, Array<DPDrama>::class.java).toList()
            started = true
        }
    }

    @JvmStatic
    fun isStartSuccess() = started

    @JvmStatic
    fun factory(): IDPWidgetFactory = Factory

    /** Makes the next request answer onError(code, msg) instead. */
    @JvmStatic
    fun failNextRequest(code: Int, msg: String) {
        failure = code to msg
    }

    /** Told of the ad the SDK's player shows before an episode; the map holds its "ecpm" (yuan per thousand shows). */
    fun interface AdListener {
        fun onDPAdShow(map: Map<String, Any>)
    }

    /** Plays episode [index] of [drama]: its ad (an ecpm of 3 to 30 by drama and episode) comes first. Needs [start]. */
    @JvmStatic
    fun play(drama: DPDrama, index: Int, listener: AdListener) {
        if (!started) return
        val ecpm = Math.floorMod(drama.id * 31 + index, 28L) + 3
        main.post { listener.onDPAdShow(mapOf("ecpm" to "$ecpm")) }
    }

    private object Factory : IDPWidgetFactory {
        override fun requestAllDrama(page: Int, count: Int, newestFirst: Boolean, callback: IDPWidgetFactory.DramaCallback) =
            answer(callback, page, count) { if (newestFirst) catalog.sortedByDescending { it.id } else catalog }

        override fun requestDramaByCategory(category: String?, page: Int, count: Int, callback: IDPWidgetFactory.DramaCallback) =
            answer(callback, page, count) { catalog.filter { it.type == category } }

        override fun requestDrama(ids: List<Long>?, callback: IDPWidgetFactory.DramaCallback) =
            answer(callback, 1, Int.MAX_VALUE) { ids.orEmpty().mapNotNull { id -> catalog.find { it.id == id } } }

        override fun searchDrama(query: String?, isFuzzy: Boolean, page: Int, count: Int, callback: IDPWidgetFactory.DramaCallback) =
            answer(callback, page, count) {
                val q = query.orEmpty().trim()
                if (q.isEmpty()) emptyList()
                else catalog.filter { if (isFuzzy) it.title.contains(q, true) else it.title.equals(q, true) }
            }
    }

    /** Posts page [page] of [matches] (copies, so callers may change them), or an error. */
    private fun answer(callback: IDPWidgetFactory.DramaCallback, page: Int, count: Int, matches: () -> List<DPDrama>) {
        val fail = failure ?: when {
            !started -> -1 to "sdk not started"
            page < 1 || count < 1 -> -2 to "bad page $page or count $count"
            else -> null
        }
        failure = null
        if (fail != null) {
            main.post { callback.onError(fail.first, fail.second) }
            return
        }
        val all = matches()
        val from = minOf(all.size.toLong(), (page - 1L) * count)
        val list = all.subList(from.toInt(), minOf(all.size.toLong(), from + count).toInt()).map(::copy).toMutableList()
        main.post { callback.onSuccess(list, mutableMapOf<String, Any>("total" to all.size)) }
    }

    private fun copy(d: DPDrama) = DPDrama().also {
        it.id = d.id; it.title = d.title; it.coverImage = d.coverImage; it.type = d.type
        it.desc = d.desc; it.status = d.status; it.total = d.total; it.index = d.index
    }
}
