/*
 * Wraps a list of user statuses so the whole set can go through a Parcel as one object; it is not
 * a Room entity.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.news

import android.os.Parcel
import android.os.Parcelable

class NewsItemUserStatusList(val statuses: List<NewsItemUserStatus>) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Written as the list size followed by each status
		parcel.writeInt(this.statuses.size)
		for (status in this.statuses) {
			// Each status is written inline with no type marker, so the reader must call
			// NewsItemUserStatus.CREATOR directly; an empty list leaves just the count 0.
			status.writeToParcel(parcel, flags)
		}
	}

	companion object CREATOR: Parcelable.Creator<NewsItemUserStatusList> {
		override fun createFromParcel(parcel: Parcel): NewsItemUserStatusList {
			val count = parcel.readInt()
			val statuses = ArrayList<NewsItemUserStatus>(count)
			for (i in 0 until count) {
				statuses.add(NewsItemUserStatus.CREATOR.createFromParcel(parcel))
			}
			return NewsItemUserStatusList(
				statuses = statuses)
		}

		override fun newArray(size: Int): Array<NewsItemUserStatusList?> {
			return arrayOfNulls(size)
		}
	}
}
