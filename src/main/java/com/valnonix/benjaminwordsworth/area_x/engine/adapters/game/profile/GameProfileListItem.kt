/*
 * Holds one profile list row: a title, platforms for logos, and optional detail text.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.profile

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType

data class GameProfileListItem(
    val title: String,
    val platforms: List<PlatformType>,
    val detail: String?
)
