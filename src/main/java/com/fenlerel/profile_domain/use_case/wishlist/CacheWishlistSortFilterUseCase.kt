/*
 * Stores a wishlist sort and filter choice by reading the local user settings, setting that one
 * field, and caching the settings back.
 */
package com.fenlerel.profile_domain.use_case.wishlist

import com.fenlerel.areax_user_domain.model.wishlist.WishlistSortFilterData
import com.fenlerel.areax_user_domain.repository.SettingsRepository

class CacheWishlistSortFilterUseCase (
    private val settingsRepository: SettingsRepository
) {

    operator fun invoke(sortFilter: WishlistSortFilterData) {
        val settings = settingsRepository.localUserSettings()
        settings.wishlistSortFilterData = sortFilter
        // The settings object is written back whole, so its other fields keep the values just
        // read.
        settingsRepository.cacheLocalUserSettings(settings = settings)
    }
}
