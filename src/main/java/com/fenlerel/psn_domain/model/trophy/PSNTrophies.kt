/*
 * Holds a title's trophy definitions, per-trophy progress, groups and group progress, and derives
 * count totals from them. Overall totals are counted from the trophy lists, while main-game totals
 * and progress are read from the group whose id is "default".
 */
package com.fenlerel.psn_domain.model.trophy

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.psn_domain.model.game.PSNTrophyTotals

data class PSNTrophies(
    val trophies: List<PSNTrophy>,
    val trophyProgress: List<PSNTrophyProgress>,
    val groups: List<PSNTrophyGroup>,
    val groupProgress: List<PSNTrophyGroupProgress>,
) {
    /**
     * Counts definitions by type whether earned or not; e.g. 10 bronze and 1 platinum give
     * bronze=10, platinum=1, silver=0, gold=0.
     */
    fun getTotals(): PSNTrophyTotals {
        var bronze = trophies.count { it.trophyType == PSNTrophyType.BRONZE }
        var silver = trophies.count { it.trophyType == PSNTrophyType.SILVER }
        var gold = trophies.count { it.trophyType == PSNTrophyType.GOLD }
        var platinum = trophies.count { it.trophyType == PSNTrophyType.PLATINUM }
        return PSNTrophyTotals(
            bronze = bronze,
            silver = silver,
            gold = gold,
            platinum = platinum
        )
    }

    /**
     * Same counting as getTotals, but over progress entries flagged as earned, so unearned entries
     * add nothing.
     */
    fun getEarnedTotals(): PSNTrophyTotals {
        var bronze = trophyProgress.count { it.trophyEarned && it.trophyType == PSNTrophyType.BRONZE }
        var silver = trophyProgress.count { it.trophyEarned && it.trophyType == PSNTrophyType.SILVER }
        var gold = trophyProgress.count { it.trophyEarned && it.trophyType == PSNTrophyType.GOLD }
        var platinum = trophyProgress.count { it.trophyEarned && it.trophyType == PSNTrophyType.PLATINUM }
        return PSNTrophyTotals(
            bronze = bronze,
            silver = silver,
            gold = gold,
            platinum = platinum
        )
    }

    fun getMainGameTotals(): PSNTrophyTotals {
        // Prefers the "default" group, falls back to the first group, and returns
        // default-constructed totals when the list is empty.
        groups.find { it.groupId == "default" }?.let {
            return it.totals
        }

        groups.firstOrNull()?.let { return it.totals }
        return PSNTrophyTotals()
    }

    /**
     * Mirrors getMainGameTotals, but reads from groupProgress instead of groups.
     */
    fun getMainGameEarnedTotals(): PSNTrophyTotals {
        groupProgress.find { it.groupId == "default" }?.let {
            return it.totals
        }
        groupProgress.firstOrNull()?.let {
            return it.totals
        }
        return PSNTrophyTotals()
    }

    fun getMainGameProgress(): Int {
        // Unlike the totals methods, there is no first-group fallback here: a missing "default"
        // entry gives null progress, which is passed to orZero.
        return groupProgress.find { it.groupId == "default" }?.progress.orZero()
    }
}
