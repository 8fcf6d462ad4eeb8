/*
 * Declares drag and swipe callbacks for RecyclerView rows, covering moves, per-frame drawing,
 * start, end and cleanup. The event hooks are open for subclasses, while the enable checks, swipe
 * start and attach are final. Every body here throws NullPointerException, so any hook a subclass
 * does not override throws when invoked.
 */
package unnamed

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class ItemDragAndSwipeCallback {
    open fun onItemMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }
    open fun onChildDraw(canvas: Canvas, holder: RecyclerView.ViewHolder, dX: Float, dY: Float, isCurrentlyActive: Boolean) {
        throw NullPointerException()
    }
    open fun onItemDragStart(holder: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }
    open fun onItemDragEnd(holder: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }
    fun isItemDragEnabled() : Boolean {
        throw NullPointerException()
    }
    /**
     * Takes BaseViewHolder, unlike the other hooks, which take RecyclerView.ViewHolder, and cannot
     * be overridden.
     */
    fun onItemSwipeStart(holder: BaseViewHolder) : Unit {
        throw NullPointerException()
    }
    open fun onItemSwiped(holder: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }
    fun isItemSwipeEnabled() : Boolean {
        throw NullPointerException()
    }
    open fun onItemSwipeEnd(holder: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }
    open fun isLongPressDragEnabled() : Boolean {
        throw NullPointerException()
    }
    open fun clearView(holder: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }
    fun attachToRecyclerView(recyclerView: RecyclerView) : Unit {
        throw NullPointerException()
    }
}
