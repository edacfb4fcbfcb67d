/*
 * Converts stored PSN sort-and-filter settings records into the domain sort/filter data types and
 * back, with one pair of extension functions per screen type. Single choices are stored as their
 * type's value and rebuilt through that type's type() lookup. Multi-choice lists are stored as
 * comma-joined value strings. Tag filters go through the settings mapper's toSortFilterData and
 * toRaw, and a null tag record stays null. Each toSortFilter reads back what the matching toRaw
 * writes, so both directions must keep the same separator and value codes.
 */
package com.fenlerel.areax_user_data.mapper.sort_filter

import com.fenlerel.areax_user_data.mapper.settings.toRaw
import com.fenlerel.areax_user_data.mapper.settings.toSortFilterData
import com.fenlerel.areax_user_data.model.settings.PSNFriendsSortFilter
import com.fenlerel.areax_user_data.model.settings.PSNGameSortFilter
import com.fenlerel.areax_user_data.model.settings.PSNPlatinumsSortFilter
import com.fenlerel.areax_user_data.model.settings.PSNTrophyCabinetSortFilter
import com.fenlerel.areax_user_data.model.settings.PSNTrophySortFilter
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.model.SliderOperator
import com.fenlerel.psn_domain.model.sort_filter.PSNEarnedType
import com.fenlerel.psn_domain.model.sort_filter.PSNFriendsSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNGameSortType
import com.fenlerel.psn_domain.model.sort_filter.PSNGamesSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNPlatformSortType
import com.fenlerel.psn_domain.model.sort_filter.PSNPlatinumSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNPlatinumSortType
import com.fenlerel.psn_domain.model.sort_filter.PSNRaritySortType
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophiesSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyCabinetSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophySortType
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyTypeFilter

/**
 * A null platformsCsv yields an empty list. Otherwise each comma piece is parsed with toIntOrNull,
 * so "1,x,3" passes 1, null and 3 to PSNPlatformSortType.type, and mapNotNull drops any piece for
 * which that lookup returns null.
 */
fun PSNGameSortFilter.toSortFilter(): PSNGamesSortFilterData {
    return PSNGamesSortFilterData(
        sortType = PSNGameSortType.type(this.sortType),
        platforms = this.platformsCsv?.split(",")
            ?.mapNotNull { PSNPlatformSortType.type(it.toIntOrNull()) }
            ?: emptyList(),
        percentOperator = SliderOperator.operator(percentOperator),
        percentComplete = this.percentComplete.orZero(),
        tags = this.tags?.toSortFilterData()
    )
}

/**
 * Platforms with values 1 and 3 become "1,3". An empty list becomes "", which toSortFilter splits
 * into one empty piece and passes null to the lookup instead of taking the null-CSV branch.
 */
fun PSNGamesSortFilterData.toRaw(): PSNGameSortFilter {
    return PSNGameSortFilter(
        sortType = this.sortType.value,
        platformsCsv = this.platforms
            .map { it.value }
            .joinToString(separator = ","),
        percentOperator = this.percentOperator.value,
        percentComplete = this.percentComplete,
        tags = this.tags?.toRaw()
    )
}

/**
 * Trophy type pieces go through map rather than mapNotNull, so every piece, even a non-numeric
 * one, yields an entry from PSNTrophyTypeFilter.type. Rarities are filtered like platforms.
 */
fun PSNTrophySortFilter.toSortFilter(): PSNTrophiesSortFilterData {
    return PSNTrophiesSortFilterData(
        trophySortType = PSNTrophySortType.type(this.trophySortType),
        trophyFilterTypes = this.trophyFilterTypesCsv?.split(",")
            ?.map { PSNTrophyTypeFilter.type(it.toIntOrNull()) }
            ?: emptyList(),
        earnedState = PSNEarnedType.type(this.earnedType),
        rarities = this.raritiesCsv?.split(",")
            ?.mapNotNull { PSNRaritySortType.type(it.toIntOrNull()) }
            ?: emptyList(),
        tags = this.tags?.toSortFilterData(),
    )
}

/**
 * Trophy types and rarities are written as separate comma lists so that toSortFilter can split
 * each one back on its own.
 */
fun PSNTrophiesSortFilterData.toRaw(): PSNTrophySortFilter {
    return PSNTrophySortFilter(
        trophySortType = this.trophySortType.value,
        trophyFilterTypesCsv = this.trophyFilterTypes
            .map { it.value }.joinToString(separator = ","),
        earnedType = this.earnedState.value,
        raritiesCsv = this.rarities
            .map { it.value }.joinToString(separator = ","),
        tags = this.tags?.toRaw()
    )
}

/**
 * Uses the same CSV parsing as the trophy list mapping, but passes PSNEarnedType.EARNED as a
 * second argument to the earned-state lookup. Game tags and trophy tags are kept in separate
 * fields.
 */
fun PSNTrophyCabinetSortFilter.toSortFilter(): PSNTrophyCabinetSortFilterData {
    return PSNTrophyCabinetSortFilterData(
        sortType = PSNTrophySortType.type(this.sortType),
        trophyTypes = this.trophyFilterTypesCsv?.split(",")
            ?.map { PSNTrophyTypeFilter.type(it.toIntOrNull()) }
            ?: emptyList(),
        earnedState = PSNEarnedType.type(this.earnedType, PSNEarnedType.EARNED),
        rarities = this.raritiesCsv?.split(",")
            ?.mapNotNull { PSNRaritySortType.type(it.toIntOrNull()) }
            ?: emptyList(),
        gameTags = this.gameTags?.toSortFilterData(),
        trophyTags = this.trophyTags?.toSortFilterData()
    )
}

/**
 * The domain field trophyTypes is written to trophyFilterTypesCsv, the same stored name that the
 * trophy list record uses.
 */
fun PSNTrophyCabinetSortFilterData.toRaw(): PSNTrophyCabinetSortFilter {
    return PSNTrophyCabinetSortFilter(
        sortType = this.sortType.value,
        trophyFilterTypesCsv = this.trophyTypes
            .map { it.value }.joinToString(separator = ","),
        earnedType = this.earnedState.value,
        raritiesCsv = this.rarities
            .map { it.value }.joinToString(separator = ","),
        gameTags = this.gameTags?.toRaw(),
        trophyTags = this.trophyTags?.toRaw(),
    )
}

/**
 * Both lists use mapNotNull, so unreadable or unmatched pieces are dropped.
 */
fun PSNPlatinumsSortFilter.toSortFilter(): PSNPlatinumSortFilterData {
    return PSNPlatinumSortFilterData(
        sortType = PSNPlatinumSortType.type(this.sortType),
        platforms = this.platformsCsv?.split(",")
            ?.mapNotNull { PSNPlatformSortType.type(it.toIntOrNull()) }
            ?: emptyList(),
        rarities = this.raritiesCsv?.split(",")
            ?.mapNotNull { PSNRaritySortType.type(it.toIntOrNull()) }
            ?: emptyList(),
        tags = this.tags?.toSortFilterData()
    )
}

/**
 * Joins both lists with "," to match the split in the platinum toSortFilter.
 */
fun PSNPlatinumSortFilterData.toRaw(): PSNPlatinumsSortFilter {
    return PSNPlatinumsSortFilter(
        sortType = this.sortType.value,
        platformsCsv = this.platforms
            .map { it.value }.joinToString(separator = ","),
        raritiesCsv = this.rarities
            .map { it.value }.joinToString(separator = ","),
        tags = this.tags?.toRaw()
    )
}

/**
 * Friends settings carry only tags, so a null tag record stays null in both directions.
 */
fun PSNFriendsSortFilter.toSortFilter(): PSNFriendsSortFilterData {
    return PSNFriendsSortFilterData(
        tags = this.tags?.toSortFilterData()
    )
}

fun PSNFriendsSortFilterData.toRaw(): PSNFriendsSortFilter {
    return PSNFriendsSortFilter(
        tags = this.tags?.toRaw()
    )
}
