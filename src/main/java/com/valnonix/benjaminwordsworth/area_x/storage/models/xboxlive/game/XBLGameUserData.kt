/*
 * Stores one user's progress for a game in a Room table, keyed by the game's id so XBLGame's
 * @Relation can join the two rows. The API constructor accepts an absent summary or title history.
 * It sets the counts to 0 and leaves the last-played date null. writeToParcel and the Creator
 * handle the seven fields in the same order, and the date travels as a Serializable so a null date
 * survives the round trip.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxGameUserAchievementSummary
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxGameUserTitleHistoryRsp

import java.util.Date

/**
 * User progress of an [XBLGame], stored in table [TABLE_NAME].
 *
 */
@Entity(tableName = XBLGameUserData.TABLE_NAME, primaryKeys = ["id"])
class XBLGameUserData(
    val id: String,
    val currentAchievements: Int,
    val currentGamerScore: Int,
    val maxGamerScore: Int,
    val maxAchievements: Int,
    val dateLastPlayed: Date?,
    val progress: Int
): Parcelable {

    /**
     * The id comes in separately because it is read from the parent game rather than from the
     * summary. A null summary gives zero for every count. For example, a game never opened gives
     * progress 0 of maxAchievements 0.
     */
    constructor(game: XboxGameUserAchievementSummary?, titleHistory: XboxGameUserTitleHistoryRsp?, id: String) : this(
        id=id,
        currentAchievements = game?.currentAchievements ?: 0,
        currentGamerScore = game?.currentGamerscore ?: 0,
        maxGamerScore = game?.totalGamerscore ?: 0,
        maxAchievements = game?.totalAchievements ?: 0,
        dateLastPlayed = titleHistory?.getDateLastPlayed(),
        progress = game?.progressPercentage ?: 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(currentAchievements)
        parcel.writeInt(currentGamerScore)
        parcel.writeInt(maxGamerScore)
        parcel.writeInt(maxAchievements)
        // writeSerializable accepts null, so a missing last-played date is written as null.
        parcel.writeSerializable(dateLastPlayed)
        parcel.writeInt(progress)
    }

    class Creator : Parcelable.Creator<XBLGameUserData> {
        override fun createFromParcel(parcel: Parcel): XBLGameUserData {
            return XBLGameUserData(
                id = parcel.readString()!!,
                currentAchievements = parcel.readInt(),
                currentGamerScore = parcel.readInt(),
                maxGamerScore = parcel.readInt(),
                maxAchievements = parcel.readInt(),
                dateLastPlayed = parcel.readSerializable() as Date?,
                progress = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<XBLGameUserData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val TABLE_NAME = "xblgameuserdata"

        @JvmField
        val CREATOR: Parcelable.Creator<XBLGameUserData> = Creator()
    }

}
