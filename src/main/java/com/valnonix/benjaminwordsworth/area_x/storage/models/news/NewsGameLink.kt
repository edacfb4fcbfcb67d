/*
 * Stores one link between a news item and a game, with the game's name, as a Room row keyed on id,
 * and sends it through a Parcel as four strings.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.news

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

@Entity(tableName = NewsGameLink.TABLE_NAME, primaryKeys = ["id"])
data class NewsGameLink(
	var id:String,
	val newsId:String,
	val gameId:String,
	val gameName:String) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(this.id)
		parcel.writeString(this.newsId)
		parcel.writeString(this.gameId)
		parcel.writeString(this.gameName)
	}

	companion object CREATOR: Parcelable.Creator<NewsGameLink> {
		const val TABLE_NAME = "newsgamelink"

		/**
		 * Field order must match writeToParcel, because the four reads are positional and all of
		 * the same type, so a swap would not be noticed.
		 */
		override fun createFromParcel(parcel: Parcel): NewsGameLink {
			return NewsGameLink(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<NewsGameLink?> {
			return arrayOfNulls(size)
		}
	}
}
