/*
 * Bundles one news article with its franchise and game links so the whole item can be passed as a
 * Parcelable. The parcel holds the article first, then each link list as an int count followed by
 * that many link records. Creator reads them back in exactly that order.
 */
package com.fenlerel.news_domain.model

import android.os.Parcel
import android.os.Parcelable

data class NewsFeedItem(
    val article: NewsArticle,
    val franchiseLinks: List<NewsFranchiseLink>,
    val gameLinks: List<NewsGameLink>
): Parcelable {
    companion object {

        /**
         * Placeholder item: the article has blank strings, publisher NONE, zero numbers and false
         * flags, and both link lists are empty.
         */
        val empty = NewsFeedItem(
            NewsArticle("", "", NewsPublisher.NONE, null, null, "", "", 0.0, "", false, false, 0, null, null, false),
            franchiseLinks = emptyList(),
            gameLinks = emptyList()
        )

        @JvmField val CREATOR: Parcelable.Creator<NewsFeedItem> = NewsFeedItem.Creator()
    }

    class Creator : Parcelable.Creator<NewsFeedItem> {
        /**
         * Arguments are evaluated left to right, so the reads match the write order. For example,
         * a count of 2 makes List read two franchise links before the game-link count is read.
         */
        override fun createFromParcel(source: Parcel): NewsFeedItem = NewsFeedItem(
            NewsArticle.CREATOR.createFromParcel(source),
            List(source.readInt()) { NewsFranchiseLink.CREATOR.createFromParcel(source) },
            List(source.readInt()) { NewsGameLink.CREATOR.createFromParcel(source) }
        )
        override fun newArray(size: Int) = arrayOfNulls<NewsFeedItem>(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        article.writeToParcel(this, flags)
        // The count is written before the elements so that List(readInt()) knows how many records
        // to read back.
        franchiseLinks.size.let { writeInt(it) }
        franchiseLinks.forEach { it.writeToParcel(this, flags) }
        gameLinks.size.let { writeInt(it) }
        gameLinks.forEach { it.writeToParcel(this, flags) }
    }
}
