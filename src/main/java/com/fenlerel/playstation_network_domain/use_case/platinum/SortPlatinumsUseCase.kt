/*
 * Wraps PSNPlatinumsSortFilterer.sortPlatinums as a stateless callable, so the platinum list can
 * be ordered through an injected use case.
 */
package com.fenlerel.playstation_network_domain.use_case.platinum

import com.fenlerel.playstation_network_domain.util.PSNPlatinumsSortFilterer
import com.fenlerel.psn_domain.model.platinum.PSNPlatinum
import com.fenlerel.psn_domain.model.sort_filter.PSNPlatinumSortFilterData
import com.fenlerel.tags_domain.model.UserListTag

class SortPlatinumsUseCase {
    /**
     * The return type comes from the sorter, and all three arguments are forwarded unchanged.
     */
    operator fun invoke(platinums: List<PSNPlatinum>, sortFilterData: PSNPlatinumSortFilterData, tags: List<UserListTag>) = PSNPlatinumsSortFilterer.sortPlatinums(
        platinums = platinums,
        sortFilter = sortFilterData,
        tags = tags
    )
}
