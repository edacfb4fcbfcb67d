/*
 * Stores the rating sort, the rating type and the platforms as raw ints and a CSV string. The
 * typed properties decode these on every read, so changing a raw var changes the next typed value.
 */
package com.valnonix.benjaminwordsworth.area_x.models.sortfilter

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.RatingSortType
import com.valnonix.benjaminwordsworth.area_x.extensions.toPlatforms

data class UserRatingsSortFilterData(
    var sortTypeInt: Int,
    var ratingTypeInt: Int,
    var platformsCsv: String
) {
    /**
     * Mapped by RatingSortType.type on each access, with no fallback applied here.
     */
    val sortType: RatingSortType
        get() = RatingSortType.type(sortTypeInt)

    val ratingType: GameRatingType
        get() = GameRatingType.type(ratingTypeInt)

    val platforms: List<PlatformType>
        get() = platformsCsv.toPlatforms()
}
