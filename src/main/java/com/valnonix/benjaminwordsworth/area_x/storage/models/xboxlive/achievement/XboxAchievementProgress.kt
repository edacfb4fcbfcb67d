/*
 * Stores one achievement's unlock state for a game as a Room row keyed by game and achievement,
 * and carries it between Android components as a Parcelable. Rows are built either directly or
 * from an XboxAchievementProgressRsp plus the identifiers the response lacks. writeToParcel and
 * CREATOR must keep the same field order to round-trip.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxAchievementProgressRsp

import java.util.Date

/**
 * The composite key allows one row per gameId and achievementId pair; customId is a plain column
 * that the Data classes join on.
 */
@Entity(tableName = XboxAchievementProgress.TABLE_NAME, primaryKeys = ["gameId", "achievementId"])
class XboxAchievementProgress(
    val gameId: String,
    val achievementId: Int,
    val customId: String,
    var unlocked: Boolean,
    var dateUnlocked: Date?
) : Parcelable {
    companion object {
        const val TABLE_NAME = "xblachievementprogress"

        @JvmField val CREATOR: Parcelable.Creator<XboxAchievementProgress> = object : Parcelable.Creator<XboxAchievementProgress> {
            override fun newArray(size: Int): Array<XboxAchievementProgress?> {
                return arrayOfNulls(size)
            }

            // Reads fields in exactly the order writeToParcel writes them, and turns any non-zero
            // int back into true.
            override fun createFromParcel(parcel: Parcel): XboxAchievementProgress {
                return XboxAchievementProgress(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date?
                )
            }
        }
    }

    constructor(progress: XboxAchievementProgressRsp, gameId: String, achievementId: Int, customId: String) : this(
        gameId,
        achievementId,
        customId,
        progress.unlocked,
        progress.dateUnlocked
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with (out) {
            writeString(gameId)
            writeInt(achievementId)
            writeString(customId)
            writeInt(if (unlocked) 1 else 0)
            writeSerializable(dateUnlocked)
        }
    }
}
