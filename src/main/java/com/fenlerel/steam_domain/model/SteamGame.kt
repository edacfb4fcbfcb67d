/*
 * Holds one Steam game's data and makes it transferable between Android components, both as
 * kotlinx-serializable JSON and through a hand-written Parcelable implementation whose CREATOR
 * rebuilds instances from writeToParcel's output.
 */
package com.fenlerel.steam_domain.model

import android.os.Parcel
import android.os.Parcelable
import com.fenlerel.tags_domain.model.Taggable
import kotlinx.serialization.Serializable

@Serializable
data class SteamGame(
    val appId: Long,
    val hasCommunityVisibleStats: Boolean,
    val iconUrl: String?,
    val logoUrl: String?,
    val name: String,
    val playtimeTotal: Long,
    val playtimeTwoWeeks: Long
) : Parcelable, Taggable {
    override fun idToMatchTag(parentId: String?): String {
        return "steamGame:$appId)"
    }

    /**
     * Computed from appId on each access rather than stored, so it is neither serialized nor
     * parceled.
     */
    val headerUrl: String
        get() {
            return "https://cdn.akamai.steamstatic.com/steam/apps/${appId}/header.jpg"
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SteamGame> =
            object : Parcelable.Creator<SteamGame> {
                override fun createFromParcel(p: Parcel): SteamGame {
                    // Reads mirror writeToParcel's order exactly; reordering either side assigns
                    // values to the wrong fields, and a null name throws here.
                    return SteamGame(
                        p.readLong(),
                        p.readInt()!=0,
                        p.readString(),
                        p.readString(),
                        p.readString()!!,
                        p.readLong(),
                        p.readLong())
                }

                public override fun newArray(size: Int): Array<SteamGame?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeLong(appId)
        // The flag is written as 1 or 0 and read back as nonzero-is-true.
        p.writeInt((if (hasCommunityVisibleStats) 1 else 0))
        p.writeString(iconUrl)
        p.writeString(logoUrl)
        p.writeString(name)
        p.writeLong(playtimeTotal)
        p.writeLong(playtimeTwoWeeks)
    }

    override fun describeContents(): Int {
        return 0
    }
}
