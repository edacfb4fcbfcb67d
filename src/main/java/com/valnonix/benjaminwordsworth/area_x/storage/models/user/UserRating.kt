/*
 * Holds one user's rating and optional review of a game, with at most one row per user, game and
 * rating type. The separate id field is not part of that key. Instances come from a network
 * response, a copy, or a parcel. They go out as a field map through json(), as a UserGameRating
 * through toRating(), or back into a parcel whose field order must match CREATOR's reads.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.user

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameIdentifiable
import com.valnonix.benjaminwordsworth.area_x.models.game.GameUserRatingRsp
import com.valnonix.benjaminwordsworth.area_x.models.user.ratings.UserGameRating
import java.util.Date

/**
 * The composite key lets one user hold several ratings for the same game, one for each rating
 * type.
 */
@Entity(tableName = UserRating.TABLE_NAME, primaryKeys = ["userId", "gameId", "ratingType"])
data class UserRating(

    val id: String,

    val userId: String,

    override val gameId: String,

    val ratingType: GameRatingType,

    var rating: Int,

    var createdAt: Date?,

    var updatedAt: Date?,

    var reviewTitle: String?,

    var reviewBody: String?,

    var reviewSummary: String?,

    var likeCounter: Int

) : GameIdentifiable, Parcelable {

    companion object {
        const val TABLE_NAME = "userrating"

        @JvmField val CREATOR: Parcelable.Creator<UserRating> = object: Parcelable.Creator<UserRating> {
            // The first three strings are read with !!, so a parcel holding null there throws; the
            // two dates come back as null when they were written as null.
            override fun createFromParcel(parcel: Parcel) : UserRating {
                return UserRating(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    GameRatingType.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int) : Array<UserRating?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Copies each field; the two Date fields still refer to the same objects as the source.
     */
    constructor(rating: UserRating) : this(
        rating.id,
        rating.userId,
        rating.gameId,
        rating.ratingType,
        rating.rating,
        rating.createdAt,
        rating.updatedAt,
        rating.reviewTitle,
        rating.reviewBody,
        rating.reviewSummary,
        rating.likeCounter
    ) { }

    /**
     * Null ids from the response become empty strings, a null like count becomes zero through
     * orZero, and the integer rating type is mapped through GameRatingType.type.
     */
    constructor(rating: GameUserRatingRsp) : this(
        rating.id.orEmpty(),
        rating.userId.orEmpty(),
        rating.gameId.orEmpty(),
        GameRatingType.type(rating.ratingTypeInt),
        rating.rating,
        rating.createdAt,
        rating.updatedAt,
        rating.reviewTitle,
        rating.reviewBody,
        rating.reviewSummary,
        rating.likeCount.orZero()
    ) { }

    /**
     * Only the body and the summary count; a title alone, or a body of only spaces with a null
     * summary, gives false.
     */
    val hasUserWrittenReview get() : Boolean { return !this.reviewBody.orEmpty().trim().isEmpty() || !this.reviewSummary.orEmpty().trim().isEmpty() }
    /**
     * Trims the title and adds any missing surrounding quote; for example, Great game becomes
     * "Great game" and "Great becomes "Great". A null or blank title gives an empty string.
     */
    val tagline get() : String {
        return this.reviewTitle.orEmpty()
            .trim().takeIf { it.isNotEmpty() }
            ?.let {
                if (!it.startsWith("\"")) {
                    "\"$it"
                } else {
                    it
                }
            }?.let {
                if (!it.endsWith("\"")) {
                    "$it\""
                } else {
                    it
                }
            }.orEmpty()
    }

    /**
     * The id is left out when it is empty, dates are added only when set, and null review texts
     * are sent as empty strings; userId is never included.
     */
    fun json() = mutableMapOf<String, Any>().also {
        if(this.id.isNotEmpty()) {
            it["id"] = this.id
        }

        it["gameId"] = this.gameId
        it["ratingType"] = this.ratingType.value
        it["rating"] = this.rating
        this.createdAt?.let { x -> it["createdAt"] = x }
        this.updatedAt?.let { x -> it["updatedAt"] = x }
        it["review_title"] = this.reviewTitle.orEmpty()
        it["review_body"] = this.reviewBody.orEmpty()
        it["review_summary"] = this.reviewSummary.orEmpty()
        it["like_count"] = this.likeCounter
    }

    /**
     * The userId and the rating type enum are dropped, and only the type's numeric value is kept.
     */
    fun toRating() : UserGameRating {
        return UserGameRating(
            this.id,
            this.gameId,
            this.rating,
            this.ratingType.value,
            this.createdAt,
            this.updatedAt,
            this.reviewTitle,
            this.reviewBody,
            this.reviewSummary,
            this.likeCounter
        )
    }

    override fun describeContents() : Int { return 0 }

    /**
     * The write order must stay in step with CREATOR.createFromParcel, field for field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.userId)
        parcel.writeString(this.gameId)
        this.ratingType.writeToParcel(parcel, flags)
        parcel.writeInt(this.rating)
        parcel.writeSerializable(this.createdAt)
        parcel.writeSerializable(this.updatedAt)
        parcel.writeString(this.reviewTitle)
        parcel.writeString(this.reviewBody)
        parcel.writeString(this.reviewSummary)
        parcel.writeInt(this.likeCounter)
    }

}
