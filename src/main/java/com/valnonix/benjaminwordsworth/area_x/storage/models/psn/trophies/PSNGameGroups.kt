/*
 * Room entity for one game's trophy-group header that can also be passed through an Android
 * Parcel. writeToParcel and createFromParcel must keep the same field order, or values land in the
 * wrong properties.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity

/**
 * A game's trophy-group header: the title's name, detail, icon and platform, one row per game.
 */
@Entity(tableName = PSNGameGroups.TABLE_NAME, primaryKeys = ["gameId"])
data class PSNGameGroups(
    val gameId: String,
    val name: String,
    val detail: String,
    val iconUrl: String,
    val platform: String
) : Parcelable {
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel lookup
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<PSNGameGroups> {
        const val TABLE_NAME = "psngamegroups"

        /**
         * Each !! throws if a read yields null, which writeToParcel never writes here.
         */
        override fun createFromParcel(parcel: Parcel): PSNGameGroups = PSNGameGroups(
            gameId = parcel.readString()!!,
            name = parcel.readString()!!,
            detail = parcel.readString()!!,
            iconUrl = parcel.readString()!!,
            platform = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PSNGameGroups?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameId)
        parcel.writeString(name)
        parcel.writeString(detail)
        parcel.writeString(iconUrl)
        parcel.writeString(platform)
    }
}
