/*
 * Pairs a user's ids with their profile and exposes the profile's avatar URL as
 * mainProfileAvatarUrl. Parceling delegates to both parts: ids are written first, then the
 * profile, into one Parcel, and the private constructor reads them back through each type's
 * CREATOR in that same order.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive

import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.interfaces.ProfileAvatar
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class XboxLiveUser(
    @SerializedName("userIds") val userIds: XboxLiveUserIds,
    @SerializedName("profile") val profile: XboxLiveProfile
) : ProfileAvatar, Parcelable, Serializable
{

    override val mainProfileAvatarUrl: String?
        get() = profile.avatarUrl

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Swapping these two calls without swapping the reads would make each CREATOR consume the
        // other's bytes.
        userIds.writeToParcel(parcel, flags)
        profile.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<XboxLiveUser> = object : Parcelable.Creator<XboxLiveUser> {
            override fun createFromParcel(parcel: Parcel): XboxLiveUser {
                return XboxLiveUser(parcel)
            }

            override fun newArray(size: Int): Array<XboxLiveUser?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel): this(
        XboxLiveUserIds.CREATOR.createFromParcel(parcel),
        XboxLiveProfile.CREATOR.createFromParcel(parcel)
    )
}
