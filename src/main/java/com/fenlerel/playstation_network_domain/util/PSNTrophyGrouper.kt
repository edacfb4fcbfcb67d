/*
 * Pairs each trophy group with the trophies whose trophyGroupId equals its groupId. The "default"
 * group comes first and the rest follow in numeric id order.
 */
package com.fenlerel.playstation_network_domain.util

import com.fenlerel.psn_domain.model.trophy.PSNTrophy
import com.fenlerel.psn_domain.model.trophy.PSNTrophyGroup

object PSNTrophyGrouper {

    fun sortTrophiesIntoGroups(
        trophies: List<PSNTrophy>,
        groups: List<PSNTrophyGroup>,
    ): List<Pair<PSNTrophyGroup, List<PSNTrophy>>> {
        val sortedGroups = mutableListOf<PSNTrophyGroup>()
        // Ids that are not integers give null from toIntOrNull and sort ahead of the numeric ones.
        groups.find { it.groupId == "default" }?.also {
            sortedGroups.add(it)
        }
        sortedGroups.addAll(
            groups.filter { it.groupId != "default" }.sortedBy { it.groupId.toIntOrNull() },
        )
        return sortedGroups.map { group ->
            Pair(group, trophies.filter { it.trophyGroupId == group.groupId })
        }
    }
}
