/*
 * Records, per game, whether the user's trophies are split into groups, as a Room row keyed by
 * gameId that can also travel in a Parcel. The Parcel constructor must read gameId and then the
 * flag, the same order writeToParcel uses.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity

@Entity(tableName = PSNGameUserTrophyGroups.TABLE_NAME, primaryKeys = ["gameId"])
data class PSNGameUserTrophyGroups (
    val gameId: String,
    val hasTrophyGroups: Boolean
) : Parcelable {

    /**
     * The flag arrives as an int, and any nonzero value is read as true.
     */
    private constructor(source: Parcel) : this (
        source.readString() as String,
        source.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gameId)
        dest.writeInt(if (hasTrophyGroups) 1 else 0)
    }

    companion object {
        const val TABLE_NAME = "psngameusertrophygroups"

        @JvmField
        val CREATOR: Parcelable.Creator<PSNGameUserTrophyGroups> = object : Parcelable.Creator<PSNGameUserTrophyGroups> {
            override fun createFromParcel(source: Parcel): PSNGameUserTrophyGroups {
                return PSNGameUserTrophyGroups(source)
            }

            override fun newArray(size: Int): Array<PSNGameUserTrophyGroups?> {
                return arrayOfNulls(size)
            }
        }
    }
}
