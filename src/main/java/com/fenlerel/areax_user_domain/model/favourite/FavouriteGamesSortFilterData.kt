/*
 * Holds the platform and optional tag criteria used to sort or filter favourite games.
 */
package com.fenlerel.areax_user_domain.model.favourite

import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData

data class FavouriteGamesSortFilterData(
    val platform: Platform,
    val tags: TagsSortFilterData?
) {
    companion object {
        /**
         * The default uses Platform.ALL and leaves tags null.
         */
        val default = FavouriteGamesSortFilterData(Platform.ALL, null)
    }
}
