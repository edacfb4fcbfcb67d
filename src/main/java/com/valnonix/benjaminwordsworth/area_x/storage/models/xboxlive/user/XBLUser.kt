package com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user

import androidx.room.Embedded
import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.interfaces.ProfileAvatar
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.profile.XBLProfileRsp

/**
 * Used to hold user data within the app and contains everything we need from the Xbox. A wrapper
 * on a data class with the ability to implement additional functionality.
 *
 * @param data the data contained within this xbl data object
 */
class XBLUser(
        @Embedded val data: XBLUserData
) : Parcelable, ProfileAvatar {

    /**
     * Creates a user from the profile response, unpackaging it into user data.
     *
     * @param user the user's data taken from the service response
     * @param gamerTag user's gamer tag
     */
    constructor(
            user: XBLProfileRsp,
            gamerTag: String) : this(XBLUserData(user, gamerTag))

    /** Returns the constituent xuid values */
    val xuid: String
        get() = data.xuid

    /** Returns the constituent gamerTag values */
    val gamerTag: String
        get() = data.gamerTag

    /** Returns the constituent gamerScore values */
    val gamerScore: Long
        get() = data.gamerScore

    /** Returns the avatar associated with this xuid. */
    override val mainProfileAvatarUrl: String
        get() = data.avatarUrl

    /** Required */
    override fun describeContents() = 0

    /** Writes this object to a parcel */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // The parcel holds only the wrapped data's fields, so XBLUser's parcel layout is exactly
        // XBLUserData's and must be read back through XBLUserData.CREATOR.
        data.writeToParcel(parcel, p1)
    }

    /** Parcelable creator */
    companion object CREATOR : Parcelable.Creator<XBLUser> {
        override fun createFromParcel(parcel: Parcel): XBLUser {
            // Delegating the read keeps the field order defined in one place; anything stored on
            // XBLUser outside data would not survive parcelling.
            return XBLUser(XBLUserData.CREATOR.createFromParcel(parcel))
        }
        override fun newArray(size: Int): Array<XBLUser?> {
            // Slots start as null and are filled by the caller.
            return arrayOfNulls(size)
        }
    }
}
