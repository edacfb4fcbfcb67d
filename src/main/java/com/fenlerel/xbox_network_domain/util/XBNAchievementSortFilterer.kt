/*
 * Narrows a list of achievements by the user's sort-filter choices and orders what remains. One
 * stateless function chains four filters (rarity, earned state, gamerscore, tags), each working on
 * the previous step's output. It then applies one sort chosen by the sort type. Every step builds
 * a new list, so the caller's list is not changed.
 */
package com.fenlerel.xbox_network_domain.util

import com.fenlerel.core_domain.domain.model.SliderOperator
import com.fenlerel.sort_filter_domain.util.ListTagsFilterer
import com.fenlerel.tags_domain.model.UserListTag
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.achievement.XBNAchievementRarityType
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementSortType
import com.fenlerel.xbn_domain.model.sort_filter.XBNEarnedType
import com.fenlerel.xbn_domain.model.sort_filter.XBNRaritySortType

object XBNAchievementSortFilterer {

    fun sortAchievements(
        achievements: List<XBNAchievement>,
        sortFilterData: XBNAchievementSortFilterData,
        tags: List<UserListTag>
    ): List<XBNAchievement> {
        var filteredAchievements = achievements

        // Filter based on rarity
        when (sortFilterData.rarityFilter) {
            // An achievement whose rarity is null never matches COMMON or RARE, so it drops out
            // here.
            XBNRaritySortType.COMMON -> filteredAchievements =
                filteredAchievements.filter { it.rarity?.rarity == XBNAchievementRarityType.COMMON }
            XBNRaritySortType.RARE -> filteredAchievements =
                filteredAchievements.filter { it.rarity?.rarity == XBNAchievementRarityType.RARE }
            // ALL leaves the list as it is.
            XBNRaritySortType.ALL -> filteredAchievements
        }

        // Filter by earned state
        when (sortFilterData.earnedState) {
            XBNEarnedType.EARNED -> filteredAchievements =
                filteredAchievements.filter { it.unlocked }

            XBNEarnedType.NOT_EARNED -> filteredAchievements =
                filteredAchievements.filter { !it.unlocked }

            XBNEarnedType.ALL -> filteredAchievements
            // Keeps only partly met progress: 50 is kept, while 0 and 100 are both dropped.
            XBNEarnedType.PROGRESS_MADE -> filteredAchievements =
                filteredAchievements.filter { it.requirementsProgress > 0 && it.requirementsProgress < 100 }
        }

        // Filter by gamerscore
        filteredAchievements = when (sortFilterData.gamerscoreOperator) {
            // gamerscoreComplete acts as the threshold. With a threshold of 20, a 30-point
            // achievement passes GREATER_OR_EQUAL but fails LESS_OR_EQUAL and EQUAL.
            SliderOperator.GREATER_OR_EQUAL -> filteredAchievements.filter {
                it.gamerScore >= sortFilterData.gamerscoreComplete
            }

            SliderOperator.LESS_OR_EQUAL -> filteredAchievements.filter {
                it.gamerScore <= sortFilterData.gamerscoreComplete
            }

            SliderOperator.EQUAL -> filteredAchievements.filter {
                it.gamerScore == sortFilterData.gamerscoreComplete
            }
        }

        // Filter by the selected tags
        filteredAchievements = ListTagsFilterer.filter(
            filteredAchievements,
            tags,
            sortFilterData.tags,
            null
        )

        // Sort achievements
        return when (sortFilterData.sortType) {
            // Lowercasing makes the order ignore case.
            XBNAchievementSortType.ALPHABETICAL ->
                filteredAchievements.sortedBy { it.name.lowercase() }
            // Kotlin orders null keys before non-null keys in ascending order. So achievements
            // without rarity data come last here and first under RARITY.
            XBNAchievementSortType.COMMON ->
                filteredAchievements.sortedByDescending { it.rarity?.percentageGamersEarned }
            XBNAchievementSortType.RARITY ->
                filteredAchievements.sortedBy { it.rarity?.percentageGamersEarned }
            // A null userProgress or dateUnlocked sorts first here and last under EARNED_RECENT.
            // Equal keys keep their filtered order, because these sorts are stable.
            XBNAchievementSortType.EARNED_FIRST ->
                filteredAchievements.sortedBy { it.userProgress?.dateUnlocked }
            XBNAchievementSortType.EARNED_RECENT ->
                filteredAchievements.sortedByDescending { it.userProgress?.dateUnlocked }
            XBNAchievementSortType.STANDARD ->
                filteredAchievements.sortedBy { it.id }
            XBNAchievementSortType.REVERSE ->
                filteredAchievements.sortedByDescending { it.id }
            XBNAchievementSortType.PROGRESS ->
                filteredAchievements.sortedByDescending { it.requirementsProgress }
        }
    }

}
