/*
 * Pairs one candidate detail with its weighted distance score and its longest in-order word run.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.psn

import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameListUserDetails

data class PSNGameLevMatch(
    val value: Double,
    val detail: PSNGameListUserDetails,
    val matchesInRow: Int
)
