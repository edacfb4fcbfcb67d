/*
 * Holds the chosen sort order, rating type, platform filter and optional tag filter for a ratings
 * list, with ready-made starting values in the companion.
 */
package com.fenlerel.areax_user_domain.model.ratings

import com.fenlerel.game_domain.model.game.GameRatingType
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData

data class UserRatingsSortFilterData(
    val sortType: UserRatingSortType,
    val ratingType: GameRatingType,
    val platforms: List<Platform>,
    val tags: TagsSortFilterData?
) {
    companion object {
        /**
         * Starts with the DESC sort, the MAIN rating type, an empty platform list and a null tag
         * filter.
         */
        val default = UserRatingsSortFilterData(
            sortType        = UserRatingSortType.DESC,
            ratingType      = GameRatingType.MAIN,
            platforms       = emptyList(),
            tags            = null
        )

        /**
         * Same values as default but a separate instance; since data class equality compares
         * fields, the two are equal.
         */
        val reviewDefault = UserRatingsSortFilterData(
            sortType        = UserRatingSortType.DESC,
            ratingType      = GameRatingType.MAIN,
            platforms       = emptyList(),
            tags            = null
        )
    }
}
