/*
 * Bundles one game with its trophy definitions, earned progress, trophy groups and group progress.
 */
package com.fenlerel.psn_domain.model.trophy

import com.fenlerel.psn_domain.model.game.PSNGame

data class PSNGameTrophies(
    val game: PSNGame,
    val trophies: List<PSNTrophy>,
    val trophyProgress: List<PSNTrophyProgress>,
    val groups: List<PSNTrophyGroup>,
    val groupProgress: List<PSNTrophyGroup>,
)
