/*
 * Linear layout manager whose list never scrolls vertically on its own.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import androidx.recyclerview.widget.LinearLayoutManager

class ProfileListsLayoutManager(activity: GameActivity) : LinearLayoutManager(activity) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
