/*
 * Holds one group of sort or filter options: a title, its selectable items and their selection
 * rules. It can be flattened into a Parcel and rebuilt from one. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order. Each list goes in as a
 * count followed by its entries, and each Boolean as 1 or 0.
 */
package com.valnonix.benjaminwordsworth.area_x.models.sortfilter

import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListItemSelection

data class SortFilterData(
    val title: String,
    val items: List<ListItemSelection>,
    val tag: Int,
    val isMultiSelect: Boolean,
    val canSelectNone: Boolean,
    val tintImages: Boolean,
    val uniqueIndexesForMultiSelect: List<Int>,
    val defaultIndex: Int,
    val displayTitles: Boolean = true
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<SortFilterData> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): SortFilterData {
                val title = source.readString()!!

                // Items come back as a count followed by that many parcelables, loaded with this
                // class's class loader. A count of 0 gives an empty list.
                val itemsSize = source.readInt()
                val items = mutableListOf<ListItemSelection?>()
                (0 until itemsSize).forEach { i ->
                    items.add(source.readParcelable(SortFilterData::class.java.classLoader))
                }

                val tag = source.readInt()
                // The Booleans were written as 1 or 0, and any nonzero int reads back as true.
                val isMulti = source.readInt() != 0
                val canSelectNone = source.readInt() != 0
                val tintImg = source.readInt() != 0

                // Indexes are read the same way, a count and then one int each, so two stored
                // indexes 3 and 5 arrive as 2, 3, 5.
                val indexesSize = source.readInt()
                val indexes = mutableListOf<Int>()
                (0 until indexesSize).forEach { i ->
                    indexes.add(source.readInt())
                }

                val defaultIndex = source.readInt()
                // displayTitles is read last because writeToParcel writes it last. It is always in
                // the parcel, even though the constructor defaults it to true.
                val displayTitles = source.readInt() != 0

                return SortFilterData(title, items as List<ListItemSelection>, tag, isMulti, canSelectNone, tintImg, indexes, defaultIndex, displayTitles)
            }

            override fun newArray(size: Int): Array<SortFilterData?> = arrayOfNulls(size)

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is what createFromParcel reads back, so adding or moving a field means
     * changing both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(title)

            writeInt(items.size)
            items.forEach {
                writeParcelable(it                                                                                                                                                                                                               , flags)
            }

            writeInt(tag)
            writeInt(if (isMultiSelect) 1 else 0)
            writeInt(if (canSelectNone) 1 else 0)
            writeInt(if (tintImages) 1 else 0)

            writeInt(uniqueIndexesForMultiSelect.size)
            uniqueIndexesForMultiSelect.forEach {
                writeInt(it)
            }

            writeInt(defaultIndex)
            writeInt(if (displayTitles) 1 else 0)
        }
    }
}
