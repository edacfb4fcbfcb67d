/*
 * Holds a rule pairing selected IndexPaths with a second list named unselectableIndexes, plus a
 * flag for whether every selection is required, and parcels it. It uses the same layout as
 * AutoDeselectSortFilterRule: size-prefixed lists of row and section pairs, then the flag as an
 * int.
 */
package com.valnonix.benjaminwordsworth.area_x.models.sortfilter

import android.os.Parcel
import android.os.Parcelable

data class CantSelectSortFilterRule(val selectedIndexes : List<IndexPath>,val unselectableIndexes : List<IndexPath>,val needsAllToBeSelectedForAction: Boolean) : SortFilterRule(){
    /**
     * createFromParcel must read in exactly this order because a Parcel holds no field names;
     * swapping the two lists here would swap their contents on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(selectedIndexes.size)
        for(item in selectedIndexes) {
            item.writeToParcel(parcel,flags)
        }
        parcel.writeInt(unselectableIndexes.size)
        for(item in unselectableIndexes) {
            item.writeToParcel(parcel,flags)
        }
        parcel.writeInt(if(needsAllToBeSelectedForAction) 1 else 0)

    }

    companion object CREATOR : Parcelable.Creator<CantSelectSortFilterRule> {
        override fun createFromParcel(parcel: Parcel): CantSelectSortFilterRule {
            val selectedIndexesSize = parcel.readInt()
            val selectedIndexes = ArrayList<IndexPath>(selectedIndexesSize)
            for(i in 0 until selectedIndexesSize) {
                selectedIndexes.add(IndexPath.createFromParcel(parcel))
            }
            val unselectableIndexesSize = parcel.readInt()
            val unselectableIndexes = ArrayList<IndexPath>(unselectableIndexesSize)
            for(i in 0 until unselectableIndexesSize) {
                unselectableIndexes.add(IndexPath.createFromParcel(parcel))
            }
            // Any nonzero int reads as true, matching the 1 or 0 written above.
            val needsAllToBeSelectedForAction = parcel.readInt() != 0
            return CantSelectSortFilterRule(selectedIndexes,unselectableIndexes,needsAllToBeSelectedForAction)
        }

        override fun newArray(size: Int): Array<CantSelectSortFilterRule?> {
            return arrayOfNulls(size)
        }
    }
}
