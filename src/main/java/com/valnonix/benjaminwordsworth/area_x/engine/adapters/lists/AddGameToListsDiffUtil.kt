/*
 * Treats any two selection items as the same item, and decides whether the content changed from
 * the type and its relevant fields.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists

import androidx.recyclerview.widget.DiffUtil
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType

class AddGameToListsDiffUtil : DiffUtil.ItemCallback<AddGameToListSelectionData>() {
    override fun areContentsTheSame(
        oldItem: AddGameToListSelectionData,
        newItem: AddGameToListSelectionData
    ): Boolean {
        if (oldItem.type != newItem.type) {
            return false
        }
        // For GOTY only the year matters: it returns here and never compares platforms.
        if (oldItem.type == UserListType.GOTY) {
            return oldItem.selectedYear == newItem.selectedYear
        } else if (oldItem.type == UserListType.CUSTOM) {
            val oldLists = oldItem.selectedLists
            val newLists = newItem.selectedLists
            // Null on either side, even both, counts as changed. Order is ignored: each old list
            // id only has to appear somewhere in the new lists.
            if (oldLists == null || newLists == null || oldLists.size != newLists.size) {
                return false
            }
            oldLists.forEach {
                if (!newLists.any { newList -> newList.id == it.id }) {
                    return false
                }
            }
        }
        val oldPlatforms = oldItem.selectedPlatforms
        val newPlatforms = newItem.selectedPlatforms
        // CUSTOM and every other non-GOTY type reach this check. For example, [A, B] against [B,
        // A] counts as unchanged, but null platforms always count as changed.
        if (oldPlatforms == null || newPlatforms == null || oldPlatforms.size != newPlatforms.size) {
            return false
        }
        oldPlatforms.forEach {
            if (!newPlatforms.any { newPlatform -> newPlatform == it }) {
                return false
            }
        }
        return true
    }

    /**
     * Always true, so DiffUtil treats each old and new pair as the same item and only asks whether
     * its content changed.
     */
    override fun areItemsTheSame(
        oldItem: AddGameToListSelectionData,
        newItem: AddGameToListSelectionData
    ): Boolean = true
}
