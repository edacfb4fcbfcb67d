/*
 * Bundles franchise totals with four lists that each pair a Franchise with an Int, keeping list
 * order as given.
 */
package com.fenlerel.areax_user_domain.model.statistics

import com.fenlerel.game_domain.model.franchise.Franchise

data class FranchiseStats(
    val totals: FranchiseStatsTotals,
    val gamesPerFranchise: List<Pair<Franchise, Int>>,
    val highestRatedFranchises: List<Pair<Franchise, Int>>,
    val completedGamesPerFranchise: List<Pair<Franchise, Int>>,
    val gotyPerFranchise: List<Pair<Franchise, Int>>
)
