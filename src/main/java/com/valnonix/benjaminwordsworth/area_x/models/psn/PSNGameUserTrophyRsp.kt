/*
 * Carries one trophy's earned and progress state as parsed from JSON, parses its timestamp strings
 * into Dates on every read, and converts it into the stored trophy model. It also travels between
 * Android components as a Parcelable, where writeToParcel and createFromParcel must handle fields
 * in exactly the same order, with each nullable Double preceded by a 0/1 presence flag.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyRarityType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType
import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameUserTrophy
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

data class PSNGameUserTrophyRsp(
	@SerializedName("trophyId")
	val trophyId: Int,
	@SerializedName("trophyHidden")
	val hidden: Boolean = false,
	@SerializedName("trophyEarnedRate")
	val earnedRate: Double?,
	@SerializedName("trophyType")
	val trophyType: String?,
	@SerializedName("earned")
	val trophyEarned: Boolean = false,
	@SerializedName("earnedDateTime")
	val earnedDate: String?,
	@SerializedName("progress")
	val progressRawValue: Double?,
	@SerializedName("progressRate")
	val progressPercentage: Double?,
	@SerializedName("progressedDateTime")
	val progressedAt: String?
) : Parcelable {

	// Tries the zoned format first, then the one without a zone
	val dateEarned: Date?
		get() {
			if (this.earnedDate == null) return null
			var date: Date? = null
			try {
				// Offsets such as +0900 parse here; any parse failure falls through to the
				// zoneless pattern.
				date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(this.earnedDate)
			}
			catch (e: Exception) {
				try {
					// The zoneless pattern reads the time in the device's default time zone, or as UTC
					// when the text ends in Z.
					date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply { if (earnedDate?.endsWith("Z") == true) timeZone = TimeZone.getTimeZone("UTC") }.parse(this.earnedDate)
				} catch (ign: Exception) {}
			}
			// Stays null when both patterns fail, so unreadable text reads as no date rather than
			// an error.
			return date
		}

	val rarity: PSNTrophyRarityType get() {
		// Recomputed on each access from earnedRate, which is passed on even when null.
		return PSNTrophyRarityType.type(this.earnedRate)
	}

	/**
	 * The stored id is gameId, an underscore, then trophyId, so game "g1" with trophy 7 gives
	 * "g1_7"; a null earnedRate becomes 0.0. hasProgressStats needs at least one progress value
	 * present and positive: raw 0.0 with percentage null gives false, while raw null with
	 * percentage 12.5 gives true.
	 */
	fun toUserTrophy(gameId: String): PSNGameUserTrophy {
		return PSNGameUserTrophy(
			id = gameId + "_" + this.trophyId,
			trophyId = this.trophyId,
			gameId = gameId,
			hidden = this.hidden,
			earnedRate = this.earnedRate ?: 0.0,
			trophyType = PSNTrophyType.value(this.trophyType),
			trophyEarned = this.trophyEarned,
			dateEarned = this.dateEarned,
			progressRawValue = this.progressRawValue,
			progressPercentage = this.progressPercentage,
			progressedAt = this.dateProgressedAt,
			hasProgressStats = ((this.progressRawValue != null || this.progressPercentage != null) && (this.progressRawValue.orZero() > 0.0 || this.progressPercentage.orZero() > 0.0))
		)
	}

	/**
	 * Parsed the same way as dateEarned: zoned pattern first, then the zoneless one, null if both
	 * fail.
	 */
	val dateProgressedAt: Date?
		get() {
			if (this.progressedAt == null) return null
			var date: Date? = null
			try {
				date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(this.progressedAt)
			}
			catch (e: Exception) {
				try {
					date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply { if (progressedAt?.endsWith("Z") == true) timeZone = TimeZone.getTimeZone("UTC") }.parse(this.progressedAt)
				} catch (ign: Exception) {}
			}
			return date
		}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Booleans are written as 1 or 0, and each nullable Double as flag 1 plus its value or flag 0
	 * alone; writeString carries nulls itself.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(trophyId)
		parcel.writeInt(if (hidden) 1 else 0)
		if (earnedRate == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(earnedRate)
		}
		parcel.writeString(trophyType)
		parcel.writeInt(if (trophyEarned) 1 else 0)
		parcel.writeString(earnedDate)
		if (progressRawValue == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(progressRawValue)
		}
		if (progressPercentage == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(progressPercentage)
		}
		parcel.writeString(progressedAt)
	}

	companion object CREATOR : Parcelable.Creator<PSNGameUserTrophyRsp> {
		override fun createFromParcel(parcel: Parcel): PSNGameUserTrophyRsp {
			// Named arguments are evaluated in the order listed, so these reads mirror
			// writeToParcel field by field; reordering either side shifts every later field.
			return PSNGameUserTrophyRsp(
				trophyId = parcel.readInt(),
				hidden = parcel.readInt() != 0,
				earnedRate = if (parcel.readInt() == 0) { null } else { parcel.readDouble() },
				trophyType = parcel.readString(),
				trophyEarned = parcel.readInt() != 0,
				earnedDate = parcel.readString(),
				progressRawValue = if (parcel.readInt() == 0) { null } else { parcel.readDouble() },
				progressPercentage = if (parcel.readInt() == 0) { null } else { parcel.readDouble() },
				progressedAt = parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<PSNGameUserTrophyRsp?> {
			return arrayOfNulls(size)
		}
	}
}
