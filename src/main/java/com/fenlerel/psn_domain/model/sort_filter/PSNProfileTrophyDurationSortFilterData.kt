/*
 * Pairs a duration unit with a list of trophy type filters. DEFAULT uses YEARS and an empty list.
 */
package com.fenlerel.psn_domain.model.sort_filter

data class PSNProfileTrophyDurationSortFilterData(
    val duration: PSNDurationType,
    val trophyFilterTypes: List<PSNTrophyTypeFilter>
){
    companion object {
        val DEFAULT = PSNProfileTrophyDurationSortFilterData(
            duration = PSNDurationType.YEARS,
            trophyFilterTypes = listOf()
        )
    }
}
