/*
 * Keeps short-drama ad counters in shared preferences and member state in the app config. On first
 * use, the object removes preference keys dated on any day other than today.
 * checkShowInterFullAdByAdNum increments the stored ad count and shows an interstitial when the
 * count is a positive multiple of the configured interval.
 */
package com.brivalio.ad.utils

import android.app.Activity
import android.util.Log
import android.widget.HorizontalScrollView
import com.garrilix.common.event.MemberStateEvent
import com.garrilix.common.utils.DateUtils
import com.garrilix.common.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import unnamed.AdHelper
import unnamed.AppConfig
import unnamed.SpUtils

object VideoShowUtil {


    //广告播放的个数
    private var lookCount: Int = 0
    private const val TAG: String = "VideoShowUtil"

    fun addLookCount() {
        lookCount++
    }

    private var fullAdShowing = false

    init {
        Log.e(TAG, "null() called 初始化")



        // Today's prefix is the formatted date followed by _Day_, and dated keys without this
        // prefix are stale.
        val keyStartWith = DateUtils.format("yyyy-MM-dd") + "_Day_"
        val allKeys = SpUtils.getAllKeys()
        Log.e(TAG, "null() called keyStartWith:$keyStartWith")
        if (allKeys != null) {
            for (allKey in allKeys) {
                //日期不是指定格式， 跳过
                if (allKey.indexOf("_Day_") != 10) {
                    // Keys whose _Day_ marker is not at index 10, right after a ten-character
                    // yyyy-MM-dd date, are left untouched.
                    continue
                }
                if (!allKey.startsWith(keyStartWith)) {
                    SpUtils.remove(allKey)
                    Log.e(TAG, "移除 $allKey")
                }
            }
        }
    }


    /**
     * 0 非会员  1 会员 -1 其他：无效
     * 处理通知的状态
     */
    fun updateMemberState(memberState: Int) {
        // Negative values are ignored as invalid, and an unchanged state also returns early so no
        // duplicate MemberStateEvent is posted.
        if (memberState < 0) return


        if (memberState == AppConfig.instance.short_play_config.is_member) return
        AppConfig.instance.short_play_config.is_member = memberState
        EventBus.getDefault().post(
            MemberStateEvent(memberState)
        )
    }

    /**
     *   插屏频率：以下  可配置的 这个值代表 打开多少次 短剧 出现一个插屏广告
     *
     */
    fun shouldShowInterAd(): Boolean {
        val lootDramaNum = getLookAdNum()
        val ad_count_cp = AppConfig.instance.ad_ctrl_config.ad_count_cp
        // This guards the modulo against a zero interval; with ad_count_cp 3, counts 3, 6 and 9
        // return true while 1, 2 and 4 return false.
        if (ad_count_cp == 0) return false
        if (lootDramaNum == 0) return false
        return lootDramaNum % ad_count_cp == 0
    }

    fun isFullAdShowing(): Boolean {
        return fullAdShowing
    }

    fun setFullAdShowing(fullAdShowing: Boolean) {
        this.fullAdShowing = fullAdShowing
    }

    /**
     *   插屏频率：以下  可配置的 这个值代表 打开多少次 短剧 出现一个插屏广告
     *
     */
    fun checkShowInterFullAdByAdNum(activity: Activity) {
        // The count is stored before the check, so the first call sees 1.
        incrementAdNum()
        Log.d(TAG, "checkShowInterFullAdByAdNum() called with: activity = $activity")
        if (shouldShowInterAd()) {
            AdHelper.showInterFullAd(activity, positionId = 10014,
                onShowError = {
                    ToastUtils.showShort("加载失败")
                })
        }
    }


    fun getLookAdNum(): Int {
        val dramaNum = SpUtils.getInt("KEY_LOOK_AD_NUM", 0)
        return dramaNum
    }

    fun getLookDramaNum(): Int {
        val dramaNum = SpUtils.getInt("KEY_LOOK_DRAMA_NUM", 0)
        return dramaNum
    }


    fun incrementAdNum() {
        val dramaNum = getLookAdNum() + 1
        Log.d(TAG, "saveAdNumPlus1() called $dramaNum")
        SpUtils.putInt("KEY_LOOK_AD_NUM", dramaNum)
    }

    //判断滚动是否到底部
    fun isScrolledToEnd(scrollView: HorizontalScrollView): Boolean {
        // 可视区域右边缘到当前滚动位置的距离（不含右内边距）
        val scrollViewWidth = scrollView.width - scrollView.paddingRight

        // 获取最后一个子视图的右边缘
        val child = scrollView.getChildAt(scrollView.childCount - 1)
        // With width 1000, right padding 20 and scrollX 500, a last child ending at 1480 counts as
        // the end, since 500 + 980 >= 1480.
        val childRight = child.right

        // 判断当前滚动位置是否达到最大值
        return scrollView.scrollX + scrollViewWidth >= childRight
    }
}
