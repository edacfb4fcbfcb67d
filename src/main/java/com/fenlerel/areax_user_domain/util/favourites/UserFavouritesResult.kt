/*
 * Holds the favourite games to save and the platforms to delete as one result.
 */
package com.fenlerel.areax_user_domain.util.favourites

import com.fenlerel.areax_user_domain.model.favourite.FavouriteGame
import com.fenlerel.game_domain.model.game.Platform

data class UserFavouritesResult(
    val gamesToSave: List<FavouriteGame>,
    val platformsToDelete: List<Platform>
)
