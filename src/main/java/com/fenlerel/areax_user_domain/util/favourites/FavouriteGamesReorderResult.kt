/*
 * Favourites after reordering, plus each record id paired with its new position.
 */
package com.fenlerel.areax_user_domain.util.favourites

import com.fenlerel.areax_user_domain.model.favourite.FavouriteGame

data class FavouriteGamesReorderResult(
    val favourites: List<FavouriteGame>,
    val order: List<Pair<String, Int>>
)
