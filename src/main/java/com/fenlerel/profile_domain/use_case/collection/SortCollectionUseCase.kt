/*
 * Orders a collection by the given sort/filter settings and user tags, delegating the work to
 * CollectionSorter.
 */
package com.fenlerel.profile_domain.use_case.collection

import com.fenlerel.areax_user_domain.model.collection.CollectedGameItem
import com.fenlerel.areax_user_domain.model.collection.CollectionSortFilterData
import com.fenlerel.profile_domain.util.collection.CollectionSorter
import com.fenlerel.tags_domain.model.UserListTag

class SortCollectionUseCase() {
    operator fun invoke(
        collection: List<CollectedGameItem>,
        sortFilter: CollectionSortFilterData,
        tags: List<UserListTag>
    ): List<CollectedGameItem> {
        // Holds no state, so one instance can be reused; the result is whatever list
        // CollectionSorter returns.
        return CollectionSorter.sortCollection(collection, sortFilter, tags)
    }
}
