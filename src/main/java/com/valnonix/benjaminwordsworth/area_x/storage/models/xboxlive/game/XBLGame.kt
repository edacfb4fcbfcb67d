/*
 * Pairs a game row with an optional user-progress row that shares the same id, and makes the pair
 * Parcelable. Room fills the pair by embedding the game columns and linking the user data through
 * @Relation on id. When parceling, the game data is written first, then an int flag, then the user
 * data only if it is present. The Creator reads in that same order, so the write and read sides
 * must change together.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game

import androidx.room.Embedded
import androidx.room.Relation
import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxGameUserAchievements

/**
 * POJO with logic to store the most relevant [XboxGameUserAchievements] data
 */
data class XBLGame(@Embedded val data: XBLGameData, @Relation(parentColumn = "id", entityColumn = "id") val userData: XBLGameUserData?): Parcelable {

    /**
     * Builds both parts from one API object. A missing id becomes "" in both parts, so the
     * relation still matches them on id.
     */
    constructor(game: XboxGameUserAchievements) : this(
        XBLGameData(game),
        XBLGameUserData(game.userSummary, game.titleHistory, game.id ?: "")
    )

    val id get() = data.id
    val name get() = data.name
    val url get() = data.imageUrl

    /**
     * Splits on commas, so an empty devicesCsv gives [""] rather than an empty list.
     */
    val devices get() = data.devicesCsv.split(",")

    /**
     * For example, devices "Xbox360,XboxOne" gives 3. A list without an exact "Xbox360" entry
     * gives 4.
     */
    val version: Int
        get() = if (is360Game()) 3 else 4
    fun is360Game() = devices.contains("Xbox360")


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel,flags)
        // Presence flag for the optional user data
        if (userData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userData.writeToParcel(parcel,flags)
        }
    }

    class Creator : Parcelable.Creator<XBLGame> {
        override fun createFromParcel(parcel: Parcel): XBLGame {
            val data = XBLGameData.CREATOR.createFromParcel(parcel)
            // Reads the flag that writeToParcel wrote: 0 means no user data follows it.
            val usrData = if (parcel.readInt() == 0) null else XBLGameUserData.CREATOR.createFromParcel(parcel)
            return XBLGame(data,usrData)
        }

        override fun newArray(size: Int): Array<XBLGame?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XBLGame> = Creator()
    }

}
