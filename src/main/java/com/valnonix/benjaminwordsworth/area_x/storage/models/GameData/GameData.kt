/*
 * Stores one game's catalogue record as a Room table row and lets it be passed between Android
 * components as a Parcelable or serialized as a Java Serializable. List-like attributes are kept
 * as plain comma-separated strings rather than related tables. The nested Creator rebuilds an
 * instance by reading values in the exact order writeToParcel writes them, so both methods must
 * change together. The two short constructors build placeholder records that carry only an id, or
 * an id and a name.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.GameData

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.ESRBType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.PEGIType
import java.io.Serializable

/**
 * Room keys the row on id alone; the table name comes from the companion constant so other code
 * can refer to it.
 */
@Entity(tableName = GameData.TABLE_NAME, primaryKeys = ["id"])
data class GameData(
    val id: String,
    val name: String,
    val developersCsv: String,
    val publishersCsv: String,
    val genresCsv: String,
    val platformsCsv: String,
    val esrb: ESRBType,
    val pegi: PEGIType,
    val originalReleaseDate: String,
    val isDlc: Boolean,
    val vrPlatformsCsv: String,
    val wantedCounter: Int,
    val isOnlyVr: Boolean,
    val userRating: Double,
    val description: String,
    val categoryId: Int,
    val steamId: String?,
    val gameModesCsv: String,
    val seriesId: String,
    val coverUpdatedAt: Double,
    val developerIdsCsv: String?,
    val publisherIdsCsv: String?,
    val franchiseId: String?
) : Serializable, Parcelable {
    companion object {
        const val TABLE_NAME: String = "gamedata"

        @JvmField
        val CREATOR: Parcelable.Creator<GameData> = Creator()
    }

    class Creator : Parcelable.Creator<GameData> {
        /**
         * Reads must match writeToParcel field for field, for example the boolean Int after
         * originalReleaseDate. A null for a non-null field throws at !!, and an unknown enum name
         * makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): GameData {
            return GameData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ESRBType.valueOf(parcel.readString()!!),
                PEGIType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Room and Parcel callers fill the slots; every slot starts as null.
         */
        override fun newArray(size: Int): Array<GameData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Uses empty strings, zeros, false, ESRBType.NONE and PEGIType.RATING_PENDING for the other
     * fields, and null for the nullable ones.
     */
    constructor(id: String) : this(id, "", "", "", "",
        "", ESRBType.NONE, PEGIType.RATING_PENDING, "", false, "",
        0, false, 0.0, "", 0, null, "",
        "", 0.0, null, null, null)

    constructor(id: String, name: String) : this(id, name, "", "", "",
        "", ESRBType.NONE, PEGIType.RATING_PENDING, "", false, "",
        0, false, 0.0, "", 0, null, "",
        "", 0.0, null, null, null)

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(developersCsv)
        parcel.writeString(publishersCsv)
        parcel.writeString(genresCsv)
        parcel.writeString(platformsCsv)
        // Enums go by constant name, so renaming a constant breaks reading parcels that carry the
        // old name.
        parcel.writeString(esrb.name)
        parcel.writeString(pegi.name)
        parcel.writeString(originalReleaseDate)
        // Booleans travel as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isDlc) 1 else 0)
        parcel.writeString(vrPlatformsCsv)
        parcel.writeInt(wantedCounter)
        parcel.writeInt(if (isOnlyVr) 1 else 0)
        parcel.writeDouble(userRating)
        parcel.writeString(description)
        parcel.writeInt(categoryId)
        // steamId may be null here, so the reader takes it without a null assertion.
        parcel.writeString(steamId)
        parcel.writeString(gameModesCsv)
        parcel.writeString(seriesId)
        parcel.writeDouble(coverUpdatedAt) // Writing coverUpdatedAt as double
        parcel.writeString(developerIdsCsv)
        parcel.writeString(publisherIdsCsv)
        parcel.writeString(franchiseId)
    }
}
