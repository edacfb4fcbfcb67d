/*
 * Exposes the given user's wishlist as LiveData taken straight from the repository, so observers
 * see updates; the emitted list may be null.
 */
package com.fenlerel.profile_domain.use_case.wishlist

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.wishlist.WantedGameItem
import com.fenlerel.areax_user_domain.repository.WantedGameRepository

class ObserveWishlistUseCase(
    private val wantedGameRepository: WantedGameRepository
) {

    operator fun invoke(userId: String): LiveData<List<WantedGameItem>?> {
        return wantedGameRepository.wishlistLive(userId)
    }
}
