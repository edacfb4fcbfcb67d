/*
 * Holds one news article and makes it Parcelable by hand. writeToParcel flattens each field in
 * declaration order, and the nested Creator, exposed as CREATOR, rebuilds the article by reading
 * the same sequence back. Booleans travel as ints, and the publisher enum travels as its name.
 */
package com.fenlerel.news_domain.model

import android.os.Parcel
import android.os.Parcelable

data class NewsArticle(
    var id: String,
    val articleId: String,
    val publisher: NewsPublisher,
    val imageUrl: String?,
    val gameId: String?,
    val title: String,
    val description: String,
    val publishedAt: Double,
    val url: String,
    var userNews: Boolean,
    var isReview: Boolean,
    var reviewScore: Int,
    var gameReleaseDate: String?,
    val publisherName: String?,
    val isVideo: Boolean,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(articleId)
            // Stored as the enum constant name, which createFromParcel turns back into a constant
            // with NewsPublisher.valueOf.
            writeString(publisher.name)
            writeString(imageUrl)
            writeString(gameId)
            writeString(title)
            writeString(description)
            writeDouble(publishedAt)
            writeString(url)
            // Booleans are encoded as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (userNews) 1 else 0)
            writeInt(if (isReview) 1 else 0)
            writeInt(reviewScore)
            writeString(gameReleaseDate)
            writeString(publisherName)
            // Adding, removing or reordering writes needs the same change in createFromParcel, or
            // every later field is read from the wrong slot.
            writeInt(if (isVideo) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<NewsArticle> {
        // Reads fields in the same order as writeToParcel
        override fun createFromParcel(parcel: Parcel): NewsArticle {
            // Fields read with !! throw while reading if their slot holds a null string.
            return NewsArticle(
                id = parcel.readString()!!,
                articleId = parcel.readString()!!,
                publisher = NewsPublisher.valueOf(parcel.readString()!!),
                imageUrl = parcel.readString(),
                gameId = parcel.readString(),
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                publishedAt = parcel.readDouble(),
                url = parcel.readString()!!,
                userNews = parcel.readInt() != 0,
                isReview = parcel.readInt() != 0,
                reviewScore = parcel.readInt(),
                gameReleaseDate = parcel.readString(),
                publisherName = parcel.readString(),
                isVideo = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<NewsArticle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsArticle> = Creator()
    }
}
