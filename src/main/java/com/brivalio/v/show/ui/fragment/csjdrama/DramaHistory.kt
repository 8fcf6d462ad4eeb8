package com.brivalio.v.show.ui.fragment.csjdrama

import com.bytedance.sdk.dp.DPDrama
import com.garrilix.common.utils.JsonUtils
import unnamed.DramaEntity
import unnamed.SpUtils

/** The dramas watched, kept in the settings as DramaEntity rows (id, drama JSON, time). */
object DramaHistory {
    private const val KEY = "drama_history"

    /** Newest first. */
    fun list(): List<DPDrama> = rows().asReversed().mapNotNull { JsonUtils.fromJson(it.dramaData, DPDrama::class.java) }

    /** Records [drama] (with the episode reached) as the newest, replacing an older row of it. */
    fun add(drama: DPDrama) {
        val rows = rows().filter { it.id != drama.id } + DramaEntity(drama.id, JsonUtils.toJson(drama))
        SpUtils.putString(KEY, JsonUtils.toJson(rows))
    }

    private fun rows(): List<DramaEntity> =
        JsonUtils.fromJson(SpUtils.getString(KEY, "[]"), Array<DramaEntity>::class.java)?.toList().orEmpty()
}
