package com.valnonix.benjaminwordsworth.area_x.extensions

import androidx.recyclerview.widget.RecyclerView

// Always clears the item animator; enable is not used.
fun RecyclerView.enableItemAnimations(enable: Boolean) {
    // A null animator turns off add, remove, move and change animations.
    itemAnimator = null
}
