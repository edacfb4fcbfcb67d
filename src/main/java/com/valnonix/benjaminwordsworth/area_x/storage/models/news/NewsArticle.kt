/*
 * Defines a news article row that Room stores in the newsarticle table, keyed by id, which travels
 * between components as a Parcelable. writeToParcel writes fifteen values and
 * Creator.createFromParcel reads them in one shared order. Booleans travel as ints, and nullable
 * strings are written as they are.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.news

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsPublisher

/**
 * userNews, isReview, reviewScore, gameReleaseDate and isVideo can change after creation. Because
 * this is a data class, their values feed equals and hashCode, so changing one changes the
 * object's hash.
 */
@Entity(tableName = NewsArticle.TABLE_NAME, primaryKeys = ["id"])
data class NewsArticle (val id : String,
                        val articleId : String,
                        val publisher : NewsPublisher,
                        val imageUrl : String?,
                        val gameId : String?,
                        val title : String,
                        val description: String,
                        val publishedAt : Double,
                        val url : String,
                        var userNews : Boolean,
                        var isReview : Boolean,
                        var reviewScore : Int,
                        var gameReleaseDate : String?,
                        val publisherName : String?,
                        var isVideo : Boolean
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsArticle> = Creator()
        const val TABLE_NAME = "newsarticle"
    }

    class Creator : Parcelable.Creator<NewsArticle> {
        override fun createFromParcel(parcel: Parcel): NewsArticle {
            // readString returns null for the four nullable strings. The !! reads fail with a
            // NullPointerException if a required string is missing, and any nonzero int reads as
            // true.
            return NewsArticle(parcel.readString()!!,
                parcel.readString()!!,
                enumValueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0)
        }
        override fun newArray(size: Int): Array<NewsArticle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with (out) {
            writeString(id)
            writeString(articleId)
            writeString(publisher.name)
            writeString(imageUrl)
            writeString(gameId)
            writeString(title)
            writeString(description)
            writeDouble(publishedAt)
            writeString(url)
            // Booleans are stored as 1 or 0; for example, a true isReview writes 1, which the
            // reader turns back into true.
            writeInt(if (userNews) 1 else 0)
            writeInt(if (isReview) 1 else 0)
            writeInt(reviewScore)
            writeString(gameReleaseDate)
            writeString(publisherName)
            writeInt(if (isVideo) 1 else 0)
        }
    }
}
