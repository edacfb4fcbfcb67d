/*
 * Holds one requirement toward an achievement as a Room row and a Parcelable, built from an
 * XboxAchievementProgressRequirementRsp with missing type strings defaulted to empty.
 * isRequirementComplete compares stored progress with the target. The parcel methods mirror each
 * other field by field and use a leading flag for the nullable progress.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxAchievementProgressRequirementRsp

/**
 * Keyed by requirement id plus game and achievement, so one achievement can own several
 * requirement rows.
 */
@Entity(tableName = XboxAchievementProgressRequirement.TABLE_NAME, primaryKeys = ["id", "gameId", "achievementId"])
class XboxAchievementProgressRequirement(
    val id: String,
    val gameId: String,
    val achievementId: Int,
    val customId: String,
    val currentProgress: Double?,
    val targetValue: Double,
    val ruleParticipationType: String,
    val operationType: String,
    val valueType: String
) : Parcelable {
    companion object {
        const val TABLE_NAME = "xblachievementprogressreq"

        @JvmField val CREATOR: Parcelable.Creator<XboxAchievementProgressRequirement> = object : Parcelable.Creator<XboxAchievementProgressRequirement> {
            override fun newArray(size: Int): Array<XboxAchievementProgressRequirement?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): XboxAchievementProgressRequirement {
                // The int read before currentProgress is the null flag written by writeToParcel; 0
                // means no double follows, which keeps the reads of later fields aligned.
                return XboxAchievementProgressRequirement(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) { null } else { parcel.readDouble() },
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }
        }
    }

    /**
     * Missing rule, operation and value types become empty strings so the non-null columns can
     * still be filled.
     */
    constructor(req: XboxAchievementProgressRequirementRsp, gameId: String, achievementId: Int, customId: String) : this(
        req.id,
        gameId,
        achievementId,
        customId,
        req.currentProgress.orZero(),
        req.targetValue.orZero(),
        req.ruleParticipationType ?: "",
        req.operationType ?: "",
        req.valueType ?: ""
    )

    /**
     * Complete only when a positive target is reached, and a null progress counts as -1.0. For
     * example, a target of 10 with progress 10 gives true, progress 9.5 gives false, and a target
     * of 0 gives false whatever the progress.
     */
    fun isRequirementComplete(): Boolean {
        return targetValue > 0 && (currentProgress ?: -1.0) >= targetValue
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with (out) {
            writeString(id)
            writeString(gameId)
            writeInt(achievementId)
            writeString(customId)
            if (currentProgress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(currentProgress)
            }
            writeDouble(targetValue)
            writeString(ruleParticipationType)
            writeString(operationType)
            writeString(valueType)
        }
    }
}
