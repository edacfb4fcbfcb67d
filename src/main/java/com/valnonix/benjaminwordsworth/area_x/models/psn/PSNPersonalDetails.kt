/*
 * Holds a user's name and optional list of profile pictures as parsed from JSON, and is a
 * Parcelable so it can pass between Android components.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PSNPersonalDetails(
	@SerializedName("firstName")
	val firstName: String?,
	@SerializedName("lastName")
	val lastName: String?,
	@SerializedName("profilePictures")
	val profilePictures: List<PSNUserProfilePicture>?,
) : Parcelable {


	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(firstName)
		parcel.writeString(lastName)
		if (profilePictures == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// A null list writes flag 0 only; otherwise flag 1, the count, then each picture in
			// order, which keeps an empty list distinct from null.
			parcel.writeInt(profilePictures.size)
			profilePictures.forEach {
				it.writeToParcel(parcel, flags)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<PSNPersonalDetails> {
		override fun createFromParcel(parcel: Parcel): PSNPersonalDetails {
			return PSNPersonalDetails(
				firstName = parcel.readString(),
				lastName = parcel.readString(),
				profilePictures = if (parcel.readInt() == 0) {
					null
				} else {
					val size = parcel.readInt()
					// Reads exactly size pictures, each taking its own fields from the shared
					// parcel in sequence.
					List(size) { PSNUserProfilePicture.CREATOR.createFromParcel(parcel) }
				}
			)
		}

		override fun newArray(size: Int): Array<PSNPersonalDetails?> {
			return arrayOfNulls(size)
		}
	}
}
