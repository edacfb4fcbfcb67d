/*
 * Sorts and filters a list of emeralds by the given sort and filter settings, handing all the work
 * to the shared award sort-filter helper.
 */
package com.fenlerel.xbox_network_domain.use_case.award

import com.fenlerel.xbn_domain.model.award.XBNEmerald
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardSortFilterData
import com.fenlerel.xbox_network_domain.util.XBNAwardSortFilterer

class SortFilterAwardsUseCase {
    operator fun invoke(
        emeralds: List<XBNEmerald>,
        sortFilter: XBNAwardSortFilterData
    ): List<XBNEmerald> {
        // Passes emeralds only, unlike the games use case, which also passes tags.
        return XBNAwardSortFilterer.sortFilter(
            emeralds = emeralds,
            sortFilter = sortFilter
        )
    }
}
