/*
 * Turns an achievement-collection sort and filter selection into a String by handing it straight
 * to the list repository.
 */
package com.fenlerel.xbox_network_domain.use_case.achievement

import com.fenlerel.areax_user_domain.repository.XBNListRepository
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementCollectionSortFilterData

class XBNAchievementCollectionSortFilterJsonUseCase(
    private val xbnListRepository: XBNListRepository
) {
    operator fun invoke(data: XBNAchievementCollectionSortFilterData): String {
        // Nothing is checked or cached here; the caller gets the repository's result as is.
        return xbnListRepository.xbnAchievementsSortFilterJson(data)
    }
}
