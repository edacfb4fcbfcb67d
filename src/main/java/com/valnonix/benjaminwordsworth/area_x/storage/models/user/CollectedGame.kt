/*
 * Holds one collected game as a Room row keyed by game, user and platform together, so a user can
 * have the same game once per platform. It also carries the row across Android components as a
 * Parcelable. The response constructor turns null game and user ids into empty strings and maps
 * the raw platform through PlatformType.platform.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.user

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GamePlatformIdentifiable
import com.valnonix.benjaminwordsworth.area_x.models.user.collection.UserCollectedGameRsp

import java.util.Date

@Entity(tableName = CollectedGame.TABLE_NAME, primaryKeys = ["gameId", "userId", "platform"])
data class CollectedGame(
    override val gameId: String,
    val userId: String,
    override var platform: PlatformType,
    val id: String,
    var collectedAt: Date?) : GamePlatformIdentifiable, Parcelable {

    constructor(game: UserCollectedGameRsp) : this(
        game.gameId.orEmpty(),
        game.userId.orEmpty(),
        PlatformType.platform(game.platform),
        game.id,
        game.collectedAt)

    companion object {
        const val TABLE_NAME = "collectedgame"

        @JvmField val CREATOR: Parcelable.Creator<CollectedGame> = object : Parcelable.Creator<CollectedGame> {
            override fun createFromParcel(parcel: Parcel) = CollectedGame(
                parcel.readString(),
                parcel.readString(),
                PlatformType.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readSerializable() as Date?)

            override fun newArray(size: Int): Array<CollectedGame?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Field order must match createFromParcel. The platform writes itself through its own
     * writeToParcel, and the nullable date is written as a Serializable, so a null collectedAt
     * comes back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gameId)
        out.writeString(userId)
        platform.writeToParcel(out, flags)
        out.writeString(id)
        out.writeSerializable(collectedAt)
    }
}
