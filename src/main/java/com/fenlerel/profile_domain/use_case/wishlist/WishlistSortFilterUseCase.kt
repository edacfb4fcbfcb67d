/*
 * Reads the saved wishlist sort and filter choice from the local user settings;
 * CacheWishlistSortFilterUseCase writes that same field.
 */
package com.fenlerel.profile_domain.use_case.wishlist

import com.fenlerel.areax_user_domain.model.wishlist.WishlistSortFilterData
import com.fenlerel.areax_user_domain.repository.SettingsRepository

class WishlistSortFilterUseCase (
    private val settingsRepository: SettingsRepository
) {

    operator fun invoke(): WishlistSortFilterData {
        return settingsRepository.localUserSettings().wishlistSortFilterData
    }
}
