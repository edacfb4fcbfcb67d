/*
 * Pairs a game with its fuzzy candidates, sorted closest first.
 */
package com.fenlerel.psn_data.util

import com.fenlerel.psn_domain.model.game.PSNGame

data class PSNGameDetailsLevMatch(
    val game: PSNGame,
    val details: List<PSNGameLevMatch>
)
