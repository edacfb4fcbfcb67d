/*
 * Stores a user's trophy counts and progress value for one game as a Room row. The row is keyed by
 * gameId and userId together, so one game can have a row per user. The totals property repackages
 * the four counts as a PSNTrophyTotals, which toUserProgress converts for PSNUserGameProgress
 * along with an online id. Parcelable writing and reading keep the same field order.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.psn

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNUserGameProgress

@Entity(tableName = PSNGameUserProgress.TABLE_NAME, primaryKeys = ["gameId", "userId"])
data class PSNGameUserProgress(
    val gameId: String,
    val userId: String,
    val progress: Int,
    val bronze: Int,
    val silver: Int,
    val gold: Int,
    val platinum: Int
) : Parcelable {

    /**
     * Builds a new PSNTrophyTotals from the current counts on every access, and userId and
     * progress are not carried over.
     */
    val totals: PSNTrophyTotals
        get() = PSNTrophyTotals(gameId, bronze, silver, gold, platinum)

    val totalEarned: Int
        get() = bronze + silver + gold + platinum

    /**
     * The when lists every PSNTrophyType with no else branch, so adding a type means adding a case
     * here.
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
     * The onlineId comes from the caller rather than from userId.
     */
    fun toUserProgress(onlineId: String): PSNUserGameProgress {
        return PSNUserGameProgress(totals.toTotals(), onlineId, progress)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the reads in Creator.createFromParcel, with progress between the
     * ids and the trophy counts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameId)
        parcel.writeString(userId)
        parcel.writeInt(progress)
        parcel.writeInt(bronze)
        parcel.writeInt(silver)
        parcel.writeInt(gold)
        parcel.writeInt(platinum)
    }

    class Creator : Parcelable.Creator<PSNGameUserProgress> {
        /**
         * A null gameId or userId read from the parcel makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel): PSNGameUserProgress {
            return PSNGameUserProgress(
                gameId = parcel.readString()!!,
                userId = parcel.readString()!!,
                progress = parcel.readInt(),
                bronze = parcel.readInt(),
                silver = parcel.readInt(),
                gold = parcel.readInt(),
                platinum = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PSNGameUserProgress?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = Creator()
        const val TABLE_NAME = "psngameuserprogress"
    }


}
