package com.garrilix.common.bean.drama

/** The drama categories of the home page. */
data class DramaFenleiBean(val fenlei_list: List<Fenlei>? = null) {
    data class Fenlei(val name: String = "")
}

/** Drama ids the backend puts first on the classify page. */
data class GetVedioIdsBean(val id_list: List<Long>? = null)
