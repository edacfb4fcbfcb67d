/*
 * Stores one row per game, keyed by gameId, with a user's hidden flag, progress and the four
 * trophy counts, and lets the same row be passed between Android components as a Parcelable.
 * Parceling works only because the private constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNTrophyTotals

@Entity(tableName = PSNGameUserGroups.TABLE_NAME, primaryKeys = ["gameId"])
data class PSNGameUserGroups (
    val gameId: String,
    val hidden: Boolean = false,
    val progress: Int = 0,
    val bronze: Int, val silver: Int, val gold: Int, val platinum: Int
): Parcelable {
    /**
     * Computed on every read, so it always matches the current counts; it passes gameId and the
     * counts in bronze, silver, gold, platinum order.
     */
    val earnedTrophies: PSNTrophyTotals
        get() = PSNTrophyTotals(gameId, bronze, silver, gold, platinum)

    /**
     * Mirrors writeToParcel field by field; the hidden flag is decoded so that any nonzero int
     * means true.
     */
    private constructor(source: Parcel) : this (
        source.readString() as String,
        source.readInt() != 0,
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gameId)
        dest.writeInt(if (hidden) 1 else 0)
        dest.writeInt(progress)
        dest.writeInt(bronze)
        dest.writeInt(silver)
        dest.writeInt(gold)
        dest.writeInt(platinum)
    }

    companion object {
        const val TABLE_NAME = "psngameusergroups"

        @JvmField
        val CREATOR: Parcelable.Creator<PSNGameUserGroups> = object : Parcelable.Creator<PSNGameUserGroups> {
            override fun createFromParcel(source: Parcel): PSNGameUserGroups {
                return PSNGameUserGroups(source)
            }

            override fun newArray(size: Int): Array<PSNGameUserGroups?> {
                return arrayOfNulls(size)
            }
        }
    }
}
