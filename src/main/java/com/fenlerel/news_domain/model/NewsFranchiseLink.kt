/*
 * Links a news item to a franchise by ids and a display name. It is parcelled as four strings in
 * the fixed order id, newsId, franchiseId, franchiseName, and Creator reads them back in that same
 * order.
 */
package com.fenlerel.news_domain.model

import android.os.Parcel
import android.os.Parcelable

data class NewsFranchiseLink(var id: String,
                             val newsId: String,
                             val franchiseId: String,
                             val franchiseName: String): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NewsFranchiseLink> = NewsFranchiseLink.Creator()
    }

    class Creator : Parcelable.Creator<NewsFranchiseLink> {
        /**
         * Each argument reads the next string in order. If the parcel holds null at that position,
         * the !! throws NullPointerException.
         */
        override fun createFromParcel(source: Parcel): NewsFranchiseLink = NewsFranchiseLink(
            with(source) {
                readString()!!
            },
            with(source) {
                readString()!!
            },
            with(source) {
                readString()!!
            },
            with(source) {
                readString()!!
            },
        )
        override fun newArray(size: Int) = arrayOfNulls<NewsFranchiseLink>(size)
    }

    override fun describeContents(): Int = 0

    /**
     * This write order must stay matched to the constructor argument order used in
     * createFromParcel, or the fields will come back swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(newsId)
        writeString(franchiseId)
        writeString(franchiseName)
    }
}
