/*
 * Bundles the output of addGames: the full renumbered favourites, only the newly added rows, and
 * game ids paired with the platforms to remove them from.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.favourites

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.FavouriteGame

data class UserFavouritesResult (
    val updatedFavourites: List<FavouriteGame>,
    val gamesToSave: List<FavouriteGame>,
    val gamesToDelete: List<Pair<String, List<PlatformType>>>
)
