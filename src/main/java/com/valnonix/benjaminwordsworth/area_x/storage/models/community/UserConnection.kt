/*
 * Stores, in Room, a user's connection to an owner and lets it travel between Android components
 * as a Parcelable. The secondary constructor builds a row from UserData for a given owner and
 * connection type, and toUser turns a row back into a User. writeToParcel and
 * Creator.createFromParcel handle the same nine fields in the same order, writing enums by their
 * names.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.community

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.valnonix.benjaminwordsworth.area_x.enums.friends.ConnectionType
import com.valnonix.benjaminwordsworth.area_x.enums.user.PremiumTier
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserData

/**
 * userId and ownerId together are the key, so one user can be connected to several owners.
 */
@Entity(tableName = UserConnection.TABLE_NAME, primaryKeys = ["userId", "ownerId"])
data class UserConnection(
    val userId: String,
    val ownerId: String,
    val avatarId: Int,
    val username: String,
    val connectionType: ConnectionType,
    val psnId: String?,
    @ColumnInfo(name = "xbnId")
    val xbnId: String?,
    @ColumnInfo(name = "steamId")
    val steamId: String?,
    val premiumTier: PremiumTier
) : Parcelable {
    companion object {
        const val TABLE_NAME = "userconnection"

        @JvmField
        val CREATOR: Parcelable.Creator<UserConnection> = Creator()
    }
    /**
     * A null avatarId is stored as -1, because the avatarId column is a non-null Int.
     */
    constructor(user: UserData, ownerId: String, type: ConnectionType) : this(
        user.id,
        ownerId,
        user.avatarId ?: -1,
        user.username,
        type,
        user.psnUsername,
        user.xblxuid,
        user.steamId,
        user.premiumTier
    )

    /**
     * Null platform ids become empty strings and xblGamertag is always empty, so null and empty
     * cannot be told apart afterwards.
     */
    fun toUser(): User = User(
        UserData(
        id = userId,
        username = username,
        psnUsername = psnId ?: "",
        xblxuid = xbnId ?: "",
        xblGamertag = "",
        steamId = steamId ?: "",
        avatarId = avatarId,
        premiumTier = premiumTier
    )
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in Creator.createFromParcel exactly, or fields land in
     * the wrong slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(userId)
        writeString(ownerId)
        writeInt(avatarId)
        writeString(username)
        writeString(connectionType.name)
        writeString(psnId)
        writeString(xbnId)
        writeString(steamId)
        writeString(premiumTier.name)
    }

    class Creator : Parcelable.Creator<UserConnection> {
        /**
         * The four non-null strings use !! and throw on null, the three platform ids stay
         * nullable, and valueOf throws if an enum name no longer exists.
         */
        override fun createFromParcel(parcel: Parcel): UserConnection {
            return UserConnection(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                ConnectionType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                PremiumTier.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<UserConnection?> {
            return arrayOfNulls(size)
        }
    }
}
