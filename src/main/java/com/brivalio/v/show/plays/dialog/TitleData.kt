/*
 * Holds an index, a size and a title, compared by value.
 */
package com.brivalio.v.show.plays.dialog

data class TitleData(val index: Int, val size: Int, val title: String)
