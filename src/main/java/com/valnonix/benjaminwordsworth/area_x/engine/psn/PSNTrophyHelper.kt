/*
 * Flattens a game's trophies into one display list of mixed group and trophy entries, from either
 * stored game data or paired group responses. Each public overload first fixes a group order with
 * the "default" group ahead of the rest. It then walks those groups and sorts each group's
 * trophies through the matching private sortTrophies overload. The first group contributes only
 * its trophies, while every later group is written as a header entry followed by its trophies.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.psn

import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophySortType
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameData
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameTrophyGroupRsp
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNTrophyDetails
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophy
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameUserTrophy
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyGroup
import java.util.Date
import kotlin.math.max

class PSNTrophyHelper {

    fun sortTrophiesIntoGroups(
        gameData: PSNGameData,
        sortType: PSNTrophySortType
    ): List<Any> {
        val groups = ArrayList<PSNTrophyGroup>()

        // The group named "default", if present, comes first
        val defaultGroup = gameData.data.groups.firstOrNull {
            it.groupId == "default"
        }

        defaultGroup?.let {
            groups.add(it)
        }

        // Add all groups which aren't named "default"
        val allGroups = gameData.data.groups.filter { it.groupId != "default" }

        // Sort the remaining groups by their numeric ID.
        groups.addAll(
            allGroups.sortedBy { it.groupId?.toIntOrNull() }
        )

        // Index 0 gets no header whichever group it is, so with no "default" group the header-less
        // one is the lowest-ranked remaining group, which is a non-numeric ID if any exists, since
        // sortedBy puts null keys first.
        val trophiesAndGroups = ArrayList<Any>().apply {
            repeat(groups.count()) { id ->

                val group = groups[id]

                // Sorted trophies for this group
                val trophies = sortTrophies(
                    trophies = gameData.data.trophies(group.groupId),
                    sortType = sortType,
                    userTrophies = gameData.data.userTrophies
                )

                // Every group except the first is preceded by its group entry.
                if (id > 0) {
                    add(group)
                }

                addAll(trophies)
            }
        }

        return trophiesAndGroups
    }

    fun sortTrophiesIntoGroups(
        groups: List<Pair<PSNGameTrophyGroupRsp, List<PSNTrophyDetails>>>,
        sortType: PSNTrophySortType
    ): List<Any> {
        // Extract the group responses
        val sortedGroups = groups.map {
            it.first
        }

        // Determine order
        // The main group "default" will always be first.
        val sortedList = ArrayList<Pair<Int, PSNGameTrophyGroupRsp>>().apply {
            repeat(sortedGroups.count()) { id ->

                val group = sortedGroups[id]

                if (group.trophyGroupId == "default") {
                    add(Pair(0, group))
                } else {
                    // Non-default groups rank from 2 upward: "001" gives max(1, 1) + 1 = 2, "005"
                    // gives 6, and a null ID at list index 0 gives max(0, 1) + 1 = 2. sortedBy is
                    // stable, so equal ranks keep input order.
                    val groupOrder = max(group.trophyGroupId?.toInt() ?: id, 1) + 1
                    add(Pair(groupOrder, group))
                }
            }
        }.sortedBy {
            it.first
        }

        return ArrayList<Any>().apply {

            repeat(sortedList.count()) { id ->
                val currentGroup = sortedList[id]

                // Trophies are looked up by group ID rather than by index, because sorting has
                // moved the groups away from their positions in groups; with duplicate IDs the
                // first pair wins.
                val currentTrophies = groups.firstOrNull {
                    it.first.trophyGroupId == currentGroup.second.trophyGroupId
                }

                currentTrophies?.second?.let { unsortedTrophies ->

                    val sortedTrophies = sortTrophies(
                        trophies = unsortedTrophies,
                        sortType = sortType
                    )

                    // "default" ranks 0, so when present it is the header-less first section.
                    if (id > 0) {
                        add(currentGroup.second)
                    }

                    addAll(sortedTrophies)
                }
            }
        }
    }

    private fun sortTrophies(
        trophies: List<PSNTrophyDetails>,
        sortType: PSNTrophySortType
    ): List<PSNTrophyDetails> {
        return when (sortType) {
            PSNTrophySortType.STANDARD -> trophies
            // Ascending earned rate lists the rarest trophy first; COMMON reverses this.
            PSNTrophySortType.RARITY -> trophies.sortedBy { it.trophyEarnedRate }.toList()
            PSNTrophySortType.ALPHABETICAL -> trophies.sortedBy { it.trophyName }.toList()
            // sortedByDescending puts unearned trophies, whose date is null, last; EARNED_FIRST
            // below puts them first.
            PSNTrophySortType.EARNED_RECENT -> trophies.sortedByDescending { it.userProgress?.earnedDate }.toList()
            PSNTrophySortType.EARNED_FIRST -> trophies.sortedBy { it.userProgress?.earnedDate }.toList()
            PSNTrophySortType.COMMON -> trophies.sortedByDescending { it.trophyEarnedRate }.toList()
        }
    }

    private fun sortTrophies(
        trophies: List<PSNGameTrophy>,
        sortType: PSNTrophySortType,
        userTrophies: List<PSNGameUserTrophy>
    ): List<PSNGameTrophy> {
        return when (sortType) {
            PSNTrophySortType.STANDARD -> trophies
            PSNTrophySortType.RARITY -> trophies.sortedBy { earnedRate(it, userTrophies) }
            // Lowercasing makes the order case-insensitive; trophies with null names sort first.
            PSNTrophySortType.ALPHABETICAL -> trophies.sortedBy { it.trophyName?.lowercase() }
            PSNTrophySortType.EARNED_RECENT -> trophies.sortedByDescending { dateEarned(it, userTrophies) }
            PSNTrophySortType.EARNED_FIRST -> trophies.sortedBy { dateEarned(it, userTrophies) }
            PSNTrophySortType.COMMON -> trophies.sortedByDescending { earnedRate(it, userTrophies) }
        }
    }

    private fun earnedRate(
        trophy: PSNGameTrophy,
        userTrophies: List<PSNGameUserTrophy>
    ): Double {
        // A trophy with no matching user record counts as 100.0, so it sorts last under RARITY and
        // first under COMMON.
        return userTrophies.firstOrNull {
            it.trophyId == trophy.trophyId
        }?.earnedRate ?: 100.0
    }

    fun dateEarned(
        trophy: PSNGameTrophy,
        userTrophies: List<PSNGameUserTrophy>?
    ): Date? {
        // Returns null when the list is null or holds no trophy with the same ID, which puts such
        // trophies first under EARNED_FIRST.
        return userTrophies?.firstOrNull {
            it.trophyId == trophy.trophyId
        }?.dateEarned
    }
}
