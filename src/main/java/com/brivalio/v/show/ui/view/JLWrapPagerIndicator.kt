/*
 * Draws one rounded pill behind the selected title of a tab strip. The navigator hands over each
 * title's bounds, and each scroll event moves the pill's left and right edges part of the way from
 * the current title to the next one, then redraws.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

/** A filled pill around the selected title, sliding between titles as the pager scrolls. */
class JLWrapPagerIndicator(context: Context) : View(context), IPagerIndicator {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Title bounds in page order, replaced whole on each onPositionDataProvide.
     */
    private var positions: List<Rect> = emptyList()
    private val pill = RectF()

    fun setFillColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onPositionDataProvide(positions: List<Rect>) {
        this.positions = positions
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // With no bounds yet, or a page past the last title, the pill stays where it was.
        val current = positions.getOrNull(position) ?: return
        // The last title has no next one, so the pill rests on it whatever the offset.
        val next = positions.getOrNull(position + 1) ?: current
        val inset = height / 6f
        // Halfway (offset 0.5) from a title spanning 0–100 to one spanning 120–200, the pill spans
        // 60–150.
        pill.set(
            current.left + (next.left - current.left) * positionOffset, inset,
            current.right + (next.right - current.right) * positionOffset, height - inset
        )
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // A corner radius of half the height gives fully round ends.
        canvas.drawRoundRect(pill, pill.height() / 2, pill.height() / 2, paint)
    }
}
