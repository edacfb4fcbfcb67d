/*
 * Stores a list display settings row in the listdisplaysettings table, keyed by id. Its userId is
 * the column ListDisplaySettings matches its layouts on.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.settings

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

@Entity(tableName = ListDisplaySettingsData.TABLE_NAME, primaryKeys = ["id"])
data class ListDisplaySettingsData(val id: String, var userId: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(userId)
    }

    companion object {
        const val TABLE_NAME = "listdisplaysettings"

        @JvmField
        val CREATOR: Parcelable.Creator<ListDisplaySettingsData> = object : Parcelable.Creator<ListDisplaySettingsData> {
            // Reads id then userId, the order writeToParcel writes them; a null string makes the
            // !! throw.
            override fun createFromParcel(source: Parcel) = ListDisplaySettingsData(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ListDisplaySettingsData?>(size)
        }
    }
}
