/*
 * Room entity holding one achievement's main fields, keyed by gameId plus id. It is filled from a
 * network response or from a Parcel and written back field by field. When built from a response,
 * null strings become empty and nullable numbers go through orZero, so the columns hold non-null
 * values. The parcel constructor and writeToParcel must keep the same field order and types.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxAchievementRsp

@Entity(tableName = XboxAchievementData.TABLE_NAME, primaryKeys = ["gameId", "id"])
data class XboxAchievementData(
        val gameId: String,
        val id: Int,
		val customId: String,
        val achievementName: String,
        var unlocked: Boolean,
        val isRevoked: Boolean,
        val unlockedDescription: String,
        val lockedDescription: String,
        val gamerScore: Int,
        var progressStateString: String,
        val imageUnlockedUrl: String,
        val imageId: Int
) : Parcelable {
	/**
	 * Fields are read positionally in writeToParcel's order, and any nonzero int counts as true.
	 * The !! throws if a null string was written.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString()!!,
			parcel.readInt(),
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readInt() != 0,
			parcel.readInt() != 0,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readInt(),
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readInt()
	)

	/**
	 * The image URL is supplied by the caller rather than taken from the response, and unlocked
	 * comes from ach.isUnlocked().
	 */
	constructor(
			ach: XboxAchievementRsp,
			gameId: String,
			imageUrl: String,
			customId: String
	) : this(
			gameId = gameId,
			id = ach.id.orZero(),
			customId = customId,
			achievementName = ach.achievementName ?: "",
			unlocked = ach.isUnlocked(),
			isRevoked = ach.isRevoked,
			unlockedDescription = ach.unlockedDescription ?: "",
			lockedDescription = ach.lockedDescription ?: "",
			gamerScore = ach.getGamerscore().orZero(),
			progressStateString = ach.progressStateString ?: "",
			imageUnlockedUrl = imageUrl,
			imageId = ach.imageId.orZero()
	)

	/**
	 * Parcel has no boolean writer used here, so booleans go out as 1 or 0 and are decoded by the
	 * parcel constructor.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(gameId)
		parcel.writeInt(id)
		parcel.writeString(customId)
		parcel.writeString(achievementName)
		parcel.writeInt(if (unlocked) 1 else 0)
		parcel.writeInt(if (isRevoked) 1 else 0)
		parcel.writeString(unlockedDescription)
		parcel.writeString(lockedDescription)
		parcel.writeInt(gamerScore)
		parcel.writeString(progressStateString)
		parcel.writeString(imageUnlockedUrl)
		parcel.writeInt(imageId)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
        const val TABLE_NAME = "xblachievement"

		@JvmField
		val CREATOR = object : Parcelable.Creator<XboxAchievementData> {
			override fun createFromParcel(parcel: Parcel): XboxAchievementData {
				return XboxAchievementData(parcel)
			}

			override fun newArray(size: Int): Array<XboxAchievementData?> {
				return arrayOfNulls(size)
			}
		}
	}
}
