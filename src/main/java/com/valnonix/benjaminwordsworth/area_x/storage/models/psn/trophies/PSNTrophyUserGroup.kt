/*
 * Stores one game group's trophy progress and per-grade counts as a Room row keyed by groupId plus
 * gameId, and lets it be passed in a Parcel. writeToParcel writes the two strings and then the
 * five ints in field order, and CREATOR reads them back in that same order, so the two must change
 * together. getTotals turns the counts into a PSNTrophyTotals.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNTrophyTotals

/**
 * Contains totals for all the trophies in a specific set of trophies
 */
@Entity(tableName = PSNTrophyUserGroup.TABLE_NAME, primaryKeys = ["groupId", "gameId"])
data class PSNTrophyUserGroup(
    val gameId: String,
    val groupId: String,
    val progress: Int,
    val bronze: Int,
    val silver: Int,
    val gold: Int,
    val platinum: Int
) : Parcelable {

    companion object {

        const val TABLE_NAME = "psntrophyusergroup"

        @JvmField
        val CREATOR: Parcelable.Creator<PSNTrophyUserGroup> = object : Parcelable.Creator<PSNTrophyUserGroup> {
            override fun createFromParcel(source: Parcel): PSNTrophyUserGroup {
                // The order of these reads must match writeToParcel; the !! throws if a null
                // string comes back.
                return PSNTrophyUserGroup(
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<PSNTrophyUserGroup?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun getTotals(): PSNTrophyTotals {
        // groupId and progress are dropped here, so the totals carry only the game id and the four
        // grade counts.
        return PSNTrophyTotals(gameId, bronze, silver, gold, platinum)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.gameId)
        dest.writeString(this.groupId)
        dest.writeInt(this.progress)
        dest.writeInt(this.bronze)
        dest.writeInt(this.silver)
        dest.writeInt(this.gold)
        dest.writeInt(this.platinum)
    }
}
