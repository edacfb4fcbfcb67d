/*
 * Turns an already ordered list of franchise–value pairs into display rows that carry a shared
 * rank and a logo image link. The input order is kept, and each row's rank text and segment icon
 * depend only on its index and its neighbours' values.
 */
package com.fenlerel.profile_domain.use_case.statistics

import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.core_ui.model.TimelineSegment
import com.fenlerel.game_domain.model.franchise.Franchise
import com.fenlerel.game_domain.model.franchise.FranchiseImageType
import com.fenlerel.profile_domain.model.statistics.FranchiseListStatsItem

class SortFranchiseStatsUseCase(
    private val imageApi: GameImageApi
) {

    operator fun invoke(
        franchises: List<Pair<Franchise, Int>>,
        showProgress: Boolean
    ): List<FranchiseListStatsItem> {
        val sorted = arrayListOf<FranchiseListStatsItem>()

        // Only the first entry in a run of equal values shows a number, which is its index plus
        // one. For example, values 5, 5, 3 give positions "1", "", "3", and the first two rows get
        // connected segment icons.
        franchises.forEachIndexed { index, pair ->
            val isPreviousRank = index > 0 && franchises[index - 1].second == pair.second
            val isNextRank = index < franchises.size - 1 && franchises[index + 1].second == pair.second

            // The image link is built from the franchise id and the LOGO_RECT key, so every row
            // requests the same image kind.
            sorted.add(
                FranchiseListStatsItem(
                    id = pair.first.id,
                    name = pair.first.name,
                    value = pair.second,
                    imageUrl = imageApi.franchiseUrl(pair.first.id, FranchiseImageType.LOGO_RECT.key()),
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
