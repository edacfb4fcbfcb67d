/*
 * Declares access to a user's game ratings and reviews through cached reads, LiveData streams and
 * remote fetches. Suspend delete and save calls report through Result<Any>.
 */
package com.fenlerel.areax_user_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.model.ratings.UserGameRatingItem
import com.fenlerel.areax_user_domain.model.ratings.UserGameReview
import com.fenlerel.game_domain.model.game.GameRatingType

interface UserGameRatingRepository {
    suspend fun fetchAndCache(userId: String)
    /**
     * cachedRatings and cachedReviews both take a cacheGames flag, while cachedReview takes the
     * singular cacheGame.
     */
    suspend fun cachedRatings(userId: String, cacheGames: Boolean): List<UserGameRatingItem>
    /**
     * The return type is nullable, so callers must handle no rating for that game and
     * GameRatingType.
     */
    suspend fun cachedRating(userId: String, gameId: String, type: GameRatingType): UserGameRating?
    fun ratingsLive(userId: String): LiveData<List<UserGameRatingItem>?>
    /**
     * fetchRatings returns a nullable list rather than a Result, unlike fetchGameRatings and
     * fetchRatingItems.
     */
    suspend fun fetchRatings(userId: String): List<UserGameRating>?
    suspend fun fetchGameRatings(userId: String, gameId: String): Result<List<UserGameRating>>
    suspend fun fetchRatingItems(userId: String): Result<List<UserGameRatingItem>>
    suspend fun cachedReviews(userId: String, cacheGames: Boolean): List<UserGameReview>
    /**
     * cachedReview returns the same Result<List<UserGameRating>> shape as fetchGameRatings, not a
     * UserGameReview.
     */
    suspend fun cachedReview(userId: String, gameId: String, cacheGame: Boolean): Result<List<UserGameRating>>
    /**
     * reviewsLive and reviewLive have non-null values, unlike ratingsLive.
     */
    fun reviewsLive(userId: String): LiveData<List<UserGameReview>>
    fun reviewLive(userId: String, gameId: String): LiveData<List<UserGameRating>>

    suspend fun deleteRatings(ratings: List<UserGameRating>, userId: String): Result<Any>

    suspend fun saveRating(rating: UserGameRating, userId: String): Result<Any>
    suspend fun saveRatings(ratings: List<UserGameRating>, userId: String): Result<Any>
}
