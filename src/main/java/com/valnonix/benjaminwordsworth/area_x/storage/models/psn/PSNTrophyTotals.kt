/*
 * Stores per-game trophy counts by type as a Room row keyed by gameId. It converts them to
 * TrophyTotals, which is the models.psn class of the same name imported under an alias. Counts can
 * be read for one type or summed across all types. The object is also Parcelable, with writes and
 * reads in matching order.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.psn

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNTrophyTotals as TrophyTotals

@Entity(tableName = PSNTrophyTotals.TABLE_NAME, primaryKeys = ["gameId"])
data class PSNTrophyTotals(
    val gameId: String,
    val bronze: Int,
    val silver: Int,
    val gold: Int,
    val platinum: Int
) : Parcelable {

    /**
     * Starts a game with zero trophies of every type.
     */
    constructor(gameId: String) : this(gameId, 0, 0, 0, 0)

    /**
     * gameId is dropped, and the result carries only the four counts in bronze, silver, gold,
     * platinum order.
     */
    fun toTotals(): TrophyTotals {
        return TrophyTotals(bronze, silver, gold, platinum)
    }

    /**
     * This is the same mapping as PSNGameUserProgress.totalTrophies; with no else branch, each
     * PSNTrophyType needs its own case.
     */
    fun totalTrophies(trophyType: PSNTrophyType) : Int {
        return when(trophyType) {
            PSNTrophyType.PLATINUM -> platinum
            PSNTrophyType.GOLD -> gold
            PSNTrophyType.SILVER -> silver
            PSNTrophyType.BRONZE -> bronze
        }
    }
    /**
     * Sums all four types with equal weight, so a platinum counts the same as a bronze.
     */
    fun totalTrophies(): Int {
        return bronze + silver + gold + platinum
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel: gameId, then bronze, silver, gold and platinum.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameId)
        parcel.writeInt(bronze)
        parcel.writeInt(silver)
        parcel.writeInt(gold)
        parcel.writeInt(platinum)
    }

    class Creator : Parcelable.Creator<PSNTrophyTotals> {
        override fun createFromParcel(parcel: Parcel): PSNTrophyTotals {
            return PSNTrophyTotals(
                gameId = parcel.readString()!!,
                bronze = parcel.readInt(),
                silver = parcel.readInt(),
                gold = parcel.readInt(),
                platinum = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PSNTrophyTotals?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = Creator()
        const val TABLE_NAME = "psntrophytotals"
    }
}
