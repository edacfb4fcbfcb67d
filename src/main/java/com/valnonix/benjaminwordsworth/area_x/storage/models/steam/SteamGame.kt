/*
 * Holds one game as a Room row keyed by appId that can also travel in an Android Parcel.
 * writeToParcel writes the seven fields in declaration order and CREATOR's createFromParcel reads
 * them back in that same order, so any change to one list must be mirrored in the other.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.steam

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

@Entity(tableName = SteamGame.TABLE_NAME, primaryKeys = ["appId"])
data class SteamGame(
        val appId: Long,
        val hasCommunityVisibleStats: Boolean,
        val iconUrl: String?,
        val logoUrl: String?,
        val name: String,
        val playtimeTotal: Long,
        val playtimeTwoWeeks: Long
): Parcelable {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<SteamGame> = object : Parcelable.Creator<SteamGame> {
            override fun createFromParcel(source: Parcel): SteamGame = SteamGame(
                appId = source.readLong(),
                hasCommunityVisibleStats = source.readInt() != 0,
                iconUrl = source.readString(),
                logoUrl = source.readString(),
                name = source.readString() as String,
                playtimeTotal = source.readLong(),
                playtimeTwoWeeks = source.readLong()
            )

            override fun newArray(size: Int): Array<SteamGame?> = arrayOfNulls(size)
        }

        const val TABLE_NAME: String = "steamgame";
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeLong(appId)
        writeInt((if (hasCommunityVisibleStats) 1 else 0))
        writeString(iconUrl)
        writeString(logoUrl)
        writeString(name)
        writeLong(playtimeTotal)
        writeLong(playtimeTwoWeeks)
    }
}
