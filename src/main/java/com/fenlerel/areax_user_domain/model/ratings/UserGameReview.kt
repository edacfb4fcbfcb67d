/*
 * Pairs a game with a user's review tagline, text, score and optional rating date, and matches
 * tags through the game's id.
 */
package com.fenlerel.areax_user_domain.model.ratings

import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.tags_domain.model.Taggable
import java.util.Date

data class UserGameReview(
    val game: Game,
    val tagline: String,
    val review: String,
    val rating: Int,
    val dateRated: Date?
): Taggable {
    override fun idToMatchTag(parentId: String?): String {
        return game.idToMatchTag(parentId)
    }
}
