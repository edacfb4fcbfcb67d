package com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity

import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyRarityType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType

import java.util.Date
import kotlin.math.floor

/**
 * A user's progress on one trophy, keyed by id (game id and trophy id joined).
 */
@Entity(tableName = PSNGameUserTrophy.TABLE_NAME, primaryKeys = ["id"])
data class PSNGameUserTrophy (
    val id: String,
    val trophyId: Int,
    val gameId: String,
    val hidden: Boolean,
    val earnedRate: Double,
    val trophyType: PSNTrophyType,
    val trophyEarned: Boolean,
    val dateEarned: Date?,
    val progressRawValue: Double?,
    val progressPercentage: Double?,
    val progressedAt: Date?,
    val hasProgressStats: Boolean
) : Parcelable {

    /**
     * Recomputed from earnedRate on every access, so it stays in step with the stored rate.
     */
    val rarity: PSNTrophyRarityType
        get() = PSNTrophyRarityType.type(earnedRate)

    // Target value derived from the current raw value and its completion percentage
    val progressMaxRawValue: Double?
        get() {
            // Yields a value only when both fields are non-null and above zero; for example, raw
            // 30 at 60 percent gives floor(30 / 60 * 100) = 50, while any zero, negative or null
            // input returns null.
            progressPercentage?.let { progressPercentage ->
                progressRawValue?.let { progressRawValue ->
                    if (progressPercentage > 0.0 && progressRawValue > 0.0) {
                        return floor((progressRawValue / progressPercentage) * 100)
                    }
                }
            }
            return null
        }

    /**
     * Reads in the same order writeToParcel writes; trophyType is restored from its enum name, and
     * each nullable double reads its presence int first and reads the double only when that int is
     * nonzero.
     */
    private constructor(parcel: Parcel) : this (
        parcel.readString() as String,
        parcel.readInt(),
        parcel.readString() as String,
        parcel.readInt() != 0,
        parcel.readDouble(),
        PSNTrophyType.valueOf(parcel.readString() as String),
        parcel.readInt() != 0,
        parcel.readSerializable() as Date?,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readSerializable() as Date?,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(trophyId)
        dest.writeString(gameId)
        dest.writeInt(if (hidden) 1 else 0)
        dest.writeDouble(earnedRate)
        // Written by name so that valueOf in the Parcel constructor can rebuild it; a name with no
        // matching constant makes valueOf throw.
        dest.writeString(trophyType.name)
        dest.writeInt(if (trophyEarned) 1 else 0)
        // writeSerializable also accepts null, which the constructor reads back as a null Date.
        dest.writeSerializable(dateEarned)
        // Nullable doubles are written as a presence flag followed by the value
        if (progressRawValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(progressRawValue)
        }
        if (progressPercentage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(progressPercentage)
        }
        // Like dateEarned, written as Serializable so a missing date survives the round trip as
        // null.
        dest.writeSerializable(progressedAt)
        dest.writeInt(if (hasProgressStats) 1 else 0)
    }

    companion object {
        const val TABLE_NAME = "psngameusertrophy"

        @JvmField
        val CREATOR: Parcelable.Creator<PSNGameUserTrophy> = object : Parcelable.Creator<PSNGameUserTrophy> {

            override fun createFromParcel(source: Parcel): PSNGameUserTrophy {
                return PSNGameUserTrophy(source)
            }

            override fun newArray(size: Int): Array<PSNGameUserTrophy?> {
                return arrayOfNulls(size)
            }
        }
    }
}
