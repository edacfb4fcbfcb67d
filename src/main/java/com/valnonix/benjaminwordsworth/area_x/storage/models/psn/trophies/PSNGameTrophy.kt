/*
 * Room entity for one trophy definition that can also be passed through a Parcel. writeToParcel
 * and createFromParcel mirror each other field by field, so changing the order in one without the
 * other shifts every later read.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType

/**
 * One trophy of a game, as the game defines it (the user's progress is in PSNGameUserTrophy).
 * The id joins game and trophy ids, e.g. "g1_5".
 */
@Entity(tableName = PSNGameTrophy.TABLE_NAME, primaryKeys = ["id"])
data class PSNGameTrophy(
    val id: String,
    val trophyId: Int,
    val gameId: String,
    val hidden: Boolean,
    val trophyType: PSNTrophyType,
    val trophyName: String,
    val trophyDetail: String,
    val trophyIconUrl: String?,
    val trophyGroupId: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PSNGameTrophy> {
        const val TABLE_NAME = "psngametrophy"

        /**
         * hidden travels as an int, 1 or 0, and is read back as != 0. trophyType travels as its
         * key string and is rebuilt with PSNTrophyType.value. The two nullable strings are read
         * without !!, so null survives the round trip.
         */
        override fun createFromParcel(parcel: Parcel): PSNGameTrophy = PSNGameTrophy(
            id = parcel.readString()!!,
            trophyId = parcel.readInt(),
            gameId = parcel.readString()!!,
            hidden = parcel.readInt() != 0,
            trophyType = PSNTrophyType.value(parcel.readString()),
            trophyName = parcel.readString()!!,
            trophyDetail = parcel.readString()!!,
            trophyIconUrl = parcel.readString(),
            trophyGroupId = parcel.readString()
        )

        override fun newArray(size: Int): Array<PSNGameTrophy?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(trophyId)
        parcel.writeString(gameId)
        parcel.writeInt(if (hidden) 1 else 0)
        // Round-tripping relies on PSNTrophyType.value turning this key back into the same type.
        parcel.writeString(trophyType.key)
        parcel.writeString(trophyName)
        parcel.writeString(trophyDetail)
        parcel.writeString(trophyIconUrl)
        parcel.writeString(trophyGroupId)
    }
}
