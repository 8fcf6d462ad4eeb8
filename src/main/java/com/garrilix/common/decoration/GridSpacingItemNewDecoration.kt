package com.garrilix.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps in a grid of [spanCount] columns: [horizontalSpacing] between columns, [verticalSpacing]
 * between rows (px); [includeEdge] also puts them around the grid. Items spanning several columns
 * are placed by their span index.
 */
class GridSpacingItemNewDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val lp = view.layoutParams as? GridLayoutManager.LayoutParams
        val column = lp?.spanIndex ?: (position % spanCount)
        val lastColumn = column + (lp?.spanSize ?: 1) - 1
        if (includeEdge) {
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount
            outRect.right = (lastColumn + 1) * horizontalSpacing / spanCount
            if (position < spanCount && column == position) outRect.top = verticalSpacing
            outRect.bottom = verticalSpacing
        } else {
            outRect.left = column * horizontalSpacing / spanCount
            outRect.right = horizontalSpacing - (lastColumn + 1) * horizontalSpacing / spanCount
            if (position >= spanCount || column != position) outRect.top = verticalSpacing
        }
    }
}
