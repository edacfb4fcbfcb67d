/*
 * Bundles one user's rating of a game with the full Game it refers to, plus its review text,
 * timestamps and like count. The secondary constructor builds it from a UserGameRating and a
 * separately loaded Game. Tag matching is handed to the game, so a rating item matches the same
 * tags as its game.
 */
package com.fenlerel.areax_user_domain.model.ratings

import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameRatingType
import com.fenlerel.tags_domain.model.Taggable
import java.util.Date

data class UserGameRatingItem(
    val id: String,
    val userId: String,
    val game: Game,
    val ratingType: GameRatingType,
    var rating: Int,
    var createdAt: Date?,
    var updatedAt: Date?,
    var reviewTitle: String?,
    var reviewBody: String?,
    var reviewSummary: String?,
    var likeCounter: Int
): Taggable {

    /**
     * Copies each field of the UserGameRating by name; only the game comes from the second
     * argument.
     */
    constructor(rating: UserGameRating, game: Game): this(
        id              = rating.id,
        userId          = rating.userId,
        ratingType      = rating.ratingType,
        createdAt       = rating.createdAt,
        updatedAt       = rating.updatedAt,
        reviewTitle     = rating.reviewTitle,
        reviewBody      = rating.reviewBody,
        reviewSummary   = rating.reviewSummary,
        likeCounter     = rating.likeCounter,
        rating          = rating.rating,
        game            = game
    )

    override fun idToMatchTag(parentId: String?): String {
        return game.idToMatchTag(parentId)
    }
}
