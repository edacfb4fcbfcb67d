/*
 * Holds a rule built from one selected section with a list of selected ints, a single target
 * section and index, and a flag, and writes it to and reads it from a Parcel in one fixed order.
 * Unlike the IndexPath-based rules, its positions are plain ints, and as a plain class it has no
 * generated equals or copy.
 */
package com.valnonix.benjaminwordsworth.area_x.models.sortfilter

import android.os.Parcel
import android.os.Parcelable

class AutoSelectSortFilterRule(val selectedSection : Int,val selectedIndexes : List<Int>,val targetSection : Int,val targetIndex : Int,val needsAllToBeSelectedForAction: Boolean) : SortFilterRule(){
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(selectedSection)
        dest.writeInt(selectedIndexes.size)
        // The count goes first, then each int, so the reader knows how many to read; e.g. [2, 5]
        // writes 2, 2, 5.
        selectedIndexes.forEach {i -> dest.writeInt(i) }
        dest.writeInt(targetSection)
        dest.writeInt(targetIndex)
        dest.writeInt(if(needsAllToBeSelectedForAction) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AutoSelectSortFilterRule> {
        override fun createFromParcel(parcel: Parcel): AutoSelectSortFilterRule {

            val selectedSection = parcel.readInt()
            val selectedIndexesSize = parcel.readInt()
            val selectedIndexes = ArrayList<Int>(selectedIndexesSize)
            for(i in 0 until selectedIndexesSize) {
                selectedIndexes.add(parcel.readInt())
            }
            val targetSection = parcel.readInt()
            val targetIndex = parcel.readInt()
            val needsAllToBeSelectedForAction = parcel.readInt() != 0
            return AutoSelectSortFilterRule(selectedSection,selectedIndexes,targetSection,targetIndex,needsAllToBeSelectedForAction)
        }

        override fun newArray(size: Int): Array<AutoSelectSortFilterRule?> {
            return arrayOfNulls(size)
        }
    }
}
