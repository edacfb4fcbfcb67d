/*
 * Pairs one PSN game's trophy data with its list of PSNGameLevMatch entries.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.psn

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies

data class PSNGameDetailsLevMatch(
    val game: PSNGameTrophies,
    val details: List<PSNGameLevMatch>
)
