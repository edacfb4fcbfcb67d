/*
 * Collects displayable game statistics from a response that may nest them in groups or list them
 * flat. Each call chooses either the platform-specific or the general display name.
 */
package com.fenlerel.xbn_data.mapper

import com.fenlerel.core_networking.dto.response.xbn.achievement.RspXbnGameUserStat
import com.fenlerel.core_networking.dto.response.xbn.achievement.RspXbnGameUserStatsGroups
import com.fenlerel.xbn_domain.model.game.XBNGameUserStat

//region RSP → Domain

fun RspXbnGameUserStatsGroups.toStats(platformSpecific: Boolean): List<XBNGameUserStat> {
    // Grouped stats sit two levels deep, so two flatMaps are needed. Grouped entries come before
    // flat ones in the result.
    val fromGroups = groups
        ?.flatMap { it.stats ?: emptyList() }
        ?.flatMap { it.stats ?: emptyList() }
        ?.mapNotNull { it.toStat(platformSpecific) }
        .orEmpty()

    val fromFlat = stats
        ?.flatMap { it.stats ?: emptyList() }
        ?.mapNotNull { it.toStat(platformSpecific) }
        .orEmpty()

    return fromGroups + fromFlat
}

fun RspXbnGameUserStat.toStat(platformSpecific: Boolean): XBNGameUserStat? {
    val displayName = if (platformSpecific) xboxSpecificDisplayName else this.displayName
    val displayValue = this.displayValue
    // A stat with a blank name or value is dropped. When platformSpecific is true, the general
    // displayName is never used as a fallback.
    return if (displayName.isNullOrBlank() || displayValue.isNullOrBlank()) {
        null
    } else {
        XBNGameUserStat(
            name = displayName,
            value = displayValue
        )
    }
}

//endregion
