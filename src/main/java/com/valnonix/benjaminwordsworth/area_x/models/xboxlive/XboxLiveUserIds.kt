/*
 * Holds a user's gamertag and xuid, both mutable and non-null, and parcels them as two strings in
 * that order.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class XboxLiveUserIds(
    @SerializedName("gamerTag") var gamertag: String,
    @SerializedName("xuid") var xuid: String
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gamertag)
        parcel.writeString(xuid)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<XboxLiveUserIds> = object : Parcelable.Creator<XboxLiveUserIds> {
            override fun createFromParcel(parcel: Parcel): XboxLiveUserIds {
                return XboxLiveUserIds(parcel)
            }

            override fun newArray(size: Int): Array<XboxLiveUserIds?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads assert non-null, so a Parcel holding a null string at either position throws
     * NullPointerException; writeToParcel always writes non-null values, so its own output reads
     * back.
     */
    private constructor(parcel: Parcel): this(
        parcel.readString()!!,
        parcel.readString()!!
    )
}
