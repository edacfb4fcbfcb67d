package com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.friends.XBLFriendRsp
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.profile.XBLProfileRsp

/**
 * Contains the basic information that we want from the user data within the Xbox world.
 *
 * @param xuid the unique identifier for the user that identifies them
 * @param gamerTag the gamer tag of the user
 * @param avatarUrl the user associated with a gamer pic / avatar
 * @param gamerScore the gamer score of the user. note that this could change
 * @param tenureLevel the length of time that this user has existed within the Xbox environment
 */
@Entity(tableName = XBLUserData.TABLE_NAME, primaryKeys = ["xuid"])
class XBLUserData(
        val xuid: String,
        val gamerTag: String,
        val avatarUrl: String,
        val gamerScore: Long,
        val tenureLevel: Int
) : Parcelable {

    /**
     * Creates user data from a profile response.
     *
     * @param user the profile response
     * @param gamerTag the gamer tag of the user
     */
    constructor(user: XBLProfileRsp, gamerTag: String) : this(
            user.xuid ?: "",
            gamerTag,
            user.gamerDisplayPic ?: "",
            user.gamerScore,
            user.tenureLevel
    )

    /**
     * Creates user data from a friend response.
     *
     * @param friend the friend response
     */
    constructor(friend: XBLFriendRsp) : this(
            friend.xuid ?: "",
            friend.displayGamertag,
            friend.sanitisedAvatarUrl,
            friend.gamerScore ?: 0,
            friend.details?.tenure ?: 0
    )

    /** For parcelable */
    override fun describeContents() = 0

    /** Writes this object to a parcel */
    override fun writeToParcel(parcel: Parcel, p1: Int) = with(parcel) {
        // The write order (three strings, a long, then an int) must match the read order in
        // createFromParcel exactly; swapping any two here without doing the same there shifts
        // every later field.
        writeString(xuid)
        writeString(gamerTag)
        writeString(avatarUrl)
        writeLong(gamerScore)
        writeInt(tenureLevel)
    }

    /** Parcelable creator */
    companion object {

        const val TABLE_NAME = "xbluserdata"

        @JvmField val CREATOR = object : Parcelable.Creator<XBLUserData> {
            override fun createFromParcel(parcel: Parcel): XBLUserData {
                // Reads in the same order as writeToParcel. readString and readLong are not
                // interchangeable, so a mismatch misreads every following value rather than
                // failing at the mismatched field.
                return parcel.run {
                    XBLUserData(
                            readString(),
                            readString(),
                            readString(),
                            readLong(),
                            readInt())
                }
            }
            // Slots start as null and are filled by the caller.
            override fun newArray(p0: Int): Array<XBLUserData?> = arrayOfNulls(p0)
        }
    }
}
