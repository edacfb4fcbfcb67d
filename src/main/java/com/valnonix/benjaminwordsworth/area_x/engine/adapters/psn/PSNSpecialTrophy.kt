/*
 * Pairs a stored game trophy with a display title and an integer type as one immutable value.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophy

data class PSNSpecialTrophy(
    val trophy: PSNGameTrophy,
    val title: String,
    val type: Int
)
