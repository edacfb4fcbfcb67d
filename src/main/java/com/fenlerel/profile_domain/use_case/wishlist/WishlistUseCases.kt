/*
 * Groups the wishlist use cases into one object, so a caller can receive them all through a single
 * dependency.
 */
package com.fenlerel.profile_domain.use_case.wishlist

/**
 * The class is declared open, so a subclass can stand in for it.
 */
open class WishlistUseCases(
    val wishlist: WishlistUseCase,
    val observeWishlist: ObserveWishlistUseCase,
    val sortFilter: WishlistSortFilterUseCase,
    val cacheSortFilter: CacheWishlistSortFilterUseCase,
    val removeGame: RemoveWantedGameUseCase,
    val fetchWishlist: FetchWishlistUseCase,
    val moveGameToCollection: MoveGameToCollectionUseCase,
    val trackScreenViewed: TrackWishlistViewedUseCase
)
