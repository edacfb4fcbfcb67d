/*
 * Bundles data items, rules and the selected rows of each section, parcels them, answers whether
 * an IndexPath is selected and makes independent copies. selectedIndexes is indexed first by
 * section and then holds that section's selected row numbers. writeToParcel and createFromParcel
 * share one layout: a size-prefixed data list, a size-prefixed rule list, then a section count
 * with each section's size and rows.
 */
package com.valnonix.benjaminwordsworth.area_x.models.sortfilter

import android.os.Parcel
import android.os.Parcelable

class SortFilterContent(val data : List<SortFilterData>, val rules : List<SortFilterRule>, val selectedIndexes: MutableList<MutableList<Int>>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for(item in data) {
            item.writeToParcel(parcel,flags)
        }
        parcel.writeInt(rules.size)
        for(item in rules) {
            // writeParcelable records each rule's class name before its fields, so readParcelable
            // can rebuild the concrete rule subtype through that class's CREATOR; data items, by
            // contrast, are written bare and read back only as SortFilterData.
            parcel.writeParcelable(item,flags)
        }
        parcel.writeInt(selectedIndexes.size)
        for(item in selectedIndexes) {
            parcel.writeInt(item.size)
            for(cell in item) {
                parcel.writeInt(cell)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<SortFilterContent> {
        override fun createFromParcel(parcel: Parcel): SortFilterContent {
            val dataSize = parcel.readInt()
            val data = ArrayList<SortFilterData>(dataSize)
            for(i in 0 until dataSize) {
                data.add(SortFilterData.CREATOR.createFromParcel(parcel))
            }

            val rulesSize = parcel.readInt()
            val rules = ArrayList<SortFilterRule>(rulesSize)
            for(i in 0 until rulesSize) {
                rules.add(parcel.readParcelable<SortFilterRule>(SortFilterContent::class.java.classLoader))
            }

            val selectedIndexesSize = parcel.readInt()
            val selectedIndexes = ArrayList<MutableList<Int>>(selectedIndexesSize)
            for(i in 0 until selectedIndexesSize) {
                val subSize = parcel.readInt()
                val subArray = ArrayList<Int>(subSize)
                for(k in 0 until subSize) {
                    subArray.add(parcel.readInt())
                }
                selectedIndexes.add(subArray)
            }

            return SortFilterContent(data,rules,selectedIndexes)
        }

        override fun newArray(size: Int): Array<SortFilterContent?> {
            return arrayOfNulls(size)
        }
    }

    fun isIndexSelected(index : IndexPath): Boolean{
        // A section at or past the list size counts as unselected; e.g. with two sections, section
        // 2 returns false, and IndexPath(row 3, section 1) is true only if list 1 holds 3.
        return if (selectedIndexes.size > index.section)
            selectedIndexes[index.section].contains(index.row)
        else
            false
    }

    fun copy(): SortFilterContent {
        // The outer list and each inner section list are copied, so selections are not shared with
        // this instance.
        return SortFilterContent(data.toList(),rules.toList(),selectedIndexes.map { it.toMutableList() }.toMutableList())
    }
}
