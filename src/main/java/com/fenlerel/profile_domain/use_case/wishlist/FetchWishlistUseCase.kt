/*
 * Returns a user's wishlist. It uses the copy held by the given user repository when that copy has
 * items; otherwise it fetches the list by the user's id and caches it there on success.
 */
package com.fenlerel.profile_domain.use_case.wishlist

import com.fenlerel.areax_user_domain.model.wishlist.WantedGameItem
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.areax_user_domain.repository.WantedGameRepository

class FetchWishlistUseCase(
    private val wantedGameRepository: WantedGameRepository,
) {

    suspend operator fun invoke(userRepository: ExternalUserRepository): Result<List<WantedGameItem>> {
        // An empty held list counts as not cached, so an empty wishlist is fetched again on every
        // call.
        if(userRepository.wishlistGameItems().isNotEmpty()) return Result.success(userRepository.wishlistGameItems())

        val result = wantedGameRepository.fetchWishlist(userRepository.userId())
        result.onSuccess {
            userRepository.cacheWishlist(it)
        }

        return result
    }
}
