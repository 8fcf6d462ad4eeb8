package com.brivalio.v.show.ui.view

private var eggExp = 0

/** Experience the golden eggs paid since the drama home was last created. */
var GoldenEggView.Companion.totalExp: Int
    get() = eggExp
    set(value) {
        eggExp = value
    }

fun GoldenEggView.Companion.resetTotalExp() {
    totalExp = 0
}
