/*
 * Events from the wishlist screen: opening a game, adding it to the collection, removing it, or
 * dismissing an alert. Each game event carries the affected WishlistItem.
 */
package com.fenlerel.profile_presentation.wishlist

import com.fenlerel.profile_domain.model.wishlist.WishlistItem

sealed class WishlistEvent {
    data class OnGameSelected(val game: WishlistItem) : WishlistEvent()

    data class OnAddGameToCollectionSelected(val game: WishlistItem) : WishlistEvent()

    data class OnRemoveGameSelected(val game: WishlistItem) : WishlistEvent()

    data object OnDismissAlert : WishlistEvent()
}
