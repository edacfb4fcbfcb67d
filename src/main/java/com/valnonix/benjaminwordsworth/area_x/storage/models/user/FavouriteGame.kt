/*
 * Keeps a user's favourite game on one platform as a Room row with a composite key of gameId,
 * userId and platform, plus a mutable order value. It is carried as a Parcelable. Unlike the other
 * platform-keyed rows, its platform cannot be reassigned after construction.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.user

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GamePlatformIdentifiable
import com.valnonix.benjaminwordsworth.area_x.models.user.favourites.UserFavouriteGameRsp

@Entity(tableName = FavouriteGame.TABLE_NAME, primaryKeys = ["gameId", "userId", "platform"])
data class FavouriteGame (
    override val gameId: String,
    val userId: String,
    override val platform: PlatformType,

    var order: Int
) : GamePlatformIdentifiable, Parcelable {

    /**
     * A missing position in the response becomes order 0, so several such favourites can share
     * that value.
     */
    constructor(rsp: UserFavouriteGameRsp) : this(
        rsp.gameId.orEmpty(),
        rsp.userId.orEmpty(),
        PlatformType.platform(rsp.platform),
        rsp.position ?: 0
    )

    companion object {
        const val TABLE_NAME = "favouriteGame"

        @JvmField
        val CREATOR: Parcelable.Creator<FavouriteGame> = object : Parcelable.Creator<FavouriteGame> {
            override fun createFromParcel(parcel: Parcel) = FavouriteGame(
                parcel.readString(),
                parcel.readString(),
                PlatformType.CREATOR.createFromParcel(parcel),
                parcel.readInt())

            override fun newArray(size: Int): Array<FavouriteGame?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes gameId, userId, platform and then order; createFromParcel reads them back in this
     * same order, with order as an Int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gameId)
        out.writeString(userId)
        platform.writeToParcel(out, flags)
        out.writeInt(this.order)
    }
}
