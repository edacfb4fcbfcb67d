/*
 * Orders GameRating values from highest rating to lowest.
 */
package com.fenlerel.games_presentation.game

import com.fenlerel.game_domain.model.game.GameRating

internal class GameRatingDescendingComparator : Comparator<GameRating> {
    override fun compare(a: GameRating, b: GameRating): Int {
        // The arguments are swapped, so ratings 3 and 8 sort as 8, then 3.
        return compareValues(
            b.rating,
            a.rating,
        )
    }
}
