/*
 * Gives the screen size in pixels from the context's display metrics and converts dp to pixels.
 */
package com.garrilix.common.utils

import android.content.Context
import android.content.res.Resources

object ScreenUtils {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * With no context, the system density is used; adding 0.5 before truncating rounds the result,
     * so 10 dp at density 2.75 gives 28.
     */
    fun dp2px(context: Context?, dp: Float): Int =
        (dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5f).toInt()
}
