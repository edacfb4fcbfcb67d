/*
 * Room table with one row per game, keyed on gameId, recording whether that game's trophies are
 * split into groups. The same record can also be passed between components as a Parcel.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

@Entity(tableName = PSNGameTrophyGroups.TABLE_NAME, primaryKeys = ["gameId"])
data class PSNGameTrophyGroups(
    val gameId: String, val hasTrophyGroups: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PSNGameTrophyGroups> {
        override fun createFromParcel(parcel: Parcel): PSNGameTrophyGroups = PSNGameTrophyGroups(
            gameId = parcel.readString()!!,
            hasTrophyGroups = parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<PSNGameTrophyGroups?> = arrayOfNulls(size)

        const val TABLE_NAME = "psngametrophygroups"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameId)
        // The flag is written as 1 or 0, and createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (hasTrophyGroups) 1 else 0)
    }
}
