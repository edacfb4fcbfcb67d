/*
 * Folds a list of games into one trophy total by adding each game's earned bronze, silver, gold
 * and platinum counts.
 */
package com.fenlerel.psn_domain.extensions

import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.model.game.PSNTrophyTotals

/**
 * Sums earned trophy counts across all games
 */
fun List<PSNGame>.toEarnedTotals(): PSNTrophyTotals {
    var bronze = 0
    var silver = 0
    var gold = 0
    var platinum = 0
    forEach { game ->
        bronze += game.userProgress.bronze
        silver += game.userProgress.silver
        gold += game.userProgress.gold
        platinum += game.userProgress.platinum
    }
    // An empty list gives zero for every grade; games with 3 and 2 bronze give 5.
    return PSNTrophyTotals(bronze, silver, gold, platinum)
}
