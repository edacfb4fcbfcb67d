/*
 * Holds one selectable platform entry for a game list, with an optional date, a mutable selection
 * flag and optional header strings.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType

import java.util.Date

data class CollectGameSelectData(
    val platform: PlatformType,
    var date: Date?,
    var isSelected: Boolean,
    val headers: List<String>? = null
)
