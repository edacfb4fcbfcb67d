/*
 * Adapts RecyclerView's ItemTouchHelper to an ItemTouchHelperAdapter, forwarding each drag step
 * and each swipe by adapter position. Drags go up and down by default. Both flag sets can be
 * changed at any time, since they are read each time the helper asks for movement flags.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.callbacks

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.interfaces.recyclerview.ItemTouchHelperAdapter

/**
 * Passes drags to the adapter as moves (with moveCompleted once the drag ends) and swipes as
 * deletions. Nothing is swipeable unless swipe directions are set.
 */
class SwipeOrderTouchHelper(private val adapter: ItemTouchHelperAdapter) : ItemTouchHelper.Callback() {

    private var dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
    private var swipeFlags = 0
    /**
     * Set by onMove and cleared in clearView, so moveCompleted fires once per drag that moved an
     * item, and not at all for a drag that never moved.
     */
    private var moved = false

    fun setDragFlags(flags: Int) {
        dragFlags = flags
    }

    fun setSwipeFlags(flags: Int) {
        swipeFlags = flags
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        adapter.moveItem(viewHolder.adapterPosition, target.adapterPosition)
        moved = true
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The swipe direction is passed on so the adapter can react differently to left and right
        // swipes.
        adapter.deleteItemAt(viewHolder.adapterPosition, direction)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (moved) {
            moved = false
            adapter.moveCompleted()
        }
    }
}
