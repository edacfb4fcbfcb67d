/*
 * Models a friend profile that Gson fills from JSON and that Android can pass between components
 * as a Parcelable; toUser converts it to the storage user type. The parcel constructor must read
 * fields in exactly the order writeToParcel writes them, with the avatar list preceded by its size
 * and personal details preceded by a presence flag.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUserData
import com.google.gson.annotations.SerializedName

data class PSNFriend (
    @SerializedName("onlineId") val onlineId: String?,
    @SerializedName("aboutMe") val aboutMe: String?,
    @SerializedName("isPlus") val isPlus: Boolean = false,
    @SerializedName("isOfficiallyVerified") val isOfficiallyVerified: Boolean = false,
    @SerializedName("avatars") val avatars: List<PSNUserAvatars> = listOf(),
    @SerializedName("personalDetail") val personalDetails: PSNPersonalDetails?,
    @SerializedName("accountId") var accountId: String = ""

) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        mutableListOf<PSNUserAvatars>().apply {
            // The range bound is read once, so it is the avatar count written before the avatars;
            // each avatar then reads its own fields in turn.
            for (i in 0 until parcel.readInt()) {
                add(PSNUserAvatars.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else PSNPersonalDetails.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(onlineId)
        parcel.writeString(aboutMe)
        parcel.writeInt(if (isPlus) 1 else 0)
        parcel.writeInt(if (isOfficiallyVerified) 1 else 0)
        parcel.writeInt(avatars.size)
        avatars.forEach { it.writeToParcel(parcel, flags) }

        if (personalDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            personalDetails.writeToParcel(parcel, flags)
        }

        parcel.writeString(accountId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PSNFriend> {
        override fun createFromParcel(parcel: Parcel): PSNFriend {
            return PSNFriend(parcel)
        }

        override fun newArray(size: Int): Array<PSNFriend?> {
            return arrayOfNulls(size)
        }
    }

    fun toUser(): PSNUser {
        // A null online ID or about-me text becomes an empty string, and the fourth and fifth
        // arguments are always 0 and an empty string.
        val userData = PSNUserData(
            accountId,
            onlineId ?: "",
            aboutMe ?: "",
            0,
            "",
            isPlus
        )
        // Each avatar is converted with the online ID, or with an empty string when that ID is
        // null.
        val avatars = avatars.map { avatar -> avatar.toAvatar(onlineId ?: "") }

        return PSNUser(
            userData,
            null,
            avatars
        )
    }
}
