/*
 * Holds a rule linking selected IndexPaths to target IndexPaths, with a flag for whether every
 * selected one is required, and flattens it to and from a Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same order: a count and the items for each list, then the
 * flag.
 */
package com.valnonix.benjaminwordsworth.area_x.models.sortfilter

import android.os.Parcel
import android.os.Parcelable

data class AutoDeselectSortFilterRule(val selectedIndexes : List<IndexPath>, val targetIndexes : List<IndexPath>,val needsAllToBeSelectedForAction: Boolean) : SortFilterRule(){
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many IndexPaths follow before the next list
        // starts.
        dest.writeInt(selectedIndexes.size)
        for(item in selectedIndexes) {
            item.writeToParcel(dest,flags)
        }
        dest.writeInt(targetIndexes.size)
        for(item in targetIndexes) {
            item.writeToParcel(dest,flags)
        }
        // The flag is stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if(needsAllToBeSelectedForAction) 1 else 0)

    }

    companion object CREATOR : Parcelable.Creator<AutoDeselectSortFilterRule> {
        override fun createFromParcel(parcel: Parcel): AutoDeselectSortFilterRule {
            val selectedIndexesSize = parcel.readInt()
            val selectedIndexes = ArrayList<IndexPath>(selectedIndexesSize)
            for(i in 0 until selectedIndexesSize) {
                selectedIndexes.add(IndexPath.createFromParcel(parcel))
            }
            val targetIndexesSize = parcel.readInt()
            val targetIndexes = ArrayList<IndexPath>(targetIndexesSize)
            for(i in 0 until targetIndexesSize) {
                targetIndexes.add(IndexPath.createFromParcel(parcel))
            }
            val needsAllToBeSelectedForAction = parcel.readInt() != 0
            return AutoDeselectSortFilterRule(selectedIndexes, targetIndexes, needsAllToBeSelectedForAction)
        }

        override fun newArray(size: Int): Array<AutoDeselectSortFilterRule?> {
            return arrayOfNulls(size)        }
    }
}
