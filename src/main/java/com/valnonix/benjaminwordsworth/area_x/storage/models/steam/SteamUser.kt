/*
 * Holds one user profile as a Room row keyed by steamId, can travel in an Android Parcel, and
 * supplies its full-size avatar through ProfileAvatar. writeToParcel writes the twelve fields in
 * declaration order and CREATOR reads them back in that same order. Because createFromParcel
 * passes arguments by position, swapping two neighbouring fields of the same type in only one of
 * the lists would still compile but would fill the wrong properties.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.steam

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.interfaces.ProfileAvatar

@Entity(tableName = SteamUser.TABLE_NAME, primaryKeys = ["steamId"])
data class SteamUser(
        val steamId: String,
        val profileUrl: String?,
        val avatarFullUrl: String?,
        val avatarMediumUrl: String?,
        val avatarUrl: String?,
        val communityVisibilityState: Long,
        val lastLogoffTimestamp: Double,
        val personaName: String,
        val personaState: Long,
        val primaryClanId: String,
        val profileState: Long,
        val timeCreated: Double
): Parcelable, ProfileAvatar {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<SteamUser> = object : Parcelable.Creator<SteamUser> {
            // Arguments map by position to the primary constructor. steamId, personaName and
            // primaryClanId are cast to non-null String and throw if their slot held null, while
            // profileUrl and the three avatar URLs may come back null.
            override fun createFromParcel(source: Parcel): SteamUser = SteamUser(
                    source.readString() as String,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readLong(),
                    source.readDouble(),
                    source.readString() as String,
                    source.readLong(),
                    source.readString() as String,
                    source.readLong(),
                    source.readDouble()
            )

            override fun newArray(size: Int): Array<SteamUser?> = arrayOfNulls(size)
        }

        const val TABLE_NAME: String = "steamuser";
    }

    // Base/dummy constructor
    constructor(steamId: String): this(
            steamId,
            null,
            null,
            null,
            null,
            0,
            0.0,
            "",
            0,
            "",
            0,
            0.0
    )

    /**
     * Passes avatarFullUrl through unchanged, so the interface yields null whenever no full-size
     * avatar is stored, including for users built with the single-argument constructor.
     */
    override val mainProfileAvatarUrl: String? get() = avatarFullUrl

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(steamId)
        writeString(profileUrl)
        writeString(avatarFullUrl)
        writeString(avatarMediumUrl)
        writeString(avatarUrl)
        writeLong(communityVisibilityState)
        // lastLogoffTimestamp is a Double, so it is written with writeDouble to match the
        // readDouble in createFromParcel.
        writeDouble(lastLogoffTimestamp)
        writeString(personaName)
        writeLong(personaState)
        writeString(primaryClanId)
        writeLong(profileState)
        writeDouble(timeCreated)
    }
}
