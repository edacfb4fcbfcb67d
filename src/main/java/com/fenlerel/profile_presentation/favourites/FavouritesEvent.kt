/*
 * Events the favourites screen sends to its view model: dismissing the error alert, opening a
 * favourite game, or removing one.
 */
package com.fenlerel.profile_presentation.favourites

import com.fenlerel.areax_user_domain.model.favourite.FavouriteGameItem

sealed class FavouritesEvent {

    /*
    Alert
     */
    data object OnDismissAlert: FavouritesEvent()

    /*
    User Triggers
     */
    data class OnGameSelected(val game: FavouriteGameItem): FavouritesEvent()
    data class OnRemoveGameSelected(val game: FavouriteGameItem): FavouritesEvent()
}
