/*
 * Lists the ad formats, and gives each one a Chinese display label.
 */
package com.garrilix.adnew.ad.constans

enum class AdType(val adTypeName: String) {
    REWARD("激励视频"),
    SPLASH("开屏"),
    INTERFULL("插全屏广告")
}
