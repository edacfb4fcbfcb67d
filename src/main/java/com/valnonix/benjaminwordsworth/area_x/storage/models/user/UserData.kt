/*
 * Keeps a user's profile as a single Room row keyed by id, and makes it Parcelable for passing
 * between Android components. Room ignores every secondary constructor. They build the object from
 * nothing, from an id alone, from a few core fields, or from a UserRsp, and they turn missing
 * platform handles into empty strings. The Parcel format is positional: writeToParcel and CREATOR
 * must list the fields in the same order. The nullable avatar ID carries a presence flag so that
 * null survives the round trip.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore

import com.valnonix.benjaminwordsworth.area_x.enums.user.PremiumTier
import com.valnonix.benjaminwordsworth.area_x.models.user.UserRsp

/**
 * Locally stored data related to the user.
 *
 * @param [id]              This user's ID.
 * @param [username]        This user's username/screen name.
 * @param [psnUsername]     This user's PlayStation username.
 * @param [xblxuid]         This user's Xbox XUID.
 * @param [xblGamertag]     This user's Xbox Gamertag.
 * @param [avatarId]        This user's avatar ID.
 */
@Entity(tableName = UserData.TABLE_NAME, primaryKeys = ["id"])
data class UserData(
    val id: String,
    var username: String,
    var psnUsername: String,
    var xblxuid: String,
    var xblGamertag: String,
    var steamId: String,
    var avatarId: Int?,
    var premiumTier: PremiumTier,
): Parcelable {
    /**
     * Builds a blank placeholder with empty strings, an avatar of -1 rather than null, and the
     * BASIC tier.
     */
    @Ignore constructor() : this(
        id = "",
        username = "",
        psnUsername = "",
        xblxuid = "",
        xblGamertag = "",
        steamId = "",
        avatarId = -1,
        premiumTier = PremiumTier.BASIC
    )
    /**
     * Copies a server response. Null PSN, Xbox and Steam fields become empty strings, while
     * avatarId and premiumTier pass through unchanged, so avatarId may still be null.
     */
    @Ignore constructor(user: UserRsp) : this(
        id = user.id,
        username = user.username,
        psnUsername = user.psnUsername ?: "",
        xblxuid = user.xboxLiveXuid ?: "",
        xblGamertag = user.xboxLiveGamertag ?: "",
        steamId = user.steamId ?: "",
        avatarId = user.avatarId,
        premiumTier = user.premiumTier
    )
    /**
     * Only the id is known, and every other field takes the same value the no-argument constructor
     * gives it.
     */
    @Ignore constructor(id: String) : this(id, "", "", "", "", "", -1, PremiumTier.BASIC)
    /**
     * Sets the id, name, avatar and tier, and leaves all platform handles blank.
     */
    @Ignore constructor(
        id: String,
        username: String,
        avatarId: Int,
        tier: PremiumTier
    ) : this(
        id = id,
        username = username,
        psnUsername = "",
        xblxuid = "",
        xblGamertag = "",
        steamId = "",
        avatarId = avatarId,
        premiumTier = tier
    )

    companion object {
        @Ignore
        const val TABLE_NAME = "userdata"
        // Reads the fields in the order writeToParcel writes them. For the avatar, a first int of
        // 0 gives null and nothing more is read. Otherwise the next int is the ID, so the written
        // pair 1, 7 gives avatarId 7. A mismatch in order or count shifts every later read.
        @JvmField val CREATOR = object: Parcelable.Creator<UserData> {
            override fun createFromParcel(parcel: Parcel): UserData =
                UserData(
                    requireNotNull(parcel.readString()),
                    requireNotNull(parcel.readString()),
                    requireNotNull(parcel.readString()),
                    requireNotNull(parcel.readString()),
                    requireNotNull(parcel.readString()),
                    requireNotNull(parcel.readString()),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    PremiumTier.valueOf(requireNotNull(parcel.readString()))
                )
            override fun newArray(size: Int): Array<UserData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(username)
            writeString(psnUsername)
            writeString(xblxuid)
            writeString(xblGamertag)
            writeString(steamId)
            // A presence flag precedes the avatar ID when it is set
            avatarId.let {
                // A null avatar writes only the one flag int, so the reader must not consume a
                // second int in that case.
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            // The tier is written by name, and PremiumTier.valueOf on the read side throws if that
            // name no longer exists.
            writeString(premiumTier.name)
        }
    }
}
