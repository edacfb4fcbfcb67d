/*
 * Moves a user's game rating between the network response, the stored entity and the domain
 * models. Responses enter through toUserGameRating or toEntity, models are stored with
 * UserGameRating.toEntity and read back with toRating, and joined rows of a rating plus its game
 * become list items or reviews. Storage keeps the rating type as an int, which GameRatingType.type
 * turns into a GameRatingType on each read.
 */
package com.fenlerel.areax_user_data.mapper

import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.model.ratings.UserGameRatingItem
import com.fenlerel.areax_user_domain.model.ratings.UserGameReview
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.areax.user.RspUserGameRating
import com.fenlerel.core_storage.entity.user.rating.UserRatingDataEntity
import com.fenlerel.core_storage.entity.user.rating.UserRatingEntity
import com.fenlerel.game_data.mapper.toGame
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameRatingType

/**
 * Converts a network response into a [UserGameRating] model.
 */
fun RspUserGameRating.toUserGameRating() : UserGameRating? {
    // A missing gameId makes the whole mapping return null. A missing id or userId only becomes an
    // empty string, and rating and likeCounter pass through orZero.
    return UserGameRating(
        id = id.orEmpty(),
        userId = userId.orEmpty(),
        gameId = gameId ?: return null,
        ratingType = GameRatingType.type(ratingTypeInt),
        rating = rating.orZero(),
        createdAt = createdAt,
        updatedAt = updatedAt,
        reviewTitle = reviewTitle,
        reviewBody = reviewBody,
        reviewSummary = reviewSummary,
        likeCounter = likeCounter.orZero()
    )
}

/**
 * Converts a network response into a [UserRatingDataEntity] entity.
 */
fun RspUserGameRating.toEntity() : UserRatingDataEntity? {
    // Stricter than toUserGameRating: a null ratingTypeInt also gives null, since the entity
    // stores the raw int.
    return UserRatingDataEntity(
        id = id.orEmpty(),
        userId = userId.orEmpty(),
        gameId = gameId ?: return null,
        ratingType = ratingTypeInt ?: return null,
        rating = rating.orZero(),
        createdAt = createdAt,
        updatedAt = updatedAt,
        reviewTitle = reviewTitle,
        reviewBody = reviewBody,
        reviewSummary = reviewSummary,
        likeCounter = likeCounter.orZero()
    )
}

/**
 * Converts a model into a [UserRatingDataEntity] entity.
 */
fun UserGameRating.toEntity() : UserRatingDataEntity {
    return UserRatingDataEntity(
        id = id,
        userId = userId,
        gameId = gameId,
        ratingType = ratingType.value,
        rating = rating,
        createdAt = createdAt,
        updatedAt = updatedAt,
        reviewTitle = reviewTitle,
        reviewBody = reviewBody,
        reviewSummary = reviewSummary,
        likeCounter = likeCounter
    )
}

/**
 * Converts a [UserRatingDataEntity] entity to [UserGameRating] model.
 */
fun UserRatingDataEntity.toRating() : UserGameRating {
    return UserGameRating(
        id = id,
        userId = userId,
        gameId = gameId,
        ratingType = GameRatingType.type(ratingType),
        rating = rating,
        createdAt = createdAt,
        updatedAt = updatedAt,
        reviewTitle = reviewTitle,
        reviewBody = reviewBody,
        reviewSummary = reviewSummary,
        likeCounter = likeCounter
    )
}

/**
 * Converts a [UserRatingEntity] entity to [UserGameRatingItem] model.
 */
fun UserRatingEntity.toRatingItem() : UserGameRatingItem {
    // Always yields an item: without a joined game, a default Game() is used.
    return UserGameRatingItem(
        id = data.id,
        userId = data.userId,
        game = game?.toGame() ?: Game(),
        ratingType = GameRatingType.type(data.ratingType),
        rating = data.rating,
        createdAt = data.createdAt,
        updatedAt = data.updatedAt,
        reviewTitle = data.reviewTitle,
        reviewBody = data.reviewBody,
        reviewSummary = data.reviewSummary,
        likeCounter = data.likeCounter
    )
}

/**
 * Converts a [UserRatingEntity] entity to [UserGameReview] model.
 */
fun UserRatingEntity.toReview() : UserGameReview? {
    // Gives null without a joined game. A missing title only becomes an empty tagline, and
    // dateRated is taken from updatedAt.
    return UserGameReview(
        game = game?.toGame() ?: return null,
        tagline = data.reviewTitle.orEmpty(),
        review = if (!data.reviewBody.isNullOrBlank()) {
            // Body wins over summary: with body "  " and summary "Great", the blank body is
            // skipped and review is "Great". orEmpty only satisfies the nullable type here.
            data.reviewBody.orEmpty()
        } else if (!data.reviewSummary.isNullOrBlank()) {
            data.reviewSummary.orEmpty()
        } else {
            // Returns from the whole function, so a rating with neither body nor summary text is
            // not a review.
            return null
        },
        rating = data.rating,
        dateRated = data.updatedAt
    )
}
