package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.valnonix.benjaminwordsworth.area_x.charts.ProgressBarDataValue
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyRarityType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNTrophyTotals
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophy
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophyData
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameUserTrophy
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyGroup
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyUserGroup

import java.util.Date

/**
 * Utility for easier retrieval of data
 *
 * [game] root object. Contains information for a game
 * [data] user's data about the game: includes user earned trophies, types, etc
 *
 * [comparisonUserTrophyData] user to compare trophy data with
 * [comparisonUserGroupData] user to compare trophy groups with
 */
class PSNGameData(
    val game: PSNGameTrophies,
    val data: PSNGameTrophyData,
    val comparisonUserTrophyData: PSNGameUserTrophyGroupsRsp?,
    private val comparisonUserGroupData: PSNGameUserGroupsRsp?,
) {

    /**
     * [groupId] id of group to filter (defaults to main group)
     *
     * @return user earned progress for a game.
     */
    fun userProgress(groupId: String = "default"): PSNTrophyUserGroup {
        return userProgress(data.userTrophies, data.userGroups, groupId)
    }

    /**
     * [groupId] id of group to filter (defaults to main group)
     *
     * @return total trophy counts for a game
     */
    fun totalsForGroup(groupId: String = "default"): PSNTrophyTotals {
        // A group's totals are only used when the game has trophy groups and one matches groupId.
        // Otherwise the game's own totals are used, and finally an empty totals object for
        // game.id.
        return data.trophyData?.let { gameTrophyData ->
            when(gameTrophyData.hasTrophyGroups) {
                true -> data.groups.firstOrNull { it.groupId == groupId }?.totals
                else -> null
            }
        } ?: game.totals ?: PSNTrophyTotals(game.id)
    }

    /**
     * [groupId] id of group to filter (defaults to main group)
     *
     * @return comparison user's earned progress for a game, or an empty group if there is no comparison user data
     */
    fun comparisonUserProgress(groupId: String = "default"): PSNTrophyUserGroup {
        // Without comparison trophies the result is an all-zero group, even when comparison group
        // data exists.
        val trophies = comparisonUserTrophyData?.userTrophies(game.id)
            ?: return PSNTrophyUserGroup(
                gameId = game.id,
                groupId = groupId,
                progress = 0,
                bronze = 0,
                silver = 0,
                gold = 0,
                platinum = 0,
            )

        // Missing comparison groups become an empty list, so for grouped games the counts are
        // rebuilt from the comparison user's trophies with progress 0.
        val groups = comparisonUserGroupData?.userGroups(game.id) ?: emptyList()
        return userProgress(trophies, groups, groupId)
    }

    /**
     * @return main [PSNTrophyGroup] grp for a game. If the main group has a true trophy group,
     *  use that, otherwise, use the games own attributes and create a new main PSNTrophyGroup from the games root trophy information
     */
    fun mainGroup(): PSNTrophyGroup {
        // The fallback is built from the game root. A missing icon or detail becomes an empty
        // string, and missing totals become 0 counts.
        return data.trophyData?.let { gameTrophyData ->
            if (gameTrophyData.hasTrophyGroups) data.groups.firstOrNull { it.groupId == "default" }
            else null
        } ?: PSNTrophyGroup(
            groupId = "default",
            gameId = game.id,
            groupName = game.name,
            groupIconUrl = game.iconUrl ?: "",
            groupDetail = game.detail ?: "",
            bronze = game.totals?.bronze ?: 0,
            silver = game.totals?.silver ?: 0,
            gold = game.totals?.gold ?: 0,
            platinum = game.totals?.platinum ?: 0,
        )
    }

    /**
     * [trophyId] id of trophy to retrieve earned rate for
     * @return earned rate for a trophy
     */
    fun earnedRate(trophyId: Int): Double = data.userTrophy(trophyId)?.earnedRate ?: 0.0

    /**
     * [trophyId] id of trophy to check earned status for
     * @return boolean - true: trophy has been earned, false: trophy has not been earned/doesn't exist
     */
    fun hasTrophyBeenEarned(trophyId: Int): Boolean = data.userTrophy(trophyId)?.trophyEarned ?: false

    /**
     * [trophyId] id of trophy to check earned status for
     * @return boolean - true: trophy has been earned, false: trophy has not been earned/doesn't exist
     */
    fun hasComparisonUserEarnedTrophy(trophyId: Int): Boolean {
        // The lookup is by trophy id alone. An unknown id or a missing comparison user counts as
        // not earned.
        return comparisonUserTrophyData?.trophy(trophyId)?.trophyEarned ?: false
    }

    /**
     * @return [PSNGameTrophy] item for the next easiest trophy to earn for a game
     */
    fun nextEasiestTrophy(): PSNGameTrophy? {
        // Only unearned trophies are ranked, and a higher earned rate counts as easier. The result
        // is null when everything is earned or the chosen id has no matching trophy entry. On
        // equal rates the stable sort keeps the earlier trophy in list order.
        return data.userTrophies
            .filterNot { it.trophyEarned }
            .sortedByDescending { it.earnedRate } //highest to lowest rate (easiest -> hardest)
            .firstOrNull()?.let { earnedTrophy ->
                data.trophies.firstOrNull { it.trophyId == earnedTrophy.trophyId }
            }
    }

    /**
     * [type] bronze, silver, gold, platinum
     * @return Pair of earned trophy per trophy type count out of total
     */
    fun trophyProgress(type: PSNTrophyType): Pair<Int, Int> {
        // Unlike the rarity helper, this pair is (earned, total). The total comes from the stored
        // totals, while the earned count is tallied from the user trophies.
        val total = data.trophyTotals.totalTrophies(type)
        val earnedTotal = data.userTrophies.filter { it.trophyType == type && it.trophyEarned }.size
        return Pair(earnedTotal, total)
    }

    /**
     * @return total amount of trophies for a game
     */
    fun totalTrophiesForGame(): Int {
        return data.trophyTotals.totalTrophies()
    }

    /**
     * [groupId] id of group to filter
     *
     * @return rarity progress bar data for each rarity type
     */
    fun rarityProgressBarChartData(groupId: String): List<ProgressBarDataValue> {
        val types = mutableListOf<ProgressBarDataValue>()
        // There is one entry per rarity, in enum declaration order. The helper returns (total,
        // earned), so current takes the second value and max the first.
        PSNTrophyRarityType.values().forEach { rarity ->
            val data = userProgressForTrophyRarity(rarity, groupId)
            types.add(
                ProgressBarDataValue(
                    title = rarity.iconDrawable,
                    current = data.second,
                    max = data.first
                )
            )
        }
        return types
    }

    /**
     * [trophyType] bronze, silver, gold, platinum or none
     * @return Pair of first trophy earned and last trophy earned dates. null if fewer than two trophies are earned.
     */
    fun firstAndLastTrophyEarnedDate(trophyType: PSNTrophyType?): Pair<Date, Date>? {
        // A null type means all earned trophies. sortedBy places null dates first, so one earned
        // trophy without a date makes the first date null and the result null.
        val trophiesEarned = trophyType?.let { type ->
            data.userTrophies.filter { it.trophyEarned && it.trophyType == type }.sortedBy { it.dateEarned}
        } ?: run {
            data.userTrophies.filter { it.trophyEarned }.sortedBy { it.dateEarned}
        }

        // At least two earned trophies are needed. A single trophy would give the same first and
        // last date.
        return if (trophiesEarned.size > 1) {
            val firstDate = trophiesEarned.first().dateEarned
            val lastDate = trophiesEarned.last().dateEarned

            if (firstDate != null && lastDate != null) {
                Pair(firstDate, lastDate)
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * retrieve user progress for a specific trophy rarity type (common, uncommon, rare, epic, legendary)
     *
     * [rarityType] type of rarity
     * [groupId] group id for a game. If empty, retrieves rarity progress for all trophies of the game.
     * @return pair of `total` (first) and `current` earned (second) values
     */
    private fun userProgressForTrophyRarity(rarityType: PSNTrophyRarityType, groupId: String): Pair<Int, Int> {
        // only use group id for trophy groups.
        return if (data.trophyData?.hasTrophyGroups == true && groupId.isNotEmpty()) {
            // Membership comes from the group's trophy list. An empty groupId, or a game without
            // groups, falls through to all trophies of the game.
            val groupTrophies = data.trophies(groupId).map { it.trophyId }
            val trophies = data.userTrophies.filter { groupTrophies.contains(it.trophyId) }
                .filter { it.rarity == rarityType }
            val earned = trophies.filter { it.trophyEarned }
            return Pair(trophies.size, earned.size)
        } else {
            val trophies = data.userTrophies.filter { it.rarity == rarityType }
            val earned = trophies.filter { it.trophyEarned }
            return Pair(trophies.size, earned.size)
        }
    }

    /**
     * [usersTrophies] list of users trophies to check against. Can be any user
     * [groups] list of trophy groups to automatically check for a trophy group. Can be any user's group data
     * [groupId] id of group to filter (defaults to main group)
     */
    private fun userProgress(
        usersTrophies: List<PSNGameUserTrophy>,
        groups: List<PSNTrophyUserGroup>,
        groupId: String = "default",
    ): PSNTrophyUserGroup {
        // With trophy groups, a stored group matching groupId is returned as is. Without trophy
        // data, or when the game has no groups, groupId is ignored and every trophy of the game is
        // counted under "default".
        return data.trophyData?.let { gameTrophyData ->
            if (gameTrophyData.hasTrophyGroups) {
                val group = groups.firstOrNull { it.groupId == groupId }
                    ?: run {
                        // no stored group: count the earned trophies of the group directly
                        val groupTrophies = data.trophies.filter { it.trophyGroupId == groupId }.map { it.trophyId }
                        val bronze =
                            usersTrophies.filter { groupTrophies.contains(it.trophyId) && it.trophyType == PSNTrophyType.BRONZE && it.trophyEarned }.size
                        val silver =
                            usersTrophies.filter { groupTrophies.contains(it.trophyId) && it.trophyType == PSNTrophyType.SILVER && it.trophyEarned }.size
                        val gold =
                            usersTrophies.filter { groupTrophies.contains(it.trophyId) && it.trophyType == PSNTrophyType.GOLD && it.trophyEarned }.size
                        val platinum =
                            usersTrophies.filter { groupTrophies.contains(it.trophyId) && it.trophyType == PSNTrophyType.PLATINUM && it.trophyEarned }.size

                        // This return leaves userProgress itself, not only the run block. No
                        // percentage is stored for the group, so progress stays 0 and only the
                        // per-type counts are meaningful.
                        return PSNTrophyUserGroup(
                            gameId = game.id,
                            groupId = groupId,
                            progress = 0, // just set to 0 here
                            bronze = bronze,
                            silver = silver,
                            gold = gold,
                            platinum = platinum,
                        )
                    }
                group
            } else {
                null
            }
        } ?: run {
            val bronze = usersTrophies.filter { it.trophyType == PSNTrophyType.BRONZE && it.trophyEarned }.size
            val silver = usersTrophies.filter { it.trophyType == PSNTrophyType.SILVER && it.trophyEarned }.size
            val gold = usersTrophies.filter { it.trophyType == PSNTrophyType.GOLD && it.trophyEarned }.size
            val platinum = usersTrophies.filter { it.trophyType == PSNTrophyType.PLATINUM && it.trophyEarned }.size

            // grab user progress from game level, or fallback to [groups] item
            val gameProgress = game.userProgress?.progress ?: 0
            // Game-level progress wins when above 0. Otherwise the first group's progress is used,
            // and 0 if there are no groups. For example, game progress 0 with a first group at 45
            // gives 45.
            val progress =
                if (gameProgress > 0) gameProgress else groups.firstOrNull()?.progress ?: gameProgress

            PSNTrophyUserGroup(
                gameId = game.id,
                groupId = "default",
                progress = progress,
                bronze = bronze,
                silver = silver,
                gold = gold,
                platinum = platinum,
            )
        }
    }
}
