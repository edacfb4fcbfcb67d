/*
 * Records how rare an achievement is, with its rarity tier and the share of players who earned it,
 * as a Room row and a Parcelable keyed by game and achievement. The secondary constructor copies
 * tier and percentage from an XboxAchievementRarityRsp and takes unlocked separately from the
 * caller. As a data class it also gets value equality and copy over all six fields.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XBLAchievementRarity
import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxAchievementRarityRsp

@Entity(tableName = XboxAchievementRarity.TABLE_NAME, primaryKeys = ["gameId", "achievementId"])
data class XboxAchievementRarity(
    val gameId: String,
    val achievementId: Int,
    val customId: String,
    val rarity: XBLAchievementRarity,
    val percentageGamersEarned: Double,
    var unlocked: Boolean
) : Parcelable {
    companion object {
        const val TABLE_NAME = "xblachievementrarity"

        @JvmField val CREATOR: Parcelable.Creator<XboxAchievementRarity> = object : Parcelable.Creator<XboxAchievementRarity> {
            override fun newArray(size: Int): Array<XboxAchievementRarity?> {
                return arrayOfNulls(size)
            }

            // The enum is rebuilt from the name that writeToParcel stored, and valueOf throws
            // IllegalArgumentException if that name no longer matches a constant, for example
            // after one is renamed.
            override fun createFromParcel(parcel: Parcel): XboxAchievementRarity {
                return XboxAchievementRarity(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    XBLAchievementRarity.valueOf(parcel.readString()),
                    parcel.readDouble(),
                    parcel.readInt() != 0
                )
            }
        }
    }

    constructor(rarity: XboxAchievementRarityRsp, gameId: String, achievementId: Int, customId: String, unlocked: Boolean) : this(
        gameId,
        achievementId,
        customId,
        rarity.rarity,
        rarity.percentageGamersEarned.orZero(),
        unlocked
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with (out) {
            writeString(gameId)
            writeInt(achievementId)
            writeString(customId)
            writeString(rarity.name)
            writeDouble(percentageGamersEarned)
            // Booleans go over as 1 or 0, and createFromParcel reads any non-zero value back as
            // true.
            writeInt(if (unlocked) 1 else 0)
        }
    }
}
