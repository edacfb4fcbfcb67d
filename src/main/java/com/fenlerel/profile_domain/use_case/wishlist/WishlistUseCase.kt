/*
 * Returns a user's wishlist from the repository's cachedWishlist, passing the cache flag through
 * unchanged; the list comes back directly, not wrapped in a Result.
 */
package com.fenlerel.profile_domain.use_case.wishlist

import com.fenlerel.areax_user_domain.model.wishlist.WantedGameItem
import com.fenlerel.areax_user_domain.repository.WantedGameRepository

class WishlistUseCase(
    private val wantedGameRepository: WantedGameRepository
) {

    suspend operator fun invoke(userId: String, cache: Boolean): List<WantedGameItem> {
        return wantedGameRepository.cachedWishlist(userId, cache)
    }
}
