/*
 * Formats a trophy's earned date as day, full month name and year, or returns an empty string when
 * progress or date is missing.
 */
package com.fenlerel.playstation_network_domain.use_case.share

import com.fenlerel.core_domain.domain.utils.OrdinalDateFormatter
import com.fenlerel.psn_domain.model.trophy.PSNTrophyDetails

class PSNShareTrophyEarnedDateUseCase {
    operator fun invoke(trophy: PSNTrophyDetails): String {
        return trophy.progress?.dateEarned?.let {
            OrdinalDateFormatter("d MMMM yyyy").format(it)
        } ?: ""
    }
}
