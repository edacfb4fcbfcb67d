/*
 * Room relation that joins an achievement row with its progress, requirement and rarity rows
 * through their shared customId column, and exposes the row's fields through getters. It can be
 * built from a network response, where one gameId and customId are copied into every child row, or
 * rebuilt from a Parcel. The Parcel layout is the data row, then a presence flag and the progress,
 * then a count and the requirements, then a presence flag and the rarity. The parcel constructor
 * must read these in exactly the order writeToParcel writes them.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement

import androidx.room.Embedded
import androidx.room.Relation
import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxAchievementRsp

data class XboxAchievement(
		@Embedded val data: XboxAchievementData,
		@Relation(parentColumn = "customId", entityColumn = "customId") var progress: XboxAchievementProgress?,
		@Relation(parentColumn = "customId", entityColumn = "customId") val requirements: List<XboxAchievementProgressRequirement>,
		@Relation(parentColumn = "customId", entityColumn = "customId") val rarity: XboxAchievementRarity?
) : Parcelable {

	val gameId get() = data.gameId
	val id get() = data.id
	val achievementName get() = data.achievementName
	/**
	 * Elvis binds tighter than ||, so this is true if either the row or the progress row says
	 * unlocked; a null progress counts as false.
	 */
	val unlocked get() = data.unlocked || progress?.unlocked ?: false
	val isRevoked get() = data.isRevoked
	val unlockedDescription get() = data.unlockedDescription
	val lockedDescription get() = data.lockedDescription
	val gamerScore get() = data.gamerScore
	val progressStateString get() = data.progressStateString
	val imageUnlockedUrl get() = data.imageUnlockedUrl
	val imageId get() = data.imageId

    /**
     * A null ach.progress gives a null progress and an empty requirements list, and a null
     * ach.rarity gives a null rarity; each child gets ach.id passed through orZero.
     */
    constructor(
			ach: XboxAchievementRsp,
			gameId: String,
			imageUrl: String,
			customId: String
	) : this(
			data = XboxAchievementData(
					ach = ach,
					gameId = gameId,
					imageUrl = imageUrl,
					customId = customId
			),
			progress = ach.progress?.let {
				XboxAchievementProgress(
						progress = it,
						gameId = gameId,
						achievementId = ach.id.orZero(),
						customId = customId
				)
			},
			requirements = ach.progress
					?.requirements
					?.map { req ->
						XboxAchievementProgressRequirement(
								req = req,
								gameId = gameId,
								achievementId = ach.id.orZero(),
								customId = customId
						)
					} ?: listOf(),
			rarity = ach.rarity?.let {
				XboxAchievementRarity(
						rarity = it,
						gameId = gameId,
						achievementId = ach.id.orZero(),
						customId = customId,
						unlocked = ach.isUnlocked()
				)
			}
	)

	/**
	 * A 0 flag means the matching writeToParcel call wrote no object, so nothing is read for it.
	 */
	constructor(parcel: Parcel) : this(
			data = XboxAchievementData.CREATOR.createFromParcel(parcel),
			progress = if (parcel.readInt() == 0) null else XboxAchievementProgress.CREATOR.createFromParcel(parcel),
			requirements = mutableListOf<XboxAchievementProgressRequirement>().apply {
				repeat(parcel.readInt()) {
					add(XboxAchievementProgressRequirement.CREATOR.createFromParcel(parcel))
				}
			},
			rarity = if (parcel.readInt() == 0) null else XboxAchievementRarity.CREATOR.createFromParcel(parcel)
	)

	/**
	 * Each requirement adds 1 if complete, else current/target when current is set and target is
	 * above 0, else 0; the sum is averaged and scaled to a percentage. Example: one complete and
	 * one at 3 of 4 gives (1 + 0.75) / 2 * 100 = 87.5. With no requirements the result is 100 if
	 * unlocked, else 0.
	 */
	fun requirementsProgress() : Float {
		val totalReqs : Int = requirements.size
		var totalProgress = 0f
		(0 until totalReqs).forEach { index ->
			requirements[index].let {
				totalProgress += if (it.isRequirementComplete()) 1f
				else if (it.currentProgress != null && it.targetValue > 0) {
					it.currentProgress!!.toFloat() / it.targetValue.toFloat()
				} else 0f
			}
		}

		return if (totalReqs == 0) if (unlocked) 100f else 0f
		else {
			totalProgress / totalReqs * 100f
		}

	}

	/**
	 * Each flag is written before its optional object, so the reader can decide whether to parse
	 * it; changing this order breaks the parcel constructor.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		data.writeToParcel(parcel, flags)
		parcel.writeInt(
				// Flag whether progress is present, so the reader knows
				// whether to read it back
				progress?.let {
					1
				} ?: let {
					0
				}
		)

		progress?.writeToParcel(parcel, flags)
		parcel.writeInt(requirements.size)

		requirements.forEach {
			it.writeToParcel(parcel, flags)
		}

		rarity?.let { rare ->
			parcel.writeInt(1) // Write if exist
			rare.writeToParcel(parcel, flags)
		} ?: parcel.writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<XboxAchievement> {
			override fun createFromParcel(parcel: Parcel): XboxAchievement {
				return XboxAchievement(parcel)
			}

			override fun newArray(size: Int): Array<XboxAchievement?> {
				return arrayOfNulls(size)
			}
		}

		/**
		 * Example: gameId "123" and achId 7 give "gi:123,ai:7".
		 */
		fun customIdFor(
				gameId: String,
				achId: Int
		): String = "gi:$gameId,ai:$achId"
	}
}
