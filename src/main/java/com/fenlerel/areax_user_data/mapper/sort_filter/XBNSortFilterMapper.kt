/*
 * Converts sort-and-filter settings in both directions between the stored raw form and the domain
 * form, for games, achievements, friends, achievement collections and awards. Each toSortFilter
 * reads raw codes through the lookup functions on the domain enum-like types and the
 * SliderOperator type. The matching toRaw writes each choice back as its value, so a pair must
 * stay symmetric field by field. Tag groups go through the imported settings mappers and stay null
 * when absent.
 */
package com.fenlerel.areax_user_data.mapper.sort_filter

import com.fenlerel.areax_user_data.mapper.settings.toRaw
import com.fenlerel.areax_user_data.mapper.settings.toSortFilterData
import com.fenlerel.areax_user_data.model.settings.XBNAchievementCollectionSortFilter
import com.fenlerel.areax_user_data.model.settings.XBNAchievementSortFilter
import com.fenlerel.areax_user_data.model.settings.XBNAwardSortFilter
import com.fenlerel.areax_user_data.model.settings.XBNFriendSortFilter
import com.fenlerel.areax_user_data.model.settings.XBNGameSortFilter
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.model.SliderOperator
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementCollectionSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementSortType
import com.fenlerel.xbn_domain.model.sort_filter.XBNEarnedType
import com.fenlerel.xbn_domain.model.sort_filter.XBNFriendSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNFriendSortType
import com.fenlerel.xbn_domain.model.sort_filter.XBNGameSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNGameSortType
import com.fenlerel.xbn_domain.model.sort_filter.XBNRaritySortType
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardFilterType
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardSortType

/**
 * Gamerscore and percent thresholds fall back through orZero, and the sort and operator codes are
 * resolved by lookup, so a partly filled raw record still gives a complete domain filter.
 */
fun XBNGameSortFilter.toSortFilter(): XBNGameSortFilterData = XBNGameSortFilterData(
    sortType = XBNGameSortType.type(sortType),
    percentOperator = SliderOperator.operator(percentOperator),
    percentComplete = percentComplete.orZero(),
    gamerscoreOperator = SliderOperator.operator(gamerscoreOperator),
    gamerscoreComplete = gamerscoreComplete.orZero(),
    tags = tags?.toSortFilterData()
)

/**
 * Writes back the numbers as they are, so a null threshold that was read in and filled by orZero
 * is stored again as that filled value, not as null.
 */
fun XBNGameSortFilterData.toRaw(): XBNGameSortFilter = XBNGameSortFilter(
    sortType = sortType.value,
    percentOperator = percentOperator.value,
    percentComplete = percentComplete,
    gamerscoreOperator = gamerscoreOperator.value,
    gamerscoreComplete = gamerscoreComplete,
    tags = tags?.toRaw()
)

/**
 * The raw field rarity maps to rarityFilter here, and the matching toRaw must keep that renaming.
 */
fun XBNAchievementSortFilter.toSortFilter(): XBNAchievementSortFilterData = XBNAchievementSortFilterData(
    sortType = XBNAchievementSortType.type(sortType),
    rarityFilter = XBNRaritySortType.type(rarity),
    earnedState = XBNEarnedType.type(earnedState),
    tags = tags?.toSortFilterData(),
    gamerscoreOperator = SliderOperator.operator(gamerscoreOperator),
    gamerscoreComplete = gamerscoreComplete.orZero()
)

/**
 * Reverses the rarity and rarityFilter renaming from the reading side, so both functions must
 * change together if either field is renamed.
 */
fun XBNAchievementSortFilterData.toRaw(): XBNAchievementSortFilter = XBNAchievementSortFilter(
    sortType = sortType.value,
    rarity = rarityFilter.value,
    earnedState = earnedState.value,
    tags = tags?.toRaw(),
    gamerscoreOperator = gamerscoreOperator.value,
    gamerscoreComplete = gamerscoreComplete
)

/**
 * Friend sort codes are resolved through sortType rather than the type lookup that the other
 * filters use.
 */
fun XBNFriendSortFilter.toSortFilter(): XBNFriendSortFilterData = XBNFriendSortFilterData(
    sortType = XBNFriendSortType.sortType(sortType),
    tags = tags?.toSortFilterData()
)

/**
 * The return type is inferred, unlike the other toRaw functions.
 */
fun XBNFriendSortFilterData.toRaw() = XBNFriendSortFilter(
    sortType = sortType.value,
    tags = tags?.toRaw()
)

/**
 * The earned state passes an explicit default of EARNED, unlike the plain achievement filter,
 * which calls the lookup with no default.
 */
fun XBNAchievementCollectionSortFilter.toSortFilter(): XBNAchievementCollectionSortFilterData = XBNAchievementCollectionSortFilterData(
    sortType = XBNAchievementSortType.type(sortType),
    rarity = XBNRaritySortType.type(rarity),
    earnedState = XBNEarnedType.type(earnedState, default = XBNEarnedType.EARNED),
    gameTags = gameTags?.toSortFilterData(),
    achievementTags = achievementTags?.toSortFilterData(),
    gamerscoreOperator = SliderOperator.operator(gamerscoreOperator),
    gamerscoreComplete = gamerscoreComplete.orZero()
)

/**
 * Game and achievement tag groups are converted separately and each stays null on its own.
 */
fun XBNAchievementCollectionSortFilterData.toRaw(): XBNAchievementCollectionSortFilter = XBNAchievementCollectionSortFilter(
    sortType = sortType.value,
    rarity = rarity.value,
    earnedState = earnedState.value,
    gameTags = gameTags?.toRaw(),
    achievementTags = achievementTags?.toRaw(),
    gamerscoreOperator = gamerscoreOperator.value,
    gamerscoreComplete = gamerscoreComplete
)

/**
 * Award filters carry only one tag group, for games, and no gamerscore threshold.
 */
fun XBNAwardSortFilter.toSortFilter(): XBNAwardSortFilterData = XBNAwardSortFilterData(
    filterType = XBNAwardFilterType.type(filterType),
    sortType = XBNAwardSortType.type(sortType),
    gameTags = gameTags?.toSortFilterData()
)

fun XBNAwardSortFilterData.toRaw(): XBNAwardSortFilter = XBNAwardSortFilter(
    sortType = sortType.value,
    filterType = filterType.value,
    gameTags = gameTags?.toRaw()
)
