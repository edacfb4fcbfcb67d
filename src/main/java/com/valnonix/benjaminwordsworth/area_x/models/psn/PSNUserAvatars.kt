/*
 * Gson-mapped avatar size and URL that converts to the storage PSNUserAvatar and travels between
 * Android components through a hand-written Parcelable.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUserAvatar
import com.google.gson.annotations.SerializedName

data class PSNUserAvatars(
    @SerializedName("size") val size: String?,
    @SerializedName("url") val avatarUrl: String?
) : Parcelable {

    /**
     * A null size or URL becomes an empty string in the storage model.
     */
    fun toAvatar(onlineId: String): PSNUserAvatar {
        return PSNUserAvatar(onlineId, size ?: "", avatarUrl ?: "")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(size)
        parcel.writeString(avatarUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PSNUserAvatars> {
        override fun createFromParcel(parcel: Parcel): PSNUserAvatars {
            // This reads in the same order writeToParcel writes, size then URL; changing either
            // order swaps the two fields.
            return PSNUserAvatars(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PSNUserAvatars?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android finds a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PSNUserAvatars> = Creator()
    }


}
