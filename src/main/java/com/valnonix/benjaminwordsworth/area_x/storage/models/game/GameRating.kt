/*
 * Room entity that holds one rating per game and platform, because gameId and platform together
 * form the composite key. It can be parceled or serialized. The platform is written and read
 * through PlatformType's own parcel methods and sits between the game id and the integer rating,
 * so both sides must keep that order.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.game

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType

import java.io.Serializable

@Entity(tableName = GameRating.TABLE_NAME, primaryKeys = ["gameId", "platform"])
data class GameRating(
    val gameId: String,
    val platform: PlatformType,
    val rating: Int
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameId)
        platform.writeToParcel(parcel, flags)
        parcel.writeInt(rating)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TABLE_NAME = "gamerating"

        @JvmField
        val CREATOR: Parcelable.Creator<GameRating> = object : Parcelable.Creator<GameRating> {
            override fun createFromParcel(parcel: Parcel): GameRating {
                // Mirrors writeToParcel: a string, then the platform via PlatformType.CREATOR,
                // then an int. A null gameId throws at the cast.
                return GameRating(
                    parcel.readString() as String,
                    PlatformType.CREATOR.createFromParcel(parcel),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<GameRating?> {
                return arrayOfNulls(size)
            }
        }
    }
}
