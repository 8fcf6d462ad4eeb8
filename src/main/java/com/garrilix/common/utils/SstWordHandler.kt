package com.garrilix.common.utils

import unnamed.AppConfig

/** Words of the app's texts that come from the backend config at run time. */
class SstWordHandler private constructor() {
    fun part1(): String = word("part1")

    fun part2(): String = word("part2")

    companion object {
        val instance = SstWordHandler()

        fun getUnit(): String = word("unit")

        private fun word(key: String): String = AppConfig.instance.sst_words[key].orEmpty()
    }
}
