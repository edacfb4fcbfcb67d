/*
 * Holds a franchise's profile data: stat totals plus lists of games by category.
 */
package com.valnonix.benjaminwordsworth.area_x.models.franchise

import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

data class FranchiseProfileData(
    val totals: FranchiseProfileStats,
    val collection: List<Game>,
    val completedGames: List<Game>,
    val ratedGames: List<Game>,
    val favouriteGames: List<Game>,
    val gotys: List<Game>
) {
    /**
     * The no-argument form gives zero stats and an empty list for every field.
     */
    constructor(): this(
        FranchiseProfileStats(),
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList())
}
