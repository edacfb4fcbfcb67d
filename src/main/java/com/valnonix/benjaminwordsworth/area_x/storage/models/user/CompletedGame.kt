/*
 * Stores one completed game per user and platform as a Room row with a composite key of gameId,
 * userId and platform, plus a completion date and a duration. It is also Parcelable. Data enters
 * either from a response, where null ids become empty strings and duration passes through orZero,
 * or from a Parcel written by writeToParcel.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.user

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.interfaces.GamePlatformIdentifiable
import com.valnonix.benjaminwordsworth.area_x.models.user.completedgames.UserCompletedGameRsp

import java.util.Date

@Entity(tableName = CompletedGame.TABLE_NAME, primaryKeys = ["gameId", "userId", "platform"])
data class CompletedGame (
    override val gameId: String,
    val userId: String,
    override var platform: PlatformType,
    val id: String,
    var completedAt: Date?,
    var duration: Long) : GamePlatformIdentifiable, Parcelable {

    constructor(game: UserCompletedGameRsp) : this(
        game.gameId.orEmpty(),
        game.userId.orEmpty(),
        PlatformType.platform(game.platform),
        game.id,
        game.completedAt,
        game.duration.orZero())

    companion object {
        const val TABLE_NAME = "completedgame"
        @JvmField
        val CREATOR: Parcelable.Creator<CompletedGame> = object : Parcelable.Creator<CompletedGame> {
            // Reads fields in exactly the order writeToParcel writes them: two strings, the
            // platform's own parcel block, id, the Serializable date, then the Long duration. A
            // change on either side must be mirrored on the other.
            override fun createFromParcel(parcel: Parcel) = CompletedGame(
                parcel.readString(),
                parcel.readString(),
                PlatformType.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readLong())

            override fun newArray(size: Int): Array<CompletedGame?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gameId)
        out.writeString(userId)
        platform.writeToParcel(out, flags)
        out.writeString(id)
        out.writeSerializable(completedAt)
        out.writeLong(duration)
    }
}
