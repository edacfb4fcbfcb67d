/*
 * Holds one avatar picture read from JSON. It can be passed through a Parcel by hand-written code
 * or turned into a stored avatar keyed by online id.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUserAvatar
import com.google.gson.annotations.SerializedName

data class PSNUserProfilePicture(
        @SerializedName("url")
        val url: String?,
        @SerializedName("size")
        val size: String?
) : Parcelable {
    fun toAvatar(onlineId: String): PSNUserAvatar {
        // A null size or url becomes an empty string, and the arguments go in the order id, size,
        // then url.
        return PSNUserAvatar(onlineId, size ?: "", url ?: "")
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes url and then size, so the private constructor must read them back in that same
        // order.
        parcel.writeString(url)
        parcel.writeString(size)
    }

    companion object CREATOR : Parcelable.Creator<PSNUserProfilePicture> {
        override fun createFromParcel(parcel: Parcel): PSNUserProfilePicture {
            return PSNUserProfilePicture(parcel)
        }

        override fun newArray(size: Int): Array<PSNUserProfilePicture?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them, and a null written there comes
     * back as null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    )
}
