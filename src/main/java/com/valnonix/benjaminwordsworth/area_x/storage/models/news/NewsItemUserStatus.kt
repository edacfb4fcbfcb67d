/*
 * Records one user's status on one news item with its update time; the composite key on newsId and
 * userId allows a single row per user and item.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.news

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsItemUserStatusType

@Entity(tableName = NewsItemUserStatus.TABLE_NAME, primaryKeys = ["newsId", "userId"])
data class NewsItemUserStatus(
	val newsId:String,
	var userStatus: NewsItemUserStatusType,
	var updatedAt:Double,
	val userId:String) : Parcelable  {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(this.newsId)
		// The enum is written by its name rather than its ordinal, so reordering the constants is
		// harmless, but renaming one makes valueOf throw on a parcel written before the rename.
		parcel.writeString(this.userStatus.name)
		parcel.writeDouble(this.updatedAt)
		parcel.writeString(this.userId)
	}

	companion object CREATOR: Parcelable.Creator<NewsItemUserStatus> {
		const val TABLE_NAME = "news_item_user_status"

		override fun createFromParcel(parcel: Parcel): NewsItemUserStatus {
			return NewsItemUserStatus(
				parcel.readString()!!,
				NewsItemUserStatusType.valueOf(parcel.readString()!!),
				parcel.readDouble(),
				parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<NewsItemUserStatus?> {
			return arrayOfNulls(size)
		}
	}
}
