/*
 * Holds a Gson-parsed profile and lets it travel through a Parcel or Java serialization.
 * writeToParcel and the private Parcel constructor must agree on field order: xuid, gamertag,
 * score flag and value, tenure flag and value, then avatar URL.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class XboxLiveProfile(
    @SerializedName("id") val xuid: String?,
    @SerializedName("Gamertag") val gamertag: String?,
    @SerializedName("Gamerscore") val gamerScore: Int?,
    @SerializedName("TenureLevel") val tenure: Int?,
    @SerializedName("GameDisplayPicRaw") val avatarUrl: String?
): Parcelable, Serializable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<XboxLiveProfile> = object : Parcelable.Creator<XboxLiveProfile> {
            override fun createFromParcel(parcel: Parcel): XboxLiveProfile {
                return XboxLiveProfile(parcel)
            }

            override fun newArray(size: Int): Array<XboxLiveProfile?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()

    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(xuid)
        parcel.writeString(gamertag)

        // A nullable Int is written as a lone 0 when null, or 1 followed by the value; a score of
        // 1500 writes 1 then 1500.
        if (gamerScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gamerScore)
        }

        if (tenure == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tenure)
        }

        parcel.writeString(avatarUrl)
    }
}
