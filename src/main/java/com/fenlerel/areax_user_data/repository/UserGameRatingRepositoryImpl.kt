/*
 * Keeps a user's game ratings in step between the remote user API and a local rating DAO, and
 * joins them with game data from a game repository. Fetch methods call the API and map response
 * bodies to domain ratings, and fetchAndCache hands that result to the DAO. Cached and live reads
 * come only from the DAO; the list reads look up each rating's game through the game repository
 * and drop ratings whose game isn't returned. Save and delete methods call the API first and write
 * to the DAO only after a successful response, so local rows follow what the server accepted.
 */
package com.fenlerel.areax_user_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenlerel.areax_user_data.mapper.toEntity
import com.fenlerel.areax_user_data.mapper.toRating
import com.fenlerel.areax_user_data.mapper.toRatingItem
import com.fenlerel.areax_user_data.mapper.toReview
import com.fenlerel.areax_user_data.mapper.toUserGameRating
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.model.ratings.UserGameRatingItem
import com.fenlerel.areax_user_domain.model.ratings.UserGameReview
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.request.areax.user.rating.ReqCreateRating
import com.fenlerel.core_networking.dto.request.areax.user.rating.ReqCreateRatingRating
import com.fenlerel.core_networking.dto.request.areax.user.rating.ReqDeleteRatings
import com.fenlerel.core_networking.dto.request.areax.user.rating.ReqUpdateRating
import com.fenlerel.core_networking.dto.request.areax.user.rating.ReqUpdateRatingRating
import com.fenlerel.core_networking.dto.request.areax.user.rating.ReqUserGameRatings
import com.fenlerel.core_networking.endpoints.areax.UserApi
import com.fenlerel.core_storage.dao.user.UserRatingDao
import com.fenlerel.game_domain.model.game.GameRatingType
import com.fenlerel.game_domain.repository.GameRepository

/**
 * Holds no state of its own beyond the three collaborators passed in.
 */
class UserGameRatingRepositoryImpl(
    private val dao: UserRatingDao,
    private val api: UserApi,
    private val gameRepository: GameRepository,
): UserGameRatingRepository {

    // FETCH

    override suspend fun fetchRatings(userId: String): List<UserGameRating>? {
        // Returns null both for a non-success response and for any thrown exception, so callers
        // cannot tell the two apart; a successful response with a null body also yields null.
        // Ratings whose mapping returns null are dropped.
        return try {
            val response = api.ratings(userId)
            if (response.isSuccessful) {
                val ratings = response.body()?.mapNotNull { it.toUserGameRating() }

                ratings
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun fetchRatingItems(userId: String): Result<List<UserGameRatingItem>> {
        // A null from fetchRatings becomes a failure holding a bare Exception with no message.
        val ratings = fetchRatings(userId) ?: return Result.failure(Exception())
        // distinct sends one id per game even when the user rated the same game under several
        // rating types; for example, MAIN and one other type on game g1 give the single id g1.
        val gameIds = ratings.map { it.gameId }.distinct()

        // Returning early avoids calling the game repository with an empty id list.
        if (gameIds.isEmpty())
            return Result.success(emptyList())

        // The false flag sits in the same argument slot that cachedRatings fills with its
        // cacheGames parameter.
        val games = gameRepository.games(gameIds, false)

        // Each rating scans the whole games list with firstOrNull, so the work grows with ratings
        // times games. A rating whose game is missing is skipped by the labelled return to
        // mapNotNull rather than failing the call.
        return Result.success(ratings.mapNotNull {
            UserGameRatingItem(
                id = it.id,
                userId = userId,
                game = games.firstOrNull { game -> game.id == it.gameId } ?: return@mapNotNull null,
                ratingType = it.ratingType,
                rating = it.rating,
                createdAt = it.createdAt,
                updatedAt = it.updatedAt,
                reviewTitle = it.reviewTitle,
                reviewBody = it.reviewBody,
                reviewSummary = it.reviewSummary,
                likeCounter = it.likeCounter
            )
        })
    }

    /**
     * Reports nothing to the caller: on a failed fetch the DAO is left untouched, while an empty
     * successful list is still passed to the DAO.
     */
    override suspend fun fetchAndCache(userId: String) {
        val ratings = fetchRatings(userId)
        if (ratings != null) {
            dao.insertAndDeleteMissing(
                games = ratings.map { it.toEntity() },
                userId = userId
            )
        }
    }

    override suspend fun fetchGameRatings(userId: String, gameId: String): Result<List<UserGameRating>> {
        return try {
            val response = api.gameRatings(
                ReqUserGameRatings(gameId = gameId, userId = userId)
            )
            // Unlike fetchRatings, a successful response with a null body gives an empty list
            // here, and a thrown exception is kept inside the failure.
            if (response.isSuccessful) {
                val ratings = response.body()
                    ?.mapNotNull { it.toUserGameRating() }
                    ?: emptyList()

                Result.success(ratings)
            } else {
                Result.failure(Exception())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // GET

    override suspend fun cachedRatings(
        userId: String,
        cacheGames: Boolean
    ): List<UserGameRatingItem> {
        // Same join as fetchRatingItems, but the rows come from the DAO and the caller's
        // cacheGames flag is forwarded to the game repository.
        val ratings = dao.ratedGames(userId = userId)
            .map{ it.toRating() }
        val gameIds = ratings.map { it.gameId }.distinct()

        if (gameIds.isEmpty())
            return emptyList()

        val games = gameRepository.games(gameIds, cacheGames)

        return ratings.mapNotNull {
            UserGameRatingItem(
                id = it.id,
                userId = userId,
                game = games.firstOrNull { game -> game.id == it.gameId } ?: return@mapNotNull null,
                ratingType = it.ratingType,
                rating = it.rating,
                createdAt = it.createdAt,
                updatedAt = it.updatedAt,
                reviewTitle = it.reviewTitle,
                reviewBody = it.reviewBody,
                reviewSummary = it.reviewSummary,
                likeCounter = it.likeCounter
            )
        }
    }

    override suspend fun cachedRating(
        userId: String,
        gameId: String,
        type: GameRatingType
    ): UserGameRating? {
        // Matches on user, game and the type's value field, and returns null when no row matches.
        return dao.gameRating(
            userId = userId,
            gameId = gameId,
            type = type.value
        )?.toRating()
    }

    /**
     * The mapping reruns on each DAO emission and builds items with toRatingItem from the rows
     * alone, without the game repository.
     */
    override fun ratingsLive(userId: String): LiveData<List<UserGameRatingItem>?> =
        dao.ratedGamesLive(userId).map{ ratings ->
            ratings.map { it.toRatingItem() }
        }

    override suspend fun cachedReviews(userId: String, cacheGames: Boolean): List<UserGameReview> {
        val reviews = dao.ratedGames(userId)
            .filter {
                // Only MAIN ratings with a non-blank body or summary count as reviews, so a MAIN
                // rating that has only a title is left out.
                it.ratingType == GameRatingType.MAIN.value &&
                        (!it.reviewBody.isNullOrBlank() || !it.reviewSummary.isNullOrBlank())
            }
            .map { it.toRating() }
        val gameIds = reviews.map { it.gameId }.distinct()

        if (gameIds.isEmpty())
            return emptyList()

        val games = gameRepository.games(gameIds, cacheGames)

        return reviews.mapNotNull {
            UserGameReview(
                game = games.firstOrNull { game -> game.id == it.gameId } ?: return@mapNotNull null,
                tagline = it.getQuotedTagline(),
                review = if (!it.reviewBody.isNullOrBlank()) {
                    it.reviewBody ?: ""
                } else {
                    it.reviewSummary ?: ""
                },
                rating = it.rating,
                dateRated = it.createdAt
            )
        }
    }

    /**
     * The DAO query selects MAIN ratings, and rows for which toReview returns null are dropped.
     */
    override fun reviewsLive(userId: String): LiveData<List<UserGameReview>> =
        dao.ratingTypesLive(userId, type = GameRatingType.MAIN.value).map { ratings ->
            ratings.mapNotNull{ it.toReview() }
        }

    override fun reviewLive(
        userId: String,
        gameId: String
    ): LiveData<List<UserGameRating>> =
        dao.gameRatingTypesLive(
            userId = userId,
            gameId = gameId,
            type = GameRatingType.MAIN.value
        ).map{ ratings ->
            ratings.map { it.toRating() }
        }

    override suspend fun cachedReview(
        userId: String,
        gameId: String,
        cacheGame: Boolean
    ): Result<List<UserGameRating>> {
        // Reads every stored rating type for this user and game in one query.
        val ratings = dao.gameRatings(userId = userId, gameId = gameId).map { it.toRating() }

        // The main rating with the longest review comes first, then one rating per other type
        val primaryReview = ratings.filter { it.ratingType == GameRatingType.MAIN }.maxByOrNull { (it.getReview()?.length).orZero() } ?: return Result.failure(Exception())
        // distinctBy keeps the first row seen for each non-MAIN type, in the order the DAO
        // returned them.
        val otherReviews = ratings.filter { it.ratingType != GameRatingType.MAIN }.distinctBy { it.ratingType }

        // The primary review is inserted at index 0, giving for example [MAIN(40), TYPE_A,
        // TYPE_B].
        return Result.success(otherReviews.toMutableList().also { it.add(0, primaryReview) })
    }

    // UPDATE

    override suspend fun saveRatings(
        ratings: List<UserGameRating>,
        userId: String
    ): Result<Any> {
        return try {
            // Ratings are sent one at a time: a non-blank id means an update, and a blank id means
            // a create.
            ratings.forEach { rating ->
                val entity =
                    (if (rating.id.isNotBlank()) {
                        api.updateRating(
                            ReqUpdateRating(
                                userId = userId,
                                rating = ReqUpdateRatingRating(
                                    id = rating.id,
                                    gameId = rating.gameId,
                                    ratingType = rating.ratingType.value,
                                    rating = rating.rating,
                                    reviewTitle = rating.reviewTitle ?: "",
                                    reviewBody = rating.reviewBody ?: "",
                                    reviewSummary = rating.reviewSummary ?: "",
                                    likeCounter = rating.likeCounter
                                )
                            )
                        )
                    } else {
                        api.createRating(
                            ReqCreateRating(
                                userId = userId,
                                rating = ReqCreateRatingRating(
                                    gameId = rating.gameId,
                                    ratingType = rating.ratingType.value,
                                    rating = rating.rating,
                                    reviewTitle = rating.reviewTitle.orEmpty(),
                                    reviewBody = rating.reviewBody.orEmpty(),
                                    reviewSummary = rating.reviewSummary.orEmpty()
                                )
                            )
                        )
                    })
                // The return inside forEach leaves saveRatings itself. Ratings earlier in the list
                // stay saved on the server and in the DAO, while later ones are never sent.
                if (!entity.isSuccessful || entity.body()?.toEntity() == null) {
                    return Result.failure(Exception(entity.message()))
                } else {
                    dao.insert(listOf(entity.body()!!.toEntity()!!))
                }
            }
            // The success value is an empty string; the Result carries no data.
            return Result.success("")
        } catch (e: java.lang.Exception) {
            Result.failure(e)
        }
    }

    /**
     * Performs the same create-or-update step as one iteration of saveRatings.
     */
    override suspend fun saveRating(rating: UserGameRating, userId: String): Result<Any> {
        return try {
            val entity =
                (if (rating.id.isNotBlank()) {
                    api.updateRating(
                        ReqUpdateRating(
                            userId = userId,
                            rating = ReqUpdateRatingRating(
                                id = rating.id,
                                gameId = rating.gameId,
                                ratingType = rating.ratingType.value,
                                rating = rating.rating,
                                reviewTitle = rating.reviewTitle ?: "",
                                reviewBody = rating.reviewBody ?: "",
                                reviewSummary = rating.reviewSummary ?: "",
                                likeCounter = rating.likeCounter
                            )
                        )
                    )
                } else {
                    api.createRating(
                        ReqCreateRating(
                            userId = userId,
                            rating = ReqCreateRatingRating(
                                gameId = rating.gameId,
                                ratingType = rating.ratingType.value,
                                rating = rating.rating,
                                reviewTitle = rating.reviewTitle.orEmpty(),
                                reviewBody = rating.reviewBody.orEmpty(),
                                reviewSummary = rating.reviewSummary.orEmpty()
                            )
                        )
                    )
                })
            // Both a success status and a body that maps to an entity are required. Only then is
            // the DAO written, so a failed save leaves the local row unchanged.
            if (!entity.isSuccessful || entity.body()?.toEntity() == null) {
                return Result.failure(Exception(entity.message()))
            } else {
                dao.insert(listOf(entity.body()!!.toEntity()!!))
            }

            Result.success("")
        } catch (e: java.lang.Exception) {
            Result.failure(e)
        }
    }

    // DELETE

    override suspend fun deleteRatings(
        ratings: List<UserGameRating>,
        userId: String
    ): Result<Any> {
        return try {
            // Blank ids are filtered out, so ratings that were never created on the server are
            // never sent. If no ids remain, success is returned without a network call.
            val entityIds = ratings.map { it.id }.filter { it.isNotBlank() }

            if (entityIds.isEmpty())
                return Result.success("")

            val response = api.deleteRatings(
                ReqDeleteRatings(
                    userId = userId,
                    ratings = entityIds
                )
            )

            // Local rows are deleted only after the server accepts the request, and a failure
            // leaves them in place.
            if (!response.isSuccessful) {
                return Result.failure(Exception(response.message()))
            } else {
                dao.deleteRatings(ids = entityIds)
            }

            Result.success("")
        } catch (e: java.lang.Exception) {
            Result.failure(e)
        }
    }
}
