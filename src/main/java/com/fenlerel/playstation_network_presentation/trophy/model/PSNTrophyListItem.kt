package com.fenlerel.playstation_network_presentation.trophy.model

/**
 * List entry holding either a trophy group or a trophy
 */
data class PSNTrophyListItem(
    val group: PSNTrophyGroupItem? = null,
    val trophy: PSNTrophyItem? = null
)
