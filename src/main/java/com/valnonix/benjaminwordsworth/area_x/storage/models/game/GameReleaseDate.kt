/*
 * Defines a release-date row that Room stores in the releasedate table and that can be passed
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * handle the seven fields in the same order. Any field that is added or moved has to change in
 * both places together.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.game

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.enums.game.EarlyAccessProgram
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import java.io.Serializable

/**
 * Rows are keyed by gameId, platform and region together, and id is not part of the key, so a game
 * has at most one row per platform and region pair.
 */
@Entity(tableName = GameReleaseDate.TABLE_NAME, primaryKeys = ["gameId", "platform", "region"])
data class GameReleaseDate(
    val id : String,
    val gameId : String,
    val platform : PlatformType,
    val date : String,
    val region : Territory,
    val timestamp : Double,
    val earlyAccessProgram : EarlyAccessProgram?) : Serializable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameReleaseDate> = Creator()
        const val TABLE_NAME = "releasedate"
    }

    class Creator : Parcelable.Creator<GameReleaseDate> {
        override fun createFromParcel(parcel: Parcel): GameReleaseDate {
            // Reads the values back in the order they were written. Enum names are turned back
            // into enums through enumValueOf, which throws on an unknown name, and a flag of 0
            // means no early-access name follows.
            return GameReleaseDate(
                parcel.readString()!!,
                parcel.readString()!!,
                PlatformType.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                enumValueOf(parcel.readString()!!),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else enumValueOf<EarlyAccessProgram>(
                    parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<GameReleaseDate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(gameId)
        // The platform writes its own fields here, and createFromParcel reads them back through
        // PlatformType.CREATOR at the same position.
        platform.writeToParcel(parcel, flags)
        parcel.writeString(date)
        parcel.writeString(region.name)
        parcel.writeDouble(timestamp)
        // Writes a 0 or 1 presence flag before the optional name so the reader knows whether one
        // more string follows.
        if (earlyAccessProgram == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(earlyAccessProgram.name)
        }
    }
}
