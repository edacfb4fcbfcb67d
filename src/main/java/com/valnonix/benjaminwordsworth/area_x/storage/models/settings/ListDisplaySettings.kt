/*
 * Combines one list display settings row with every ListDisplayConfig whose userId equals that
 * row's userId, as Room loads them through @Embedded and @Relation. The whole bundle is passed
 * between components as a Parcelable.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.settings

import androidx.room.Ignore
import androidx.room.Embedded
import androidx.room.Relation
import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.ListDisplayConfig

class ListDisplaySettings(@Embedded val data: ListDisplaySettingsData,
                          @Relation(parentColumn = "userId", entityColumn = "userId") val layouts: List<ListDisplayConfig>) : Parcelable {
    @Ignore constructor() : this(ListDisplaySettingsData("", ""), listOf())

    /**
     * Mirrors writeToParcel: first the embedded row, then a count, then that many configs. For
     * example, two layouts mean an int 2 followed by two config records, and a count of 0 gives an
     * empty list.
     */
    constructor(source: Parcel) : this(
            ListDisplaySettingsData.CREATOR.createFromParcel(source),
            source.readInt().let{ MutableList(it) { ListDisplayConfig.CREATOR.createFromParcel(source) }.toList() }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
        dest.writeInt(layouts.size)
        layouts.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListDisplaySettings> = object : Parcelable.Creator<ListDisplaySettings> {
            override fun createFromParcel(source: Parcel) = ListDisplaySettings(source)
            override fun newArray(size: Int) = arrayOfNulls<ListDisplaySettings?>(size)
        }
    }
}
