/*
 * Turns an already ordered list of company name–value pairs into display rows without reordering
 * them. Each row's rank comes from its index and from its neighbours' values.
 */
package com.fenlerel.profile_domain.use_case.statistics

import com.fenlerel.core_ui.model.TimelineSegment
import com.fenlerel.profile_domain.model.statistics.CompanyStatsItem

class SortCompanyStatsUseCase {

    operator fun invoke(
        companies: List<Pair<String, Int>>,
        showProgress: Boolean
    ): List<CompanyStatsItem> {
        val sorted = arrayListOf<CompanyStatsItem>()

        // Ties are only detected between adjacent entries, so the input must already be sorted by
        // value. For example, values 9, 7, 7, 5 give positions "1", "2", "", "4".
        companies.forEachIndexed { index, pair ->
            val isPreviousRank = index > 0 && companies[index - 1].second == pair.second
            val isNextRank = index < companies.size - 1 && companies[index + 1].second == pair.second

            sorted.add(
                CompanyStatsItem(
                    name = pair.first,
                    value = pair.second,
                    position = if (isPreviousRank) "" else "${index + 1}",
                    positionResId = TimelineSegment.icon(
                        isSameAsPrevious = isPreviousRank,
                        isSameAsNext = isNextRank
                    ),
                    showProgress = showProgress
                )
            )
        }

        return sorted
    }
}
