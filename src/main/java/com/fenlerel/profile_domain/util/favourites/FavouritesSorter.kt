/*
 * Produces the favourites list for display. It first narrows the items with the shared tag filter,
 * then keeps only items on the one chosen platform, then orders the rest by ascending order value.
 */
package com.fenlerel.profile_domain.util.favourites

import com.fenlerel.areax_user_domain.model.favourite.FavouriteGameItem
import com.fenlerel.areax_user_domain.model.favourite.FavouriteGamesSortFilterData
import com.fenlerel.sort_filter_domain.util.ListTagsFilterer
import com.fenlerel.tags_domain.model.UserListTag

object FavouritesSorter {

    fun sortFavourites(
        favourites: List<FavouriteGameItem>,
        sortFilterData: FavouriteGamesSortFilterData,
        tags: List<UserListTag>
    ): List<FavouriteGameItem> {
        // Tag filtering runs with no parent id before the platform check. The platform test is
        // plain equality, so only items on exactly the chosen platform survive. sortedBy is
        // stable, so items with equal order values keep the order the filters left them in.
        return ListTagsFilterer.filter(
            items = favourites,
            tags = tags,
            sortFilterData = sortFilterData.tags,
            parentId = null
        )
            .filter { it.platform == sortFilterData.platform }
            .sortedBy { it.order }
    }
}
