/*
 * Stores one link between a news item and a franchise as a Room row keyed on id alone, and carries
 * it through a Parcel as four strings.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.news

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

@Entity(tableName = NewsFranchiseLink.TABLE_NAME, primaryKeys = ["id"])
data class NewsFranchiseLink(
	var id:String,
	val newsId:String,
	val franchiseId:String,
	val franchiseName:String) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(this.id)
		parcel.writeString(this.newsId)
		parcel.writeString(this.franchiseId)
		parcel.writeString(this.franchiseName)
	}

	companion object CREATOR: Parcelable.Creator<NewsFranchiseLink> {
		const val TABLE_NAME = "news_franchise_link"

		/**
		 * Reads the strings in the order writeToParcel wrote them; a null string throws here,
		 * since every field is non-null.
		 */
		override fun createFromParcel(parcel: Parcel): NewsFranchiseLink {
			return NewsFranchiseLink(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<NewsFranchiseLink?> {
			return arrayOfNulls(size)
		}
	}
}
