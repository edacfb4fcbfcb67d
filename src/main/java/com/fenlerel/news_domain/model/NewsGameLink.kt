/*
 * Links a news item to a game by ids and a display name. It is parcelled as four strings in the
 * order id, newsId, gameId, gameName, and Creator reads them back in that same order.
 */
package com.fenlerel.news_domain.model

import android.os.Parcel
import android.os.Parcelable

data class NewsGameLink(var id: String,
                        val newsId: String,
                        val gameId: String,
                        val gameName: String): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NewsGameLink> = NewsGameLink.Creator()
    }

    class Creator : Parcelable.Creator<NewsGameLink> {
        /**
         * The reads run left to right in constructor order. If any position holds a null string,
         * the !! throws NullPointerException.
         */
        override fun createFromParcel(source: Parcel): NewsGameLink = NewsGameLink(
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
        override fun newArray(size: Int) = arrayOfNulls<NewsGameLink>(size)
    }

    override fun describeContents(): Int = 0

    /**
     * This order must match the constructor order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(newsId)
        writeString(gameId)
        writeString(gameName)
    }
}
