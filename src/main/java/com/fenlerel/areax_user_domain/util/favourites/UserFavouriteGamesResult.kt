/*
 * Favourite records to save, plus game ids paired with the platforms each must be removed from.
 */
package com.fenlerel.areax_user_domain.util.favourites

import com.fenlerel.areax_user_domain.model.favourite.FavouriteGame
import com.fenlerel.game_domain.model.game.Platform

data class UserFavouriteGamesResult(
    val gamesToSave: List<FavouriteGame>,
    val gamesToDelete: List<Pair<String, List<Platform>>>
)
