/*
 * Stores one wishlist entry, keyed by user and game, so a user can want each game only once. The
 * platform and list position can change in place. Entries are built from a WishlistRsp or read
 * from a parcel whose field order matches writeToParcel.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.user

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameIdentifiable
import com.valnonix.benjaminwordsworth.area_x.models.user.wishlist.WishlistRsp

@Entity(tableName = WantedGame.TABLE_NAME, primaryKeys = ["userId", "gameId"])
data class WantedGame(

    override val gameId: String,

    val userId: String,

    var platform: PlatformType,

    var order: Int

) : GameIdentifiable, Parcelable {

    companion object {
        const val TABLE_NAME = "wantedgame"

        @JvmField val CREATOR: Parcelable.Creator<WantedGame> = object: Parcelable.Creator<WantedGame> {
            // Reads gameId, userId, platform and order, which is the order writeToParcel writes
            // them.
            override fun createFromParcel(parcel: Parcel) : WantedGame {
                return WantedGame(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    PlatformType.CREATOR.createFromParcel(parcel),
                    parcel.readInt()
                )
            }
            override fun newArray(size: Int) : Array<WantedGame?> { return arrayOfNulls(size) }
        }
    }

    /**
     * Null ids become empty strings and a missing position becomes 0, while the platform value
     * goes through PlatformType.platform.
     */
    constructor(rsp: WishlistRsp) : this(
        rsp.gameId.orEmpty(),
        rsp.userId.orEmpty(),
        PlatformType.platform(rsp.platform),
        rsp.position ?: 0
    ) { }

    override fun describeContents() : Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.gameId)
        parcel.writeString(this.userId)
        this.platform.writeToParcel(parcel, flags)
        parcel.writeInt(this.order)
    }

}
