/*
 * Holds three Int counts, with equality and copy supplied by the data class.
 */
package com.fenlerel.areax_user_domain.model.statistics

data class FranchiseStatsTotals(
    val totalFranchises: Int,
    val gamesInFranchise: Int,
    val gamesNotInFranchise: Int
)
